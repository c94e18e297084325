/*
 * Holds typed references to the views of the course-list row layout plus the CourseModel bound to
 * it. It offers static factories that either inflate R.layout.row_item_course_list or wrap an
 * already inflated view. The concrete subclass supplies setModel and the code that copies model
 * values into the views. Callers get the binding through inflate or bind, then set a model;
 * getModel returns the last model set, or null before any.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.CourseModel;

public abstract class RowItemCourseListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier b1;

  @NonNull
  public final ProgressBar circularPgBar;

  @NonNull
  public final RoundedImageView imgCourse;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RelativeLayout relCourseProgress;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView txtCourseBuyAgain;

  @NonNull
  public final TextView txtCourseProgress;

  @NonNull
  public final TextView txtCourseSubTitle;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtFreeDemoTag;

  @NonNull
  public final TextView txtLiveClassTag;

  @Bindable
  public CourseModel mModel;

  /**
   * Only stores the views it is given, so a subclass must pass them in exactly this parameter
   * order; _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public RowItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier b1, ProgressBar circularPgBar, RoundedImageView imgCourse,
      ConstraintLayout itemLayout, RelativeLayout relCourseProgress, LinearLayout rootLayout,
      TextView txtCourseBuyAgain, TextView txtCourseProgress, TextView txtCourseSubTitle,
      TextView txtCourseTitle, TextView txtFreeDemoTag, TextView txtLiveClassTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b1 = b1;
    this.circularPgBar = circularPgBar;
    this.imgCourse = imgCourse;
    this.itemLayout = itemLayout;
    this.relCourseProgress = relCourseProgress;
    this.rootLayout = rootLayout;
    this.txtCourseBuyAgain = txtCourseBuyAgain;
    this.txtCourseProgress = txtCourseProgress;
    this.txtCourseSubTitle = txtCourseSubTitle;
    this.txtCourseTitle = txtCourseTitle;
    this.txtFreeDemoTag = txtFreeDemoTag;
    this.txtLiveClassTag = txtLiveClassTag;
  }

  /**
   * Implementations keep the model in mModel and schedule a rebind, so the views change on the
   * next binding pass rather than during this call.
   */
  public abstract void setModel(@Nullable CourseModel model);

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component from DataBindingUtil, which stays null
    // unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds; the type argument only
    // casts the result back to this class.
    return ViewDataBinding.<RowItemCourseListBinding>inflateInternal(inflater, R.layout.row_item_course_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemCourseListBinding>inflateInternal(inflater, R.layout.row_item_course_list, null, false, component);
  }

  public static RowItemCourseListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated row_item_course_list layout, because the binding is
    // looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowItemCourseListBinding)bind(component, view, R.layout.row_item_course_list);
  }
}
