/*
 * Binds one Course to the course list card: an image, the title, the category text, a circular
 * progress bar with a percent label, and a package label. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock,
 * reads the course once, and writes every view in one pass. The purchase flag decides whether the
 * progress views are shown, and the nested course's package flag decides whether the package label
 * takes up any space.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class ItemMyCoursesBindingImpl extends ItemMyCoursesBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id, so they get slots 7 and 8 of the nine-slot array.
        sViewsWithIds.put(R.id.itemLayout, 7);
        sViewsWithIds.put(R.id.relCourseProgress, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView txtPackageLabel;
    // 0x1: model changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ItemMyCoursesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are: 0 root card, 1 image, 2 title, 3 category text, 4 progress bar, 5
        // percent text, 6 package label, and 7 and 8 the two layouts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemMyCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.circularPgBar.setTag(null);
        this.imgCourse.setTag(null);
        // The package label has no field in the base binding, so this class reads it from slot 6
        // and keeps it here.
        this.txtPackageLabel = (android.widget.TextView) bindings[6];
        this.txtPackageLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.txtCourseProgress.setTag(null);
        this.txtCourseTitle.setTag(null);
        this.txtSubCourses.setTag(null);
        setRootTag(root);
        // Starting at 0x2 forces the first pass to fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough for the 0x3 test in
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
        // Only the model variable is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.Course) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.Course Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the lock so that it cannot race with the copy-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setModel that arrives after this point sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evriro.mycoursemodule.data.Course Model = mModel;
        boolean isPackage = false;
        java.lang.String modelGetTopicCompletedProgressPercentText = null;
        int modelVcourseIsPackageVisibility = 0;
        int modelPurchasedVisibility = 0;
        java.lang.String modelCatName = null;
        boolean modelPurchased = false;
        boolean modelGetTitleIsNull = false;
        java.lang.String modelGetTitle = null;
        com.evriro.mycoursemodule.data.Vcourse modelVcourse = null;
        int modelGetTopicCompletedProgressPercent = 0;

        // With neither 0x1 nor 0x2 set, nothing below runs and the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model keeps the defaults: no nested course, a null title and category,
                // progress 0, and not purchased.
                if (Model != null) {
                    modelVcourse = Model.getVcourse();
                    modelGetTitle = Model.getGetTitle();
                    modelCatName = Model.getCatName();
                    modelGetTopicCompletedProgressPercent = Model.getGetTopicCompletedProgressPercent();
                    modelPurchased = Model.isPurchased();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPurchased) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // isPackage stays false when the nested course is null, which hides the package
                // label.
                if (modelVcourse != null) {
                    isPackage = modelVcourse.isPackage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isPackage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                modelGetTitleIsNull = modelGetTitle == null;
                // The integer becomes text by concatenation: 45 gives "45%", and a null model
                // gives "0%".
                modelGetTopicCompletedProgressPercentText = modelGetTopicCompletedProgressPercent + "%";
                // progress views stay invisible until the course is purchased
                modelPurchasedVisibility = ((modelPurchased) ? (View.VISIBLE) : (View.INVISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGetTitleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // GONE removes the label from the layout, while the progress views use INVISIBLE
                // and still keep their space.
                modelVcourseIsPackageVisibility = ((isPackage) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null title is shown as an empty string in both the title view and the image's
            // content description.
            if (modelGetTitleIsNull) {
                modelGetTitle = "";
            }
        }
        else {
            // This branch runs only when no update happens, and then the title is not used.
            modelGetTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The progress value is written whatever the purchase state; only the visibility of
            // the progress views depends on it.
            com.evriro.mycoursemodule.course.BindingAdapterKt.courseProgressMyLibrary(this.circularPgBar, modelGetTopicCompletedProgressPercent);
            this.circularPgBar.setVisibility(modelPurchasedVisibility);
            // Receives the whole nested course, which may be null.
            com.evriro.mycoursemodule.course.BindingAdapterKt.setMyCourseImage(this.imgCourse, modelVcourse);
            this.txtPackageLabel.setVisibility(modelVcourseIsPackageVisibility);
            this.txtCourseProgress.setVisibility(modelPurchasedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseProgress, modelGetTopicCompletedProgressPercentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseTitle, modelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubCourses, modelCatName);
        }
        // View.setContentDescription exists from API level 4, so the call is skipped for older
        // build levels.
        if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            if ((dirtyFlags & 0x3L) != 0) {
                // The image is described by the same text as the title view.
                this.imgCourse.setContentDescription(modelGetTitle);
            }
        }
    }
}
