/*
 * Shows one enrolled CourseModel as a card with a rounded image and a title. The constructor maps
 * four views, three by binding tag and itemLayout through the sViewsWithIds id table, clears the
 * tags and calls invalidateAll. setModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits and turns a missing title into an empty string. It
 * uses that string as both the text and the image's content description, and passes the model as
 * is to setCourseImageUrl.
 */
package com.garnetia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetia.R;

public class RowItemEnrolledCourseListBindingImpl extends RowItemEnrolledCourseListBinding  {

    /**
     * Maps the view id of itemLayout to slot 3 of the binding array, for a view that is found by
     * id rather than by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 3);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public RowItemEnrolledCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the mapped array: 0 card root, 1 image, 2 title text, 3 itemLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RowItemEnrolledCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views found by binding tag have their tags cleared; itemLayout's tag is left as
        // it is.
        this.imgEnrolledCourse.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.txtEnrolledCourse.setTag(null);
        setRootTag(root);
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
            setModel((com.garnetia.data.CourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garnetia.data.CourseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending 0x2 from invalidateAll is kept.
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
        boolean titleIsNull = false;
        java.lang.String titleText = null;
        com.garnetia.data.CourseModel model = mModel;
        java.lang.String modelGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // read model != null ? model.gettitle : null
            modelGetTitle = ((model) != (null)) ? model.getGetTitle() : null;


            // read model != null ? model.gettitle : null == null
            titleIsNull = (modelGetTitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read model != null ? model.gettitle : null == null ? "" : model.gettitle
            titleText = ((titleIsNull) ? ("") : (modelGetTitle));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.imgEnrolledCourse.setContentDescription(titleText);
            }
            // This receives the model even when it is null, so any null handling for the image
            // lies inside setCourseImageUrl.
            com.garnetia.dashboard.home.BindingAdapterKt.setCourseImageUrl(this.imgEnrolledCourse, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEnrolledCourse, titleText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.gettitle != null
        flag 3 (0x8L): model.gettitle == null
    flag mapping end*/
}
