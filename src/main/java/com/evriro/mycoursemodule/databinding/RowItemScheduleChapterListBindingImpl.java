/*
 * Holds the concrete binding for a schedule chapter row: it maps eleven view slots, tracks dirty
 * bits, and shows a ChapterModel's title and progress. The constructor maps the views and calls
 * invalidateAll, and setModel marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under a lock, then, when 0x1 or 0x2 was set, updates the progress bar, the
 * title, the progress text and the arrow's content description. The serial number, tag, layout and
 * guideline views are only held as references and are never written here.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;

public class RowItemScheduleChapterListBindingImpl extends RowItemScheduleChapterListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 10 are views found by their ids. Slots 0 to 4 come from binding tags in the
        // layout.
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.itemLayout, 5);
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.imgSerialNo, 6);
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.txtFreeDemoTag, 7);
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.txtLiveClassTag, 8);
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.relCourseProgress, 9);
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.guideLine, 10);
    }

    public RowItemScheduleChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An 11-slot array, for example slot 0 for the root CardView and slot 10 for the
        // guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RowItemScheduleChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must line up with the base constructor's parameter order. For example,
        // bindings[2] is the progress bar and bindings[4] is the arrow image.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Only the tagged views are cleared here. The views found by id have no binding tags.
        this.circularPgBar.setTag(null);
        this.imgArrowForward.setTag(null);
        this.rootLayout.setTag(null);
        this.txtChapterTitle.setTag(null);
        this.txtCourseProgress.setTag(null);
        setRootTag(root);
        // The full-refresh bit ensures the first pass writes every bound view, whether or not a
        // model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2. Since 0x2 & 0x3 is nonzero, the next pass rebinds.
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
        // Returns false for any other variable id and changes nothing.
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.ChapterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.ChapterModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full refresh. Either bit triggers the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered for this row.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under one lock keeps the bits from concurrent setModel calls.
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitle = null;
        java.lang.String modelGetTitleText = null;
        boolean modelGetTitleIsNull = false;
        com.evriro.mycoursemodule.data.ChapterModel model = mModel;

        // When neither 0x1 nor 0x2 is set, all views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null model, modelGetTitle stays null. The title view then gets "", and the
                // arrow's description gets null.
                if (model != null) {
                    // read model.getTitle
                    modelGetTitle = model.getGetTitle();
                }


                // read model.getTitle == null
                modelGetTitleIsNull = modelGetTitle == null;
            // Records the null result of the title check in the local bits, 0x8 for null and 0x4
            // for not null.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGetTitleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.getTitle == null ? "" : model.getTitle
                modelGetTitleText = modelGetTitleIsNull ? "" : modelGetTitle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both progress adapters receive the whole model, which may be null, and work out what
            // to show on their own.
            com.evriro.mycoursemodule.course.BindingAdapterKt.chapterProgressHorizontal(this.circularPgBar, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapterTitle, modelGetTitleText);
            com.evriro.mycoursemodule.course.BindingAdapterKt.chapterProgressToDisplay(this.txtCourseProgress, model);
            // The content description uses the raw title, not the "" substitute, so a null title
            // sets a null description. It is only set when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imgArrowForward.setContentDescription(modelGetTitle);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.getTitle == null ? "" : model.getTitle (false)
        flag 3 (0x8L): model.getTitle == null ? "" : model.getTitle (true)
    flag mapping end*/
}
