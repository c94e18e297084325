/*
 * Typed entry point for content_layout_no_internet: every inflate overload ends in inflateInternal
 * with that layout id, and bind casts whatever the mapper builds for an existing view.
 */
package com.garnetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetia.app.R;

/**
 * Binding of content_layout_no_internet, included in fragment_home. The layout binds no views or variables.
 */
public abstract class ContentLayoutNoInternetBinding extends ViewDataBinding {
  /**
   * The third argument is the number of observable fields the subclass tracks;
   * ContentLayoutNoInternetBindingImpl passes 0.
   */
  public ContentLayoutNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentLayoutNoInternetBinding>inflateInternal(inflater, R.layout.content_layout_no_internet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentLayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied and the view comes back
    // unattached.
    return ViewDataBinding.<ContentLayoutNoInternetBinding>inflateInternal(inflater, R.layout.content_layout_no_internet, null, false, component);
  }

  public static ContentLayoutNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutNoInternetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root tagged "layout/content_layout_no_internet_0"; another
    // tag makes the mapper throw IllegalArgumentException, and a missing tag a RuntimeException.
    return (ContentLayoutNoInternetBinding)bind(component, view, R.layout.content_layout_no_internet);
  }
}
