/*
 * Gives typed access to the eleven views of the activity_topic_pdf layout, along with static
 * factories that create a binding or attach one to an existing view. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_topic_pdf. Every bind overload ends in
 * ViewDataBinding.bind with the same id, so each entry point resolves to one layout. Overloads
 * without a component argument fill it with DataBindingUtil.getDefaultComponent(). The constructor
 * only stores view references handed in by a subclass such as ActivityTopicPdfBindingImpl, which
 * finds them in the inflated tree.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.evriro.mycoursemodule.R;

public abstract class ActivityTopicPdfBinding 
    extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardView cardDownloadProgress;

  @NonNull
  public final CircularProgressBar circularPgBarDownloadProgress;

  @NonNull
  public final LinearLayout nextBtnPdf;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout previousBtnPdf;

  @NonNull
  public final ShimmerFrameLayout shimmerTopic;

  @NonNull
  public final Toolbar toolbarTopicTitlePdf;

  @NonNull
  public final TextView txtDownloadProgress;

  @NonNull
  public final TextView txtPageNo;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged as the number of observable fields to
   * watch, and ActivityTopicPdfBindingImpl passes 0. Views are stored as given, so a subclass must
   * pass them in exactly this parameter order.
   */
  public ActivityTopicPdfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LinearLayout bottomLayout,
      CardView cardDownloadProgress, CircularProgressBar circularPgBarDownloadProgress,
      LinearLayout nextBtnPdf, PDFView pdfView, LinearLayout previousBtnPdf,
      ShimmerFrameLayout shimmerTopic, Toolbar toolbarTopicTitlePdf,
      TextView txtDownloadProgress, TextView txtPageNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomLayout = bottomLayout;
    this.cardDownloadProgress = cardDownloadProgress;
    this.circularPgBarDownloadProgress = circularPgBarDownloadProgress;
    this.nextBtnPdf = nextBtnPdf;
    this.pdfView = pdfView;
    this.previousBtnPdf = previousBtnPdf;
    this.shimmerTopic = shimmerTopic;
    this.toolbarTopicTitlePdf = toolbarTopicTitlePdf;
    this.txtDownloadProgress = txtDownloadProgress;
    this.txtPageNo = txtPageNo;
  }

  @NonNull
  public static ActivityTopicPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicPdfBinding>inflateInternal(inflater, R.layout.activity_topic_pdf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTopicPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicPdfBinding>inflateInternal(inflater, R.layout.activity_topic_pdf, null, false, component);
  }

  /**
   * The view should be the root of an activity_topic_pdf layout, because the overload below casts
   * the result to this type.
   */
  public static ActivityTopicPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicPdfBinding)bind(component, view, R.layout.activity_topic_pdf);
  }
}
