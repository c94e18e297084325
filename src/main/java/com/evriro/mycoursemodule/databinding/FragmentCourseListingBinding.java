/*
 * Gives typed access to four views of the fragment_course_listing layout, plus a bindable
 * CourseListingViewModel. The views are the rvCourses AnimatedRecyclerView, the shimmerView
 * placeholder, the noVideoCoursesLayout linear layout and the testSeriesBtn button. Static inflate
 * and bind overloads create or attach the binding for that layout, taking the component from
 * DataBindingUtil.getDefaultComponent() when none is given. getViewModel returns mViewModel as
 * stored, and the abstract setViewModel leaves it to a subclass how a new view model is applied.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.courseListing.CourseListingViewModel;

public abstract class FragmentCourseListingBinding 
    extends ViewDataBinding {
  @NonNull
  public final LinearLayout noVideoCoursesLayout;

  @NonNull
  public final AnimatedRecyclerView rvCourses;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final Button testSeriesBtn;

  /**
   * Null until setViewModel, or setVariable with BR.viewModel, stores one.
   */
  @Bindable
  public CourseListingViewModel mViewModel;

  /**
   * Views are stored as passed. FragmentCourseListingBindingImpl supplies them from its mapped
   * array and passes 0 as _localFieldCount.
   */
  public FragmentCourseListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noVideoCoursesLayout,
      AnimatedRecyclerView rvCourses, ShimmerFrameLayout shimmerView, Button testSeriesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noVideoCoursesLayout = noVideoCoursesLayout;
    this.rvCourses = rvCourses;
    this.shimmerView = shimmerView;
    this.testSeriesBtn = testSeriesBtn;
  }

  @NonNull
  public static FragmentCourseListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached (null parent, attachToRoot false), so the caller adds the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseListingBinding>inflateInternal(inflater, R.layout.fragment_course_listing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseListingBinding>inflateInternal(inflater, R.layout.fragment_course_listing, null, false, component);
  }

  public static FragmentCourseListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_course_listing layout.
    return (FragmentCourseListingBinding)bind(component, view, R.layout.fragment_course_listing);
  }

  @Nullable
  public CourseListingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CourseListingViewModel viewModel);
}
