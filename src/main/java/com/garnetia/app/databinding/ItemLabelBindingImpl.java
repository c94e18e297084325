/*
 * Sets a label row's category name from a LabelModel. The constructor maps three view slots and
 * clears the tags on the two views found by tag. setModel or setVariable stores the model, sets a
 * dirty bit and requests a rebind. executeBindings passes the model to a label-text adapter for
 * the name view only. The view-all text is found by id and is exposed to callers but not bound
 * here.
 */
package com.garnetia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garnetia.R;
import com.garnetia.models.LabelModel;

public class ItemLabelBindingImpl extends ItemLabelBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viewAllTv is found by its id and stored in slot 2. Slots 0 and 1 are found by tag
        // instead.
        sViewsWithIds.put(R.id.viewAllTv, 2);
    }

    public ItemLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container, the name text and the view-all text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the two views found by tag have their tags cleared. viewAllTv keeps its own tag.
        this.itemView.setTag(null);
        this.txtBrowseCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it lies inside the 0x3 mask used by
                // executeBindings.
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
        // Variable id 2 is the model. Other ids return false.
        if (2 == variableId) {
            setModel((LabelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LabelModel Model) {
        // The field is assigned before the dirty bit is set, so the pending bind reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetia.models.LabelModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a new model or a full rebind. The adapter receives the model itself, which
            // may be null.
            com.garnetia.dashboard.home.BindingAdapterKt.setLabelText(this.txtBrowseCategoryName, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
