/*
 * Gives typed access to thirteen views of the fragment_course_overview_new layout and holds a
 * bindable CourseModel. The views are three CardViews, a RoundedImageView, a Space and eight
 * TextViews. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_course_overview_new, and every bind overload ends in ViewDataBinding.bind with
 * that id. Overloads lacking a component use DataBindingUtil.getDefaultComponent(). The model is
 * read through getModel and written only through the abstract setModel, so a concrete subclass
 * controls what a new model does to the views.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.CourseModel;

public abstract class FragmentCourseOverviewNewBinding 
    extends ViewDataBinding {
  @NonNull
  public final CardView cardAboutCourse;

  @NonNull
  public final CardView cardCourseTitle;

  @NonNull
  public final CardView cardWhatWillBeCovered;

  @NonNull
  public final RoundedImageView courseImg;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView txtAboutTheCourse;

  @NonNull
  public final TextView txtCourseBatchStartDate;

  @NonNull
  public final TextView txtCourseDescription;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtFreeDemoTag;

  @NonNull
  public final TextView txtLiveClassTag;

  @NonNull
  public final TextView txtWhatWillBeCovered;

  @NonNull
  public final TextView txtWhatWillBeCoveredContent;

  /**
   * Null until setModel is called; getModel returns whatever was last stored, including null.
   */
  @Bindable
  public CourseModel mModel;

  /**
   * Arguments are stored in the order received, so a subclass must pass the thirteen views in
   * exactly this order. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields to watch.
   */
  public FragmentCourseOverviewNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardAboutCourse, CardView cardCourseTitle,
      CardView cardWhatWillBeCovered, RoundedImageView courseImg, Space space,
      TextView txtAboutTheCourse, TextView txtCourseBatchStartDate,
      TextView txtCourseDescription, TextView txtCourseTitle, TextView txtFreeDemoTag,
      TextView txtLiveClassTag, TextView txtWhatWillBeCovered,
      TextView txtWhatWillBeCoveredContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAboutCourse = cardAboutCourse;
    this.cardCourseTitle = cardCourseTitle;
    this.cardWhatWillBeCovered = cardWhatWillBeCovered;
    this.courseImg = courseImg;
    this.space = space;
    this.txtAboutTheCourse = txtAboutTheCourse;
    this.txtCourseBatchStartDate = txtCourseBatchStartDate;
    this.txtCourseDescription = txtCourseDescription;
    this.txtCourseTitle = txtCourseTitle;
    this.txtFreeDemoTag = txtFreeDemoTag;
    this.txtLiveClassTag = txtLiveClassTag;
    this.txtWhatWillBeCovered = txtWhatWillBeCovered;
    this.txtWhatWillBeCoveredContent = txtWhatWillBeCoveredContent;
  }

  @NonNull
  public static FragmentCourseOverviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseOverviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not yet in any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseOverviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseOverviewNewBinding>inflateInternal(inflater, R.layout.fragment_course_overview_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseOverviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.fragment_course_overview_new, so
    // every inflate call produces this layout.
    return ViewDataBinding.<FragmentCourseOverviewNewBinding>inflateInternal(inflater, R.layout.fragment_course_overview_new, null, false, component);
  }

  public static FragmentCourseOverviewNewBinding bind(@NonNull View view) {
    // Expects the root view of a fragment_course_overview_new layout, because the overload below
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseOverviewNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCourseOverviewNewBinding)bind(component, view, R.layout.fragment_course_overview_new);
  }

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  /**
   * Abstract so that a concrete subclass decides whether setting the model updates the views.
   */
  public abstract void setModel(@Nullable CourseModel model);
}
