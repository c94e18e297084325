/*
 * Holds the concrete binding for a playback speed row: it maps the views, tracks dirty bits, and
 * shows a PlaybackSpeedModel's title and active state. The constructor maps four slots and calls
 * invalidateAll, and setModel marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under a lock, then writes the icon and title when 0x1 or 0x2 was set. A null
 * title is shown as an empty string.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;

public class RowItemPlaybackSpeedBindingImpl extends RowItemPlaybackSpeedBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // itemLayout has an id but no binding tag, so it is placed in slot 3 by id.
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.itemLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public RowItemPlaybackSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the icon, 2 the title, and 3 itemLayout from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RowItemPlaybackSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgPlaybackSpeedIcon.setTag(null);
        // The root container is kept in its own field here, because the base class has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPlaybackSpeedTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass fills the views even while the model is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2, which passes the 0x3 check on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable id is handled. Other ids return false.
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.PlaybackSpeedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.PlaybackSpeedModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. A setModel right after construction leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one lock means that a model set during the pass
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        boolean modelPlaybackTitleIsNull = false;
        java.lang.String modelPlaybackTitle = null;
        java.lang.String modelPlaybackTitleText = null;
        com.evriro.mycoursemodule.data.PlaybackSpeedModel model = mModel;

        // With a null model, the title stays null, so the text is "", and both adapters still
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.playbackTitle
                    modelPlaybackTitle = model.getPlaybackTitle();
                }


                // read model.playbackTitle == null
                modelPlaybackTitleIsNull = modelPlaybackTitle == null;
            // Records the null branch in the local bits as 0x8 (null) or 0x4 (not null). These
            // bits match the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPlaybackTitleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.playbackTitle == null ? "" : model.playbackTitle
                modelPlaybackTitleText = modelPlaybackTitleIsNull ? "" : modelPlaybackTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon adapter decides from the whole model, which may be null.
            com.evriro.mycoursemodule.course.BindingAdapterKt.setActiveInactiveSpeedIcon(this.imgPlaybackSpeedIcon, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlaybackSpeedTitle, modelPlaybackTitleText);
            // Runs after the title text is set. If it changes the same text, its value is the one
            // that remains.
            com.evriro.mycoursemodule.course.BindingAdapterKt.setActiveInactiveSpeedText(this.txtPlaybackSpeedTitle, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.playbackTitle == null ? "" : model.playbackTitle (false)
        flag 3 (0x8L): model.playbackTitle == null ? "" : model.playbackTitle (true)
    flag mapping end*/
}
