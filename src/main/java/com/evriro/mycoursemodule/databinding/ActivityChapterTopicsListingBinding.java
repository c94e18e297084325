/*
 * Holds typed references to the views of the chapter-topics listing layout and one bindable
 * ChapterModel, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every inflate overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal with R.layout.activity_chapter_topics_listing. The bind
 * overloads follow the same path through the superclass bind. A concrete subclass supplies the
 * view references through the constructor and implements setModel, and getModel reads the mModel
 * field that subclass writes.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.ChapterModel;

public abstract class ActivityChapterTopicsListingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AnimatedRecyclerView rvChapterTopics;

  @NonNull
  public final ShimmerFrameLayout shimmerTopics;

  @NonNull
  public final Toolbar toolbarChapterTopicListing;

  /**
   * Null until a subclass's setModel stores a model; getModel returns this field directly.
   */
  @Bindable
  public ChapterModel mModel;

  /**
   * The subclass finds these views in the inflated hierarchy and passes them in; _localFieldCount
   * is how many observable fields ViewDataBinding tracks, and the shown subclass passes 0.
   */
  public ActivityChapterTopicsListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, AnimatedRecyclerView rvChapterTopics,
      ShimmerFrameLayout shimmerTopics, Toolbar toolbarChapterTopicListing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.rvChapterTopics = rvChapterTopics;
    this.shimmerTopics = shimmerTopics;
    this.toolbarChapterTopicListing = toolbarChapterTopicListing;
  }

  public abstract void setModel(@Nullable ChapterModel model);

  @Nullable
  public ChapterModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityChapterTopicsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChapterTopicsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChapterTopicsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, and the layout id must be the one this class describes, because
    // the result is typed as this binding.
    return ViewDataBinding.<ActivityChapterTopicsListingBinding>inflateInternal(inflater, R.layout.activity_chapter_topics_listing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChapterTopicsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChapterTopicsListingBinding>inflateInternal(inflater, R.layout.activity_chapter_topics_listing, null, false, component);
  }

  public static ActivityChapterTopicsListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChapterTopicsListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_chapter_topics_listing, since the result is cast to this
    // class.
    return (ActivityChapterTopicsListingBinding)bind(component, view, R.layout.activity_chapter_topics_listing);
  }
}
