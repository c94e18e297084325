/*
 * Holds typed references to the fifteen views of the course-detail layout and one bindable
 * CourseDetailViewModel, and offers static factories that inflate that layout or attach to a view
 * already inflated from it. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and delegate to deprecated overloads that name R.layout.activity_course_detail. A
 * concrete subclass passes the views into the constructor and implements setViewModel.
 * getViewModel reads the mViewModel field that the subclass writes, and the subclass's bindings
 * read it as well.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailViewModel;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView couponAppliedTv;

  @NonNull
  public final ImageView imgCourseDetail;

  @NonNull
  public final CardView linBottomPricingBar;

  @NonNull
  public final TextView offerAvailTv;

  @NonNull
  public final TextView removeCouponBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerCourseDetails;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBuyNowCourse;

  @NonNull
  public final TextView txtHaveCoupon;

  @NonNull
  public final TextView txtOfferedPricePayable;

  @NonNull
  public final TextView txtStrikeThroughPrice;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setViewModel is called; the subclass's executeBindings reads it to reach the course
   * details.
   */
  @Bindable
  public CourseDetailViewModel mViewModel;

  /**
   * The view parameters are in alphabetical order of field name, not layout order; a subclass must
   * pass each view in the matching position, or a view of the same type lands in the wrong field.
   */
  public ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout coordinatorLayout, TextView couponAppliedTv,
      ImageView imgCourseDetail, CardView linBottomPricingBar, TextView offerAvailTv,
      TextView removeCouponBtn, ShimmerFrameLayout shimmerCourseDetails, TabLayout tabLayout,
      Toolbar toolbar, TextView txtBuyNowCourse, TextView txtHaveCoupon,
      TextView txtOfferedPricePayable, TextView txtStrikeThroughPrice, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.couponAppliedTv = couponAppliedTv;
    this.imgCourseDetail = imgCourseDetail;
    this.linBottomPricingBar = linBottomPricingBar;
    this.offerAvailTv = offerAvailTv;
    this.removeCouponBtn = removeCouponBtn;
    this.shimmerCourseDetails = shimmerCourseDetails;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtBuyNowCourse = txtBuyNowCourse;
    this.txtHaveCoupon = txtHaveCoupon;
    this.txtOfferedPricePayable = txtOfferedPricePayable;
    this.txtStrikeThroughPrice = txtStrikeThroughPrice;
    this.viewPager = viewPager;
  }

  /**
   * The shown subclass stores the value, marks it dirty, notifies listeners of the property and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

  @Nullable
  public CourseDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so binding adapters resolve as they do for other layouts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the result is typed as this binding, so the layout id must
    // be the one this class describes.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    // Attaches to a view that was inflated from activity_course_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout maps to this binding class.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
