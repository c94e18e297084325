/*
 * Fills the popular course row from a CourseModel whenever the model is replaced or the row is
 * invalidated. The constructor resolves views into slots, clears their tags and schedules a first
 * refresh. setModel stores the model, raises bit 0x1 and requests a rebind. executeBindings takes
 * and clears mDirtyFlags under the lock and then writes the views. The title feeds the image's
 * content description and the course name. The category string fills the sub-course text. Image
 * and both price texts go through BindingAdapterKt helpers with the whole model.
 */
package com.garnetia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetia.R;
import com.garnetia.dashboard.home.BindingAdapterKt;
import com.garnetia.data.CourseModel;

public class RowItemPopularCoursesBindingImpl extends RowItemPopularCoursesBinding  {

    /**
     * Maps view ids to slots 6 and 7; the item layout and play icon are only held as references
     * and never written during a refresh.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 6);
        sViewsWithIds.put(com.garnetia.app.R.id.imgPlayCourse, 7);
    }
    @NonNull
    public final CardView mboundView0;

    public RowItemPopularCoursesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 to 7, read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RowItemPopularCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Views from slots 1 to 5 and the card in slot 0 are the ones bound later; their tags are
        // reset once stored, while the play icon found by id keeps its tag.
        this.imgPopularCourse.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPopularCourse.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceMain.setTag(null);
        this.txtSubCourses.setTag(null);
        setRootTag(root);
        // Ensures one refresh happens even if no model is ever set, binding all views with a null
        // model.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2 only, which the mask 0x3 in executeBindings treats as refresh
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True between any change or invalidation and the next executeBindings, which zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 goes to setModel and returns true; other ids return false untouched, and a
     * non-null value that is not a CourseModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            setModel((CourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Model is stored before bit 0x1 is raised so the triggered refresh reads it. Example: flags
     * 0x2 after construction become 0x3, and 0x3 & 0x3 != 0 makes the next pass bind all views.
     */
    @Override
    public void setModel(@Nullable CourseModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 2, then requests the rebind that runs
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field count 0 means no observed fields, so no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock means a model set during the view updates raises a fresh
        // bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelGetTitle = null;
        String modelGetTitleNullSubtxtEmpty = null;
        // Single read so all views in this pass use one model.
        CourseModel model = mModel;
        String modelCatCommaSepStr = null;
        boolean modelGetTitleNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both the title and the category string null.
                if (model != null) {
                    // read model.getGetTitle()
                    modelGetTitle = model.getGetTitle();
                    // read model.catCommaSepStr
                    modelCatCommaSepStr = model.getCatCommaSepStr();
                }


                // read (model.getGetTitle()) == null
                modelGetTitleNull = (modelGetTitle) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGetTitleNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (model.getGetTitle()) == null ? "" : model.getGetTitle()
                modelGetTitleNullSubtxtEmpty = ((modelGetTitle) == null) ? "" : modelGetTitle;
        }
        // Either bit 0x1 or 0x2 refreshes every view; with no bits the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // Content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imgPopularCourse.setContentDescription(modelGetTitleNullSubtxtEmpty);
            }
            BindingAdapterKt.setCourseImageUrl(this.imgPopularCourse, model);
            // Example: a null title shows an empty string, while "Physics" shows "Physics".
            TextViewBindingAdapter.setText(this.txtPopularCourse, modelGetTitleNullSubtxtEmpty);
            BindingAdapterKt.setCoursePrice(this.txtPrice, model);
            BindingAdapterKt.setCoursePriceMain(this.txtPriceMain, model);
            // The category string is passed as read, possibly null, without the empty-string
            // substitution used for the title.
            TextViewBindingAdapter.setText(this.txtSubCourses, modelCatCommaSepStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
