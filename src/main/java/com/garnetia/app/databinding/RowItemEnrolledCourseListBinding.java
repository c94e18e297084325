/*
 * Declares the three bound views and the bindable CourseModel of the row_item_enrolled_course_list
 * layout, with static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or the superclass bind with
 * that layout id. RowItemEnrolledCourseListBindingImpl implements setModel and turns the model's
 * title and image into view updates.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;
import com.garnetia.data.CourseModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RowItemEnrolledCourseListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgEnrolledCourse;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView txtEnrolledCourse;

  /**
   * The course shown by this row. Null is allowed, and the subclass then shows empty title text.
   */
  @Bindable
  public CourseModel mModel;

  /**
   * The subclass passes these views from its mapped array; itemLayout comes from the id table
   * rather than from a binding tag.
   */
  public RowItemEnrolledCourseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgEnrolledCourse, LinearLayout itemLayout,
      TextView txtEnrolledCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEnrolledCourse = imgEnrolledCourse;
    this.itemLayout = itemLayout;
    this.txtEnrolledCourse = txtEnrolledCourse;
  }

  public abstract void setModel(@Nullable CourseModel model);

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowItemEnrolledCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemEnrolledCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemEnrolledCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses no parent and attachToRoot false, so the caller must add the returned root view to
    // a layout itself.
    return ViewDataBinding.<RowItemEnrolledCourseListBinding>inflateInternal(inflater, R.layout.row_item_enrolled_course_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RowItemEnrolledCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemEnrolledCourseListBinding>inflateInternal(inflater, R.layout.row_item_enrolled_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemEnrolledCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemEnrolledCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_item_enrolled_course_list.
    return (RowItemEnrolledCourseListBinding)bind(component, view, R.layout.row_item_enrolled_course_list);
  }
}
