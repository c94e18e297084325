/*
 * Keeps typed references to the icon, the container and the title view of the
 * row_item_playback_speed layout, plus a bindable PlaybackSpeedModel. Static inflate and bind
 * methods build an instance from that layout. The concrete subclass overrides setModel to store
 * the model and refresh the views. Callers inflate or bind a row, then call setModel, and the
 * subclass shows the speed title and its active or inactive styling.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.PlaybackSpeedModel;

public abstract class RowItemPlaybackSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlaybackSpeedIcon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView txtPlaybackSpeedTitle;

  /**
   * The current speed entry, returned by getModel. It may be null.
   */
  @Bindable
  public PlaybackSpeedModel mModel;

  public RowItemPlaybackSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlaybackSpeedIcon, LinearLayout itemLayout, TextView txtPlaybackSpeedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlaybackSpeedIcon = imgPlaybackSpeedIcon;
    this.itemLayout = itemLayout;
    this.txtPlaybackSpeedTitle = txtPlaybackSpeedTitle;
  }

  /**
   * Implementations must record the model and request a rebind, so that the icon and title are
   * updated on the next pass.
   */
  public abstract void setModel(@Nullable PlaybackSpeedModel model);

  @Nullable
  public PlaybackSpeedModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates, so the layout is inflated under the given
    // parent and attached if attachToRoot is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attaching is off, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowItemPlaybackSpeedBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component. The view has to be a
    // row_item_playback_speed root for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, with the fixed playback speed layout as the resource.
    return ViewDataBinding.<RowItemPlaybackSpeedBinding>inflateInternal(inflater, R.layout.row_item_playback_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the layout parameters of the root are not resolved against
    // a container.
    return ViewDataBinding.<RowItemPlaybackSpeedBinding>inflateInternal(inflater, R.layout.row_item_playback_speed, null, false, component);
  }

  @Deprecated
  public static RowItemPlaybackSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding for this layout id to the row type.
    return (RowItemPlaybackSpeedBinding)bind(component, view, R.layout.row_item_playback_speed);
  }
}
