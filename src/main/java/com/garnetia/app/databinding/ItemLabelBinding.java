/*
 * Abstract binding for the item_label layout. It exposes the item's container, a category name
 * view, a view-all text view and a bindable LabelModel. The static inflate and bind methods create
 * or attach a binding through the data binding library, and a concrete subclass supplies setModel
 * and the binding logic.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;
import com.garnetia.models.LabelModel;

public abstract class ItemLabelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final AppCompatTextView txtBrowseCategoryName;

  @NonNull
  public final AppCompatTextView viewAllTv;

  /**
   * Holds the current label model. It is read by getModel and by the subclass when it binds.
   */
  @Bindable
  public LabelModel mModel;

  /**
   * The subclass supplies the three views from its mapped slots: the root container, the name text
   * and the view-all text.
   */
  public ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemView, AppCompatTextView txtBrowseCategoryName, AppCompatTextView viewAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.txtBrowseCategoryName = txtBrowseCategoryName;
    this.viewAllTv = viewAllTv;
  }

  public abstract void setModel(@Nullable LabelModel model);

  @Nullable
  public LabelModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, null, false, component);
  }

  public static ItemLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from item_label for the cast to succeed.
    return (ItemLabelBinding)bind(component, view, R.layout.item_label);
  }
}
