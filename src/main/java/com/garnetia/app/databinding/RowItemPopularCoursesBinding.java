/*
 * Holds typed references to the views of the popular course row layout and to the CourseModel it
 * shows. It also offers the static entry points that build or attach the binding. Overloads
 * without a component use the default component and delegate to the component-taking forms. Those
 * forms inflate R.layout.row_item_popular_courses via ViewDataBinding.inflateInternal. bind wraps
 * an already inflated view of that layout. How the model reaches the views is left to the
 * subclass's setModel.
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
import com.garnetia.data.CourseModel;

public abstract class RowItemPopularCoursesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlayCourse;

  @NonNull
  public final ImageView imgPopularCourse;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView txtPopularCourse;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceMain;

  @NonNull
  public final TextView txtSubCourses;

  /**
   * Model shown by the row, possibly null; direct assignment raises no dirty flag in the concrete
   * binding, so updates go through setModel.
   */
  @Bindable
  public CourseModel mModel;

  /**
   * All seven views arrive already resolved from the subclass and are stored once;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public RowItemPopularCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlayCourse, ImageView imgPopularCourse, ConstraintLayout itemLayout,
      TextView txtPopularCourse, TextView txtPrice, TextView txtPriceMain, TextView txtSubCourses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayCourse = imgPlayCourse;
    this.imgPopularCourse = imgPopularCourse;
    this.itemLayout = itemLayout;
    this.txtPopularCourse = txtPopularCourse;
    this.txtPrice = txtPrice;
    this.txtPriceMain = txtPriceMain;
    this.txtSubCourses = txtSubCourses;
  }

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable CourseModel model);

  /**
   * Default component; when attachToRoot is true the row is added to root, otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static RowItemPopularCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the component-taking two-argument form with the default component, so no parent
   * is used.
   */
  @NonNull
  public static RowItemPopularCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemPopularCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemPopularCoursesBinding>inflateInternal(inflater, R.layout.row_item_popular_courses, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the returned root view must be added to a hierarchy by the caller.
   */
  @NonNull
  @Deprecated
  public static RowItemPopularCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemPopularCoursesBinding>inflateInternal(inflater, R.layout.row_item_popular_courses, null, false, component);
  }

  public static RowItemPopularCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for this layout id, relying on it being a binding of
   * this row's type.
   */
  @Deprecated
  public static RowItemPopularCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowItemPopularCoursesBinding)bind(component, view, R.layout.row_item_popular_courses);
  }
}
