/*
 * Abstract binding for the item_select_exam layout. It holds a bindable OverFlowMenuModel and
 * exposes no view fields. The static inflate and bind methods create or attach a binding through
 * the data binding library, and a concrete subclass implements setModel.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;
import com.garnetia.models.OverFlowMenuModel;

public abstract class ItemSelectExamBinding extends ViewDataBinding {
  /**
   * Holds the current model. It is read by getModel and set through the subclass's setModel.
   */
  @Bindable
  public OverFlowMenuModel mModel;

  /**
   * Unlike the other item bindings, no views are passed here, so callers reach the layout only
   * through the root view.
   */
  public ItemSelectExamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable OverFlowMenuModel model);

  @Nullable
  public OverFlowMenuModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSelectExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectExamBinding>inflateInternal(inflater, R.layout.item_select_exam, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSelectExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemSelectExamBinding>inflateInternal(inflater, R.layout.item_select_exam, null, false, component);
  }

  public static ItemSelectExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from item_select_exam for the cast to
    // succeed.
    return (ItemSelectExamBinding)bind(component, view, R.layout.item_select_exam);
  }
}
