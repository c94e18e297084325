/*
 * Keeps typed references to the views of the row_item_schedule_chapter_list layout, such as the
 * progress bar, title, tags and arrow, plus a bindable ChapterModel. Static inflate and bind
 * methods create an instance from the layout. The view fields are set once in the constructor.
 * Showing the chapter is left to the subclass, whose setModel stores the model and triggers a
 * rebind. Callers inflate or bind a row and then pass the ChapterModel for that position.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.ChapterModel;

public abstract class RowItemScheduleChapterListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circularPgBar;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgArrowForward;

  @NonNull
  public final TextView imgSerialNo;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RelativeLayout relCourseProgress;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView txtChapterTitle;

  @NonNull
  public final TextView txtCourseProgress;

  @NonNull
  public final TextView txtFreeDemoTag;

  @NonNull
  public final TextView txtLiveClassTag;

  /**
   * The chapter currently bound, as returned by getModel. It may be null.
   */
  @Bindable
  public ChapterModel mModel;

  public RowItemScheduleChapterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar circularPgBar, Guideline guideLine, ImageView imgArrowForward,
      TextView imgSerialNo, ConstraintLayout itemLayout, RelativeLayout relCourseProgress,
      CardView rootLayout, TextView txtChapterTitle, TextView txtCourseProgress,
      TextView txtFreeDemoTag, TextView txtLiveClassTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularPgBar = circularPgBar;
    this.guideLine = guideLine;
    this.imgArrowForward = imgArrowForward;
    this.imgSerialNo = imgSerialNo;
    this.itemLayout = itemLayout;
    this.relCourseProgress = relCourseProgress;
    this.rootLayout = rootLayout;
    this.txtChapterTitle = txtChapterTitle;
    this.txtCourseProgress = txtCourseProgress;
    this.txtFreeDemoTag = txtFreeDemoTag;
    this.txtLiveClassTag = txtLiveClassTag;
  }

  /**
   * Implementations must store the chapter and request a rebind, so that the title, progress and
   * arrow description are refreshed.
   */
  public abstract void setModel(@Nullable ChapterModel model);

  @Nullable
  public ChapterModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowItemScheduleChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The layout is inflated under the parent and attached
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemScheduleChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must add the root CardView to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowItemScheduleChapterListBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component. It must be this layout's root for
    // the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemScheduleChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end at this call, which is tied to row_item_schedule_chapter_list.
    return ViewDataBinding.<RowItemScheduleChapterListBinding>inflateInternal(inflater, R.layout.row_item_schedule_chapter_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemScheduleChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and no attach.
    return ViewDataBinding.<RowItemScheduleChapterListBinding>inflateInternal(inflater, R.layout.row_item_schedule_chapter_list, null, false, component);
  }

  @Deprecated
  public static RowItemScheduleChapterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general binding for the layout id, and this narrows it to the chapter
    // row type.
    return (RowItemScheduleChapterListBinding)bind(component, view, R.layout.row_item_schedule_chapter_list);
  }
}
