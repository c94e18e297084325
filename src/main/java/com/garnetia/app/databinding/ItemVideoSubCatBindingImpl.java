/*
 * Fills the name TextView of a video sub-category row from a VideoSubCatModel. Construction maps
 * the two views, clears their tags and calls invalidateAll. setModel and invalidateAll set bits
 * 0x1 and 0x2 in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * then writes the model's name to txtName, or null when there is no model.
 */
package com.garnetia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemVideoSubCatBindingImpl extends ItemVideoSubCatBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtName;

    public ItemVideoSubCatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 2 views: index 0 is the root LinearLayout passed to the superclass, and
        // index 1 is txtName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemVideoSubCatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemView.setTag(null);
        this.txtName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, so only the refresh-all bit
                // 0x2 remains; either bit alone passes the 0x3 test in executeBindings.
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
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((com.garnetia.models.VideoSubCatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garnetia.models.VideoSubCatModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: starting from 0, setModel leaves 0x1, and 0x1 & 0x3 is 1, so the next pass
            // rewrites txtName.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a setModel that races with this
            // pass sets its bit again and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNameString = null;
        com.garnetia.models.VideoSubCatModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelNameString = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, modelNameString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
