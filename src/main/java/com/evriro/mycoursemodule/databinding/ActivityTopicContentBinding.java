/*
 * Declares the binding for activity_topic_content: the toolbar view, the bindable TopicModel field
 * and the static ways to obtain a binding. The inflate overloads without a component use the
 * default component from DataBindingUtil and end in ViewDataBinding.inflateInternal with this
 * layout. bind wraps a view that already holds this layout. Subclasses supply setModel and the
 * code that applies the model to the views.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.TopicModel;

/**
 * Holds the toolbar of activity_topic_content and the topic shown.
 */
public abstract class ActivityTopicContentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarTopicContent;

  @Bindable
  public TopicModel mModel;

  public ActivityTopicContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbarTopicContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTopicContent = toolbarTopicContent;
  }

  public abstract void setModel(@Nullable TopicModel model);

  @Nullable
  public TopicModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicContentBinding>inflateInternal(inflater, R.layout.activity_topic_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicContentBinding>inflateInternal(inflater, R.layout.activity_topic_content, null, false, component);
  }

  /**
   * Looks the binding up by this layout id and casts it, so the view must come from
   * activity_topic_content.
   */
  public static ActivityTopicContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTopicContentBinding)bind(component, view, R.layout.activity_topic_content);
  }
}
