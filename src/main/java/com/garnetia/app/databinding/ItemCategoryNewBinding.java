/*
 * Abstract binding for the item_category_new layout. It exposes three views (a title, a
 * description and an image) and a bindable OverFlowMenuModel. The static inflate and bind methods
 * create or attach a binding through the data binding library, and a concrete subclass implements
 * setModel.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;
import com.garnetia.models.OverFlowMenuModel;

public abstract class ItemCategoryNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView catDescTv;

  @NonNull
  public final ImageView catImg;

  @NonNull
  public final TextView catTitle;

  /**
   * Holds the current model. It is read by getModel and by the subclass when it binds.
   */
  @Bindable
  public OverFlowMenuModel mModel;

  /**
   * The three views are supplied by the subclass from the view slots it has mapped.
   */
  public ItemCategoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catDescTv, ImageView catImg, TextView catTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catDescTv = catDescTv;
    this.catImg = catImg;
    this.catTitle = catTitle;
  }

  public abstract void setModel(@Nullable OverFlowMenuModel model);

  @Nullable
  public OverFlowMenuModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryNewBinding>inflateInternal(inflater, R.layout.item_category_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemCategoryNewBinding>inflateInternal(inflater, R.layout.item_category_new, null, false, component);
  }

  public static ItemCategoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from item_category_new for the cast to
    // succeed.
    return (ItemCategoryNewBinding)bind(component, view, R.layout.item_category_new);
  }
}
