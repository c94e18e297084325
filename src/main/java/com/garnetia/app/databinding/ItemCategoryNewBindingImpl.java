/*
 * Fills a category card from an OverFlowMenuModel. The constructor finds five views (the card, an
 * inner container, an image and two text views), clears their tags and schedules a full bind.
 * setModel or setVariable stores the model and sets a dirty bit. executeBindings then writes the
 * name and subcategory text, sets the image, and applies the selection look to the inner
 * container. The model is not observed for field changes, so changes inside the same model object
 * show only after setModel or invalidateAll is called.
 */
package com.garnetia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetia.models.OverFlowMenuModel;

public class ItemCategoryNewBindingImpl extends ItemCategoryNewBinding  {

    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;

    public ItemCategoryNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so mapBindings fills all five slots from tagged views alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemCategoryNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.catDescTv.setTag(null);
        this.catImg.setTag(null);
        this.catTitle.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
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
            setModel((OverFlowMenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OverFlowMenuModel Model) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.garnetia.models.OverFlowMenuModel model = mModel;
        java.lang.String modelSubCatStr = null;

        // 0x3 matches either a new model or a full rebind. Both cases re-read the same two
        // strings.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both strings stay null and are passed on as null.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.subCatStr
                    modelSubCatStr = model.getSubCatStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.catDescTv, modelSubCatStr);
            // The image and selection adapters receive the whole model, which may be null, rather
            // than single properties.
            com.garnetia.dashboard.home.BindingAdapterKt.setCatimage(this.catImg, model);
            TextViewBindingAdapter.setText(this.catTitle, modelName);
            com.garnetia.dashboard.home.BindingAdapterKt.setSelection(this.mboundView1, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
