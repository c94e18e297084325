/*
 * Declares the five views and the bindable QuizModel of the row_item_latest_quizzes layout,
 * together with static inflate and bind factories. The factories without a component fill in
 * DataBindingUtil.getDefaultComponent() and reach inflateInternal or the superclass bind with that
 * layout id. RowItemLatestQuizzesBindingImpl supplies setModel, fills these views and keeps the
 * card root in its own field.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;
import com.garnetia.models.QuizModel;

public abstract class RowItemLatestQuizzesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLatestQuiz;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView txtLatestQuizzes;

  @NonNull
  public final TextView txtQuesCount;

  @NonNull
  public final TextView txtStartQuiz;

  /**
   * The quiz displayed by this row. getModel returns it, and the subclass reads it on each binding
   * pass.
   */
  @Bindable
  public QuizModel mModel;

  /**
   * The subclass passes the views from its mapped array; itemLayout is the one found by view id
   * rather than by tag.
   */
  public RowItemLatestQuizzesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLatestQuiz, ConstraintLayout itemLayout, TextView txtLatestQuizzes,
      TextView txtQuesCount, TextView txtStartQuiz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLatestQuiz = imgLatestQuiz;
    this.itemLayout = itemLayout;
    this.txtLatestQuizzes = txtLatestQuizzes;
    this.txtQuesCount = txtQuesCount;
    this.txtStartQuiz = txtStartQuiz;
  }

  public abstract void setModel(@Nullable QuizModel model);

  @Nullable
  public QuizModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowItemLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached, and no layout
    // params from a parent are applied.
    return ViewDataBinding.<RowItemLatestQuizzesBinding>inflateInternal(inflater, R.layout.row_item_latest_quizzes, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RowItemLatestQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemLatestQuizzesBinding>inflateInternal(inflater, R.layout.row_item_latest_quizzes, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemLatestQuizzesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemLatestQuizzesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from row_item_latest_quizzes.
    return (RowItemLatestQuizzesBinding)bind(component, view, R.layout.row_item_latest_quizzes);
  }
}
