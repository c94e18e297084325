/*
 * Holds typed references to the views of the test series row layout and to the PackageModel that
 * row displays. It also supplies the static ways to create or attach the binding. Component-less
 * overloads pass the default component to the component-taking forms. Those forms inflate
 * R.layout.row_item_test_series through ViewDataBinding.inflateInternal. bind wraps an already
 * inflated view of that layout. Subclasses implement setModel, the path by which the model reaches
 * the views.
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

public abstract class RowItemTestSeriesBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgTestSeries;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout linChapters;

  @NonNull
  public final TextView txtChapterCount;

  @NonNull
  public final TextView txtFreeTestsCountTestSeries;

  @NonNull
  public final TextView txtFullTestCount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceMain;

  @NonNull
  public final TextView txtTestSeries;

  /**
   * Model for the test series row, possibly null; it is read on each refresh, but only setModel
   * raises the dirty flag that causes one.
   */
  @Bindable
  public PackageModel mModel;

  /**
   * Stores the nine views the subclass has already resolved; they are set once here and never
   * reassigned, and _localFieldCount is forwarded to ViewDataBinding.
   */
  public RowItemTestSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgTestSeries, ConstraintLayout itemLayout, LinearLayout linChapters,
      TextView txtChapterCount, TextView txtFreeTestsCountTestSeries, TextView txtFullTestCount,
      TextView txtPrice, TextView txtPriceMain, TextView txtTestSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTestSeries = imgTestSeries;
    this.itemLayout = itemLayout;
    this.linChapters = linChapters;
    this.txtChapterCount = txtChapterCount;
    this.txtFreeTestsCountTestSeries = txtFreeTestsCountTestSeries;
    this.txtFullTestCount = txtFullTestCount;
    this.txtPrice = txtPrice;
    this.txtPriceMain = txtPriceMain;
    this.txtTestSeries = txtTestSeries;
  }

  @Nullable
  public PackageModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable PackageModel model);

  /**
   * Default component; attachToRoot true adds the row to root, false uses root only for layout
   * parameters.
   */
  @NonNull
  public static RowItemTestSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Default component and no parent, delegating to the two-argument component form.
   */
  @NonNull
  public static RowItemTestSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemTestSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemTestSeriesBinding>inflateInternal(inflater, R.layout.row_item_test_series, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds the returned root view to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static RowItemTestSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemTestSeriesBinding>inflateInternal(inflater, R.layout.row_item_test_series, null, false, component);
  }

  /**
   * Delegates with the default component to the component-taking bind.
   */
  public static RowItemTestSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding.bind yields for this layout id, relying on it being of this
   * row's type.
   */
  @Deprecated
  public static RowItemTestSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowItemTestSeriesBinding)bind(component, view, R.layout.row_item_test_series);
  }
}
