/*
 * Binds one Package to a card row that shows an image, a title and a test count. setModel and
 * invalidateAll set a bit in mDirtyFlags and ask for a rebind. executeBindings copies and clears
 * the bits under the lock, reads the title and the nested package details, and writes the image,
 * its content description and the texts in one pass. A null title or image becomes an empty
 * string, and a missing nested package gives a count of 0.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class ItemPackageListBindingImpl extends ItemPackageListBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The inner layout is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.itemLayout, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    // 0x1: model changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemPackageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 root card, 1 image, 2 title, 3 test count, and 4 the inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemPackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgPackage.setTag(null);
        // The root card has no field in the base binding and is kept only here.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.txtPackageTitle.setTag(null);
        this.txtTotalTestsCount.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone passes the 0x3 test.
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
        // Any id other than the model returns false and leaves state untouched.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.Package) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.Package Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the change is not lost in a
            // running pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setModel arriving after this copy sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evriro.mycoursemodule.data.Package Model = mModel;
        boolean modelGetTitleIsNull = false;
        int modelPackageXPapersCount = 0;
        java.lang.String modelPackageXImage = null;
        java.lang.String modelPackageXImageOrEmpty = null;
        boolean modelPackageXImageIsNull = false;
        java.lang.String modelGetTitle = null;
        com.evriro.mycoursemodule.data.PackageX modelPackageX = null;
        java.lang.String modelGetTitleOrEmpty = null;

        // Only bits 0x1 and 0x2 matter; with neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Model != null) {
                    modelGetTitle = Model.getGetTitle();
                    modelPackageX = Model.getPackageX();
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

                // The image and the count both come from the nested package; when it is null the
                // image stays null and the count stays 0.
                if (modelPackageX != null) {
                    modelPackageXImage = modelPackageX.getImage();
                    modelPackageXPapersCount = modelPackageX.getPapersCount();
                }

                modelPackageXImageIsNull = modelPackageXImage == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPackageXImageIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // null values are shown as empty text
                modelGetTitleOrEmpty = modelGetTitleIsNull ? "" : modelGetTitle;
                // Example: a nested package with a null image and 12 papers sends "" to
                // loadPackageImg and 12 to myCourseTotalTestCount.
                modelPackageXImageOrEmpty = modelPackageXImageIsNull ? "" : modelPackageXImage;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setContentDescription needs API level 4, so the call is skipped for older build
            // levels.
            if(getBuildSdkInt() >= 4) {
                this.imgPackage.setContentDescription(modelGetTitleOrEmpty);
            }
            com.evriro.mycoursemodule.course.BindingAdapterKt.loadPackageImg(this.imgPackage, modelPackageXImageOrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPackageTitle, modelGetTitleOrEmpty);
            // The count is passed as a raw int, and its display is left to the adapter.
            com.evriro.mycoursemodule.course.BindingAdapterKt.myCourseTotalTestCount(this.txtTotalTestsCount, modelPackageXPapersCount);
        }
    }
}
