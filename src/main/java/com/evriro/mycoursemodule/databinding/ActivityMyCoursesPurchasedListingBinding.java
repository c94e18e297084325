/*
 * Holds typed references to the app bar, purchased-courses RecyclerView, shimmer placeholder and
 * toolbar of the purchased-courses listing layout, plus one bindable CourseModel. Its static
 * factories inflate R.layout.activity_my_courses_purchased_listing or attach to a view already
 * inflated from it. The short overloads fill in DataBindingUtil's default component and delegate
 * to deprecated overloads that call ViewDataBinding.inflateInternal or the superclass bind. A
 * concrete subclass passes the views to the constructor and implements setModel, and getModel
 * reads the mModel field that subclass writes.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.CourseModel;

public abstract class ActivityMyCoursesPurchasedListingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvMyCourses;

  @NonNull
  public final ShimmerFrameLayout shimmerViewMyCourses;

  @NonNull
  public final Toolbar toolbarMyCourses;

  /**
   * Null until a subclass's setModel stores a course; getModel returns it directly.
   */
  @Bindable
  public CourseModel mModel;

  /**
   * The subclass locates these four views in the inflated hierarchy and passes them in, along with
   * the count of observable fields ViewDataBinding should track.
   */
  public ActivityMyCoursesPurchasedListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RecyclerView rvMyCourses,
      ShimmerFrameLayout shimmerViewMyCourses, Toolbar toolbarMyCourses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.rvMyCourses = rvMyCourses;
    this.shimmerViewMyCourses = shimmerViewMyCourses;
    this.toolbarMyCourses = toolbarMyCourses;
  }

  /**
   * How the value affects the views is decided by the subclass that implements this.
   */
  public abstract void setModel(@Nullable CourseModel model);

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMyCoursesPurchasedListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so binding adapters resolve the same way as for other
    // layouts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCoursesPurchasedListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoursesPurchasedListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the result is typed as this binding, so the layout id must
    // be the one this class describes.
    return ViewDataBinding.<ActivityMyCoursesPurchasedListingBinding>inflateInternal(inflater, R.layout.activity_my_courses_purchased_listing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoursesPurchasedListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityMyCoursesPurchasedListingBinding>inflateInternal(inflater, R.layout.activity_my_courses_purchased_listing, null, false, component);
  }

  public static ActivityMyCoursesPurchasedListingBinding bind(@NonNull View view) {
    // Attaches to a view that was inflated from activity_my_courses_purchased_listing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCoursesPurchasedListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps this layout to this binding class.
    return (ActivityMyCoursesPurchasedListingBinding)bind(component, view, R.layout.activity_my_courses_purchased_listing);
  }
}
