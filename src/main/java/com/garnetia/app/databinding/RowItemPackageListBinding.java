/*
 * Holds typed references to the views of the package list row layout, together with the
 * PackageModel shown in that row, and provides the ways to create or attach such a binding. The
 * inflate overloads that take no component pass the default component on to the component-taking
 * forms. Those forms inflate R.layout.row_item_package_list through
 * ViewDataBinding.inflateInternal. bind wraps a view of that layout that is already inflated.
 * setModel is left to a subclass, and that is the only path by which the model reaches the views.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;
import com.garnetia.data.PackageModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RowItemPackageListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgPackage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout linCourses;

  @NonNull
  public final LinearLayout linMockTests;

  @NonNull
  public final TextView txtCoursesCount;

  @NonNull
  public final TextView txtFreeTestsCount;

  @NonNull
  public final TextView txtMockTestsCount;

  @NonNull
  public final TextView txtPackageTitle;

  @NonNull
  public final TextView txtTotalTestsCount;

  @NonNull
  public final View viewSeparator;

  /**
   * Current model for the row, possibly null; getModel returns it and the concrete binding reads
   * it on each refresh, but assigning it directly raises no dirty flag, so changes go through
   * setModel.
   */
  @Bindable
  public PackageModel mModel;

  /**
   * Receives every view already resolved by the subclass, so each view field is set once here and
   * stays fixed for the life of the binding; _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  public RowItemPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgPackage, ConstraintLayout itemLayout, LinearLayout linCourses,
      LinearLayout linMockTests, TextView txtCoursesCount, TextView txtFreeTestsCount,
      TextView txtMockTestsCount, TextView txtPackageTitle, TextView txtTotalTestsCount,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPackage = imgPackage;
    this.itemLayout = itemLayout;
    this.linCourses = linCourses;
    this.linMockTests = linMockTests;
    this.txtCoursesCount = txtCoursesCount;
    this.txtFreeTestsCount = txtFreeTestsCount;
    this.txtMockTestsCount = txtMockTestsCount;
    this.txtPackageTitle = txtPackageTitle;
    this.txtTotalTestsCount = txtTotalTestsCount;
    this.viewSeparator = viewSeparator;
  }

  @Nullable
  public PackageModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable PackageModel model);

  /**
   * Uses the default binding component; with attachToRoot true the inflated row is added to root,
   * otherwise root only lends its layout parameters.
   */
  @NonNull
  public static RowItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the two-argument component form with the default component, so the row is inflated
   * with no parent.
   */
  @NonNull
  public static RowItemPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemPackageListBinding>inflateInternal(inflater, R.layout.row_item_package_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static RowItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemPackageListBinding>inflateInternal(inflater, R.layout.row_item_package_list, null, false, component);
  }

  public static RowItemPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding that ViewDataBinding.bind gives for this layout id; the cast relies on
   * that binding being of this row's type.
   */
  @Deprecated
  public static RowItemPackageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowItemPackageListBinding)bind(component, view, R.layout.row_item_package_list);
  }
}
