/*
 * Declares the binding type for the course-schedule layout: one RecyclerView of chapters and a
 * bindable CourseModel. Its static inflate and bind overloads all end in ViewDataBinding calls
 * with R.layout.fragment_course_schedule_new. The concrete subclass supplies setModel; getModel
 * only returns the stored field.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.CourseModel;

public abstract class FragmentCourseScheduleNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCourseChapterList;

  /**
   * Written by the subclass's setModel and read back by getModel.
   */
  @Bindable
  public CourseModel mModel;

  /**
   * The subclass passes the RecyclerView it found in the layout; the field is final and set once
   * here.
   */
  public FragmentCourseScheduleNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCourseChapterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourseChapterList = rvCourseChapterList;
  }

  public abstract void setModel(@Nullable CourseModel model);

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCourseScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward DataBindingUtil.getDefaultComponent() to the deprecated
    // ones that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseScheduleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the usual LayoutInflater meaning: with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentCourseScheduleNewBinding>inflateInternal(inflater, R.layout.fragment_course_schedule_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FragmentCourseScheduleNewBinding>inflateInternal(inflater, R.layout.fragment_course_schedule_new, null, false, component);
  }

  public static FragmentCourseScheduleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseScheduleNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (FragmentCourseScheduleNewBinding)bind(component, view, R.layout.fragment_course_schedule_new);
  }
}
