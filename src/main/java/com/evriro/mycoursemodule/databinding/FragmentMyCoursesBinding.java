/*
 * Declares the binding type for the my-courses layout. It exposes two buttons, four LinearLayout
 * sections, three RecyclerViews and a shimmer placeholder, plus a bindable CourseModel. Its static
 * inflate and bind overloads all go through ViewDataBinding with R.layout.fragment_my_courses. The
 * concrete subclass supplies setModel and passes in the views it found.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.CourseModel;

public abstract class FragmentMyCoursesBinding extends ViewDataBinding {
  @NonNull
  public final Button gotToCoursesBtn;

  @NonNull
  public final TextView gotToTestSeriesBtn;

  @NonNull
  public final LinearLayout myBatchesLayout;

  @NonNull
  public final LinearLayout myCoursesLayout;

  @NonNull
  public final LinearLayout noCoursesLayout;

  @NonNull
  public final RecyclerView packagesRv;

  @NonNull
  public final RecyclerView rvMyBatches;

  @NonNull
  public final RecyclerView rvMyCourses;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, exposed for the placeholder shown in
   * this layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewMyCourses;

  @NonNull
  public final LinearLayout testSeriesLayout;

  /**
   * Written by the subclass's setModel and returned unchanged by getModel.
   */
  @Bindable
  public CourseModel mModel;

  /**
   * The argument order is fixed. The subclass passes views from specific slots of the bindings
   * array in exactly this order, so reordering the parameters would assign views to the wrong
   * fields.
   */
  public FragmentMyCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gotToCoursesBtn, TextView gotToTestSeriesBtn, LinearLayout myBatchesLayout,
      LinearLayout myCoursesLayout, LinearLayout noCoursesLayout, RecyclerView packagesRv,
      RecyclerView rvMyBatches, RecyclerView rvMyCourses, ShimmerFrameLayout shimmerViewMyCourses,
      LinearLayout testSeriesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotToCoursesBtn = gotToCoursesBtn;
    this.gotToTestSeriesBtn = gotToTestSeriesBtn;
    this.myBatchesLayout = myBatchesLayout;
    this.myCoursesLayout = myCoursesLayout;
    this.noCoursesLayout = noCoursesLayout;
    this.packagesRv = packagesRv;
    this.rvMyBatches = rvMyBatches;
    this.rvMyCourses = rvMyCourses;
    this.shimmerViewMyCourses = shimmerViewMyCourses;
    this.testSeriesLayout = testSeriesLayout;
  }

  public abstract void setModel(@Nullable CourseModel model);

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentMyCoursesBinding>inflateInternal(inflater, R.layout.fragment_my_courses, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentMyCoursesBinding>inflateInternal(inflater, R.layout.fragment_my_courses, null, false, component);
  }

  public static FragmentMyCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.fragment_my_courses resolving to a binding of this type.
    return (FragmentMyCoursesBinding)bind(component, view, R.layout.fragment_my_courses);
  }
}
