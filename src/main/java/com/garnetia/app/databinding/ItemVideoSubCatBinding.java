/*
 * Declares the view reference and the bindable model field for the item_video_sub_cat layout, plus
 * the static factories that build a binding for it. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and pass through to inflateInternal with the layout id.
 * bind wraps a view that is already inflated. setModel is left abstract so that
 * ItemVideoSubCatBindingImpl can store the model and schedule a rebind.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;
import com.garnetia.models.VideoSubCatModel;

public abstract class ItemVideoSubCatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemView;

  @Bindable
  public VideoSubCatModel mModel;

  public ItemVideoSubCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  public abstract void setModel(@Nullable VideoSubCatModel model);

  @Nullable
  public VideoSubCatModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemVideoSubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoSubCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoSubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row is not added to any ViewGroup.
    return ViewDataBinding.<ItemVideoSubCatBinding>inflateInternal(inflater, R.layout.item_video_sub_cat, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemVideoSubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoSubCatBinding>inflateInternal(inflater, R.layout.item_video_sub_cat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoSubCatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoSubCatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the superclass bind for this layout id, so the view passed in must have
    // been inflated from item_video_sub_cat.
    return (ItemVideoSubCatBinding)bind(component, view, R.layout.item_video_sub_cat);
  }
}
