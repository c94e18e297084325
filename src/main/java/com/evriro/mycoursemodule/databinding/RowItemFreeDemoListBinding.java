/*
 * Holds typed references to the views of the free-demo topic row and the TopicModel bound to it.
 * It offers static factories that inflate R.layout.row_item_free_demo_list or wrap an already
 * inflated view. The concrete subclass supplies setModel and the view updates. Callers get the
 * binding through inflate or bind and then set a model, which getModel returns afterwards, or null
 * before any.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.TopicModel;

public abstract class RowItemFreeDemoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final Barrier b1;

  @NonNull
  public final ImageView imgTopic;

  @NonNull
  public final TextView imgTopicLockUnlock;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView txtFooterText;

  @NonNull
  public final TextView txtFreeDemoTag;

  @NonNull
  public final TextView txtLiveClassTag;

  @NonNull
  public final TextView txtTopicTitle;

  @Bindable
  public TopicModel mModel;

  /**
   * Only stores the views, so a subclass must pass them in this parameter order, which starts with
   * actionBtn rather than b1.
   */
  public RowItemFreeDemoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBtn, Barrier b1, ImageView imgTopic, TextView imgTopicLockUnlock,
      ConstraintLayout itemLayout, CardView rootLayout, TextView txtFooterText,
      TextView txtFreeDemoTag, TextView txtLiveClassTag, TextView txtTopicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.b1 = b1;
    this.imgTopic = imgTopic;
    this.imgTopicLockUnlock = imgTopicLockUnlock;
    this.itemLayout = itemLayout;
    this.rootLayout = rootLayout;
    this.txtFooterText = txtFooterText;
    this.txtFreeDemoTag = txtFreeDemoTag;
    this.txtLiveClassTag = txtLiveClassTag;
    this.txtTopicTitle = txtTopicTitle;
  }

  /**
   * Implementations record the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setModel(@Nullable TopicModel model);

  @Nullable
  public TopicModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowItemFreeDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemFreeDemoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller adds the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemFreeDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds; the type argument casts
    // the result to this class.
    return ViewDataBinding.<RowItemFreeDemoListBinding>inflateInternal(inflater, R.layout.row_item_free_demo_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemFreeDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemFreeDemoListBinding>inflateInternal(inflater, R.layout.row_item_free_demo_list, null, false, component);
  }

  public static RowItemFreeDemoListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated row_item_free_demo_list layout, because the binding
    // is looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemFreeDemoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowItemFreeDemoListBinding)bind(component, view, R.layout.row_item_free_demo_list);
  }
}
