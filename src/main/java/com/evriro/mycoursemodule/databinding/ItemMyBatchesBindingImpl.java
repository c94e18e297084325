/*
 * Binds one MyBatche value to a card row holding an image and two text views. setModel and
 * invalidateAll set a bit in mDirtyFlags and ask the base binding for a rebind. executeBindings
 * later copies and clears those bits under the object lock, reads the model, and pushes the image
 * address and the texts into the views in one pass. A null model, or a null nested value, gives an
 * empty string for the title and the image, while the category name is passed on exactly as read.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class ItemMyBatchesBindingImpl extends ItemMyBatchesBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the inner layout, which is found by its id, slot 4 of the array that mapBindings
        // fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    @NonNull
    public final android.widget.TextView txtCatName;
    // 0x1: model changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemMyBatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the root view: 0 is the root card, 1 to 3 the image
        // and the two texts, and 4 the inner layout named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemMyBatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping leaves no binding markers on the child views; setRootTag
        // then ties this binding to the root view so it can be looked up from that view.
        this.imgBatches.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.txtCatName = (android.widget.TextView) bindings[3];
        this.txtCatName.setTag(null);
        this.txtBatchesTitle.setTag(null);
        setRootTag(root);
        // Marks the whole item dirty, so the first executeBindings fills every view even if no
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; this is harmless because 0x2
                // alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1 before the
            // constructor reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the model variable belongs to this layout; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.MyBatche) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.MyBatche Model) {
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.model in addition to scheduling the view update.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with a local field count of 0, so no observable fields are tracked and
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock that setModel uses, so a setModel
        // arriving during this pass sets a fresh bit and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evriro.mycoursemodule.data.MyBatche Model = mModel;
        boolean modelVcourseImageIsNull = false;
        java.lang.String modelVcourseImage = null;
        java.lang.String modelCatName = null;
        java.lang.String modelVcourseImageOrEmpty = null;
        com.evriro.mycoursemodule.data.VcourseX modelVcourse = null;
        java.lang.String modelGetTitle = null;
        boolean modelGetTitleIsNull = false;
        java.lang.String modelGetTitleOrEmpty = null;

        // Only bits 0x1 and 0x2 are tested; with neither set, the method writes nothing to the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    modelVcourse = Model.getVcourse();
                    modelGetTitle = Model.getGetTitle();
                    modelCatName = Model.getCatName();
                }
                // With no nested course the image stays null and is later turned into an empty
                // string.
                if (modelVcourse != null) {
                    modelVcourseImage = modelVcourse.getImage();
                }

                modelGetTitleIsNull = modelGetTitle == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGetTitleIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                modelVcourseImageIsNull = modelVcourseImage == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelVcourseImageIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // null values are shown as empty text
                modelVcourseImageOrEmpty = modelVcourseImageIsNull ? "" : modelVcourseImage;
                modelGetTitleOrEmpty = modelGetTitleIsNull ? "" : modelGetTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evriro.mycoursemodule.course.BindingAdapterKt.setBatchImage(this.imgBatches, modelVcourseImageOrEmpty);
            // The category name gets no empty-string default, so a null model passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCatName, modelCatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBatchesTitle, modelGetTitleOrEmpty);
        }
    }
}
