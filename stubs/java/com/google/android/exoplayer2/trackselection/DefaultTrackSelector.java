// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.trackselection;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import com.google.android.exoplayer2.source.TrackGroupArray;

/** Keeps the parameters the app sets and gives them back. */
public class DefaultTrackSelector extends MappingTrackSelector {
  private Parameters parameters = new ParametersBuilder().build();

  public DefaultTrackSelector() {}

  /**
   * The factory is ignored here; ExoPlayer's selector uses it to build the track selection for
   * each renderer.
   */
  public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {}

  public Parameters getParameters() {
    return parameters;
  }

  public void setParameters(Parameters parameters) {
    this.parameters = parameters;
  }

  public void setParameters(ParametersBuilder builder) {
    this.parameters = builder.build();
  }

  /** Renderers switched off and track overrides, by renderer index (one track-group set each here). */
  public static final class Parameters implements Parcelable {
    private final SparseBooleanArray rendererDisabled;
    private final SparseArray<SelectionOverride> overrides;

    Parameters(SparseBooleanArray rendererDisabled, SparseArray<SelectionOverride> overrides) {
      this.rendererDisabled = rendererDisabled;
      this.overrides = overrides;
    }

    public boolean getRendererDisabled(int rendererIndex) {
      return rendererDisabled.get(rendererIndex);
    }

    /**
     * The groups argument is ignored here, unlike ExoPlayer, which gives back an override only for
     * the same TrackGroupArray it was set with.
     */
    public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
      return overrides.get(rendererIndex);
    }

    public ParametersBuilder buildUpon() {
      return new ParametersBuilder(rendererDisabled.clone(), overrides.clone());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Only the disabled flags and overrides are written, each as a count and then its entries;
      // createFromParcel must read them back in this same order.
      dest.writeInt(rendererDisabled.size());
      for (int i = 0; i < rendererDisabled.size(); i++) {
        dest.writeInt(rendererDisabled.keyAt(i));
        dest.writeInt(rendererDisabled.valueAt(i) ? 1 : 0);
      }
      dest.writeInt(overrides.size());
      for (int i = 0; i < overrides.size(); i++) {
        dest.writeInt(overrides.keyAt(i));
        dest.writeInt(overrides.valueAt(i).groupIndex);
        dest.writeIntArray(overrides.valueAt(i).tracks);
      }
    }

    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
      @Override
      public Parameters createFromParcel(Parcel in) {
        SparseBooleanArray disabled = new SparseBooleanArray();
        for (int n = in.readInt(); n > 0; n--) disabled.put(in.readInt(), in.readInt() == 1);
        SparseArray<SelectionOverride> overrides = new SparseArray<>();
        for (int n = in.readInt(); n > 0; n--) {
          int renderer = in.readInt();
          int group = in.readInt();
          overrides.put(renderer, new SelectionOverride(group, in.createIntArray()));
        }
        return new Parameters(disabled, overrides);
      }

      @Override
      public Parameters[] newArray(int size) {
        return new Parameters[size];
      }
    };
  }

  public static final class ParametersBuilder {
    private final SparseBooleanArray rendererDisabled;
    private final SparseArray<SelectionOverride> overrides;

    public ParametersBuilder() {
      this(new SparseBooleanArray(), new SparseArray<>());
    }

    ParametersBuilder(SparseBooleanArray rendererDisabled, SparseArray<SelectionOverride> overrides) {
      this.rendererDisabled = rendererDisabled;
      this.overrides = overrides;
    }

    public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
      rendererDisabled.put(rendererIndex, disabled);
      return this;
    }

    /**
     * Here the groups argument is not stored, so a later override for the same renderer replaces
     * this one whatever its groups.
     */
    public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
      overrides.put(rendererIndex, override);
      return this;
    }

    public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
      overrides.remove(rendererIndex);
      return this;
    }

    public Parameters build() {
      return new Parameters(rendererDisabled.clone(), overrides.clone());
    }
  }

  public static final class SelectionOverride {
    public final int groupIndex;
    public final int[] tracks;

    public SelectionOverride(int groupIndex, int... tracks) {
      this.groupIndex = groupIndex;
      this.tracks = tracks;
    }
  }
}
