/*
 * Binds one OverFlowMenuModel to a row made of a LinearLayout, two TextViews and a checkbox. The
 * constructor collects the four views, clears their tags and calls invalidateAll. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, and if 0x1 or 0x2 is among them it copies the model's name, sub-category text
 * and clickable value into the views.
 */
package com.garnetia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectExamBindingImpl extends ItemSelectExamBinding  {

    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView txtExamName;
    @NonNull
    public final android.widget.TextView txtSubCategory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    public ItemSelectExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array holds 4 views, which the private constructor reads by index: 0 layout,
        // 1 name, 2 sub-category, 3 checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemSelectExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.txtExamName = (android.widget.TextView) bindings[1];
        this.txtExamName.setTag(null);
        this.txtSubCategory = (android.widget.TextView) bindings[2];
        this.txtSubCategory.setTag(null);
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.checkBox.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and narrows it to
        // 0x2 so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A value that is not an OverFlowMenuModel makes this cast throw ClassCastException;
            // null clears the model.
            setModel((com.garnetia.models.OverFlowMenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garnetia.models.OverFlowMenuModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a pending 0x2, and either bit passes the 0x3 test in executeBindings.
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
            // The read and the reset share the lock used by setModel and invalidateAll, so a
            // change made during this pass sets a new bit for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNameString = null;
        boolean modelClickable = false;
        java.lang.String modelSubCatStr = null;
        com.garnetia.models.OverFlowMenuModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: both texts are set to null and the checkbox
                // is unchecked.
                if (model != null) {
                    // read model.name
                    modelNameString = model.getName();
                    // read model.clickable
                    modelClickable = model.getClickable();
                    // read model.subCatStr
                    modelSubCatStr = model.getSubCatStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtExamName, modelNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubCategory, modelSubCatStr);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelClickable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
