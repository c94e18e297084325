/*
 * Gives typed access to the cardTitle card and the rvFreeDemoList recycler view of
 * fragment_course_free_demo_new, and holds a bindable CourseModel. Static inflate and bind
 * overloads create or attach the binding for that layout, defaulting the component from
 * DataBindingUtil. getModel reads mModel directly, while writes go through the abstract setModel,
 * so a subclass decides what setting the model triggers.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.CourseModel;

public abstract class FragmentCourseFreeDemoNewBinding 
    extends ViewDataBinding {
  @NonNull
  public final CardView cardTitle;

  @NonNull
  public final RecyclerView rvFreeDemoList;

  /**
   * Exposed as the layout's model variable, and null until setModel or setVariable stores a value.
   */
  @Bindable
  public CourseModel mModel;

  public FragmentCourseFreeDemoNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardTitle, RecyclerView rvFreeDemoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.rvFreeDemoList = rvFreeDemoList;
  }

  @NonNull
  public static FragmentCourseFreeDemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseFreeDemoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseFreeDemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseFreeDemoNewBinding>inflateInternal(inflater, R.layout.fragment_course_free_demo_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseFreeDemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseFreeDemoNewBinding>inflateInternal(inflater, R.layout.fragment_course_free_demo_new, null, false, component);
  }

  /**
   * The view should be the root of this layout, because the overload below casts the result to
   * this type.
   */
  public static FragmentCourseFreeDemoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseFreeDemoNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCourseFreeDemoNewBinding)bind(component, view, R.layout.fragment_course_free_demo_new);
  }

  @Nullable
  public CourseModel getModel() {
    return mModel;
  }

  /**
   * Implemented by FragmentCourseFreeDemoNewBindingImpl, which also routes setVariable calls for
   * BR.model here.
   */
  public abstract void setModel(@Nullable CourseModel model);
}
