/*
 * Typed access to fragment_home for code that inflates or binds it. The constructor receives the
 * layout's views already found and keeps them in final fields, while the view model sits in
 * mViewModel, written by the subclass's setViewModel. The static inflate and bind methods go
 * through ViewDataBinding and DataBinderMapperImpl, which builds FragmentHomeBindingImpl for
 * fragment_home.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnetia.app.R;
import com.garnetia.dashboard.home.HomeViewModel;
import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the views of fragment_home that FragmentHomeBindingImpl fills, in the order its constructor passes them,
 * and the HomeViewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView caNotTv;

  @NonNull
  public final CardView cardCompleteYourProfile;

  /**
   * Its type comes from the me.relex.circleindicator library, which must stay on the classpath for
   * this class to load.
   */
  @NonNull
  public final CircleIndicator circleViewPagerIndicator;

  @NonNull
  public final TextView jobsNotTv;

  @NonNull
  public final LinearLayout linCompleteYourProfile;

  @NonNull
  public final LinearLayout linGkAndCa;

  @NonNull
  public final RelativeLayout linImageSlider;

  @NonNull
  public final LinearLayout linJobs;

  @NonNull
  public final LinearLayout linMainOptions;

  @NonNull
  public final LinearLayout linQuizzes;

  @NonNull
  public final LinearLayout linVideos;

  @NonNull
  public final LinearLayout liveTestLayout;

  @NonNull
  public final TextView liveTestNotTv;

  @NonNull
  public final LinearLayout noDataHome;

  @NonNull
  public final TextView quizNotTv;

  @NonNull
  public final ImageView redDotLive;

  @NonNull
  public final RelativeLayout relContinuePreparationPackages;

  @NonNull
  public final RelativeLayout relEnrolledCourses;

  @NonNull
  public final RelativeLayout relLatestQuizzes;

  @NonNull
  public final RelativeLayout relNetworkError;

  @NonNull
  public final RelativeLayout relPopularCourses;

  @NonNull
  public final RelativeLayout relTestSeries;

  /**
   * The RecyclerView fields expose the list views only; this class sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvContinuePreparationPackages;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvLatestQuizzes;

  @NonNull
  public final RecyclerView rvPopularCourses;

  @NonNull
  public final RecyclerView rvTestSeries;

  @NonNull
  public final TextView txtContinuePreparationTitle;

  @NonNull
  public final TextView txtEnrolledCourseTitle;

  @NonNull
  public final TextView txtLatestQuizzes;

  @NonNull
  public final TextView txtMorePackages;

  @NonNull
  public final TextView txtPopularCoursesTitle;

  @NonNull
  public final TextView txtTestSeriesTitle;

  @NonNull
  public final TextView txtViewAllEnrolledCourses;

  @NonNull
  public final TextView txtViewAllLatestQuizzes;

  @NonNull
  public final TextView txtViewAllPopularCourses;

  @NonNull
  public final TextView txtViewAllTestSeries;

  @NonNull
  public final TextView videosNotTv;

  /**
   * The indicator field above is a separate view; this class does not link it to this ViewPager.
   */
  @NonNull
  public final ViewPager viewPagerSlider;

  @Bindable
  public HomeViewModel mViewModel;

  /**
   * Parameters are positional and many share a type, e.g. caNotTv and jobsNotTv are both TextView,
   * so swapped arguments still compile and wire the wrong view; keep the order the same as the
   * fields.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caNotTv, CardView cardCompleteYourProfile, CircleIndicator circleViewPagerIndicator, TextView jobsNotTv, LinearLayout linCompleteYourProfile, LinearLayout linGkAndCa, RelativeLayout linImageSlider, LinearLayout linJobs, LinearLayout linMainOptions, LinearLayout linQuizzes, LinearLayout linVideos, LinearLayout liveTestLayout, TextView liveTestNotTv, LinearLayout noDataHome, TextView quizNotTv, ImageView redDotLive, RelativeLayout relContinuePreparationPackages, RelativeLayout relEnrolledCourses, RelativeLayout relLatestQuizzes, RelativeLayout relNetworkError, RelativeLayout relPopularCourses, RelativeLayout relTestSeries, RecyclerView rvContinuePreparationPackages, RecyclerView rvEnrolledCourses, RecyclerView rvLatestQuizzes, RecyclerView rvPopularCourses, RecyclerView rvTestSeries, TextView txtContinuePreparationTitle, TextView txtEnrolledCourseTitle, TextView txtLatestQuizzes, TextView txtMorePackages, TextView txtPopularCoursesTitle, TextView txtTestSeriesTitle, TextView txtViewAllEnrolledCourses, TextView txtViewAllLatestQuizzes, TextView txtViewAllPopularCourses, TextView txtViewAllTestSeries, TextView videosNotTv, ViewPager viewPagerSlider) {
    // _localFieldCount is the number of observable fields the subclass watches, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.caNotTv = caNotTv;
    this.cardCompleteYourProfile = cardCompleteYourProfile;
    this.circleViewPagerIndicator = circleViewPagerIndicator;
    this.jobsNotTv = jobsNotTv;
    this.linCompleteYourProfile = linCompleteYourProfile;
    this.linGkAndCa = linGkAndCa;
    this.linImageSlider = linImageSlider;
    this.linJobs = linJobs;
    this.linMainOptions = linMainOptions;
    this.linQuizzes = linQuizzes;
    this.linVideos = linVideos;
    this.liveTestLayout = liveTestLayout;
    this.liveTestNotTv = liveTestNotTv;
    this.noDataHome = noDataHome;
    this.quizNotTv = quizNotTv;
    this.redDotLive = redDotLive;
    this.relContinuePreparationPackages = relContinuePreparationPackages;
    this.relEnrolledCourses = relEnrolledCourses;
    this.relLatestQuizzes = relLatestQuizzes;
    this.relNetworkError = relNetworkError;
    this.relPopularCourses = relPopularCourses;
    this.relTestSeries = relTestSeries;
    this.rvContinuePreparationPackages = rvContinuePreparationPackages;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvLatestQuizzes = rvLatestQuizzes;
    this.rvPopularCourses = rvPopularCourses;
    this.rvTestSeries = rvTestSeries;
    this.txtContinuePreparationTitle = txtContinuePreparationTitle;
    this.txtEnrolledCourseTitle = txtEnrolledCourseTitle;
    this.txtLatestQuizzes = txtLatestQuizzes;
    this.txtMorePackages = txtMorePackages;
    this.txtPopularCoursesTitle = txtPopularCoursesTitle;
    this.txtTestSeriesTitle = txtTestSeriesTitle;
    this.txtViewAllEnrolledCourses = txtViewAllEnrolledCourses;
    this.txtViewAllLatestQuizzes = txtViewAllLatestQuizzes;
    this.txtViewAllPopularCourses = txtViewAllPopularCourses;
    this.txtViewAllTestSeries = txtViewAllTestSeries;
    this.videosNotTv = videosNotTv;
    this.viewPagerSlider = viewPagerSlider;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Returns null until setViewModel stores a model, because this class never assigns mViewModel
   * itself.
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot also adds the view to
    // root, following LayoutInflater's rules.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached and without layout params from a
    // parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must carry the tag "layout/fragment_home_0"; a different tag makes the mapper throw
    // IllegalArgumentException, and a missing one a RuntimeException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the mapper with R.layout.fragment_home; the cast assumes the object it builds is a
    // FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
