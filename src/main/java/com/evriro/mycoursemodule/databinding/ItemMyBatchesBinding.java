/*
 * Declares the binding type for one row of the batches list: a rounded image, the row's
 * ConstraintLayout and a title TextView, plus a bindable MyBatche model. Its static inflate and
 * bind overloads all go through ViewDataBinding with R.layout.item_my_batches. A concrete subclass
 * supplies setModel, and getModel returns the stored field.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.MyBatche;

public abstract class ItemMyBatchesBinding extends ViewDataBinding {
  /**
   * A RoundedImageView from the makeramen library, used for the batch image.
   */
  @NonNull
  public final RoundedImageView imgBatches;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView txtBatchesTitle;

  /**
   * Holds the MyBatche set by the subclass's setModel; getModel returns it unchanged.
   */
  @Bindable
  public MyBatche mModel;

  /**
   * The subclass passes the three views found in the row layout; each field is final and set once
   * here.
   */
  public ItemMyBatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgBatches, ConstraintLayout itemLayout, TextView txtBatchesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBatches = imgBatches;
    this.itemLayout = itemLayout;
    this.txtBatchesTitle = txtBatchesTitle;
  }

  public abstract void setModel(@Nullable MyBatche model);

  @Nullable
  public MyBatche getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMyBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a list row, root is typically the parent RecyclerView with attachToRoot false, so the
    // row gets the parent's layout parameters without being added to it.
    return ViewDataBinding.<ItemMyBatchesBinding>inflateInternal(inflater, R.layout.item_my_batches, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ItemMyBatchesBinding>inflateInternal(inflater, R.layout.item_my_batches, null, false, component);
  }

  public static ItemMyBatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyBatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_my_batches resolving to a binding of this type.
    return (ItemMyBatchesBinding)bind(component, view, R.layout.item_my_batches);
  }
}
