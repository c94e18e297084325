/*
 * Concrete binding for activity_topic_pdf that locates each view once, at construction, and tracks
 * whether a rebind is pending. Its constructor runs mapBindings over a 12-slot array, using
 * sViewsWithIds for views found by id and layout tags for the root and shimmerTopic. It then
 * passes the slots to the parent constructor. No variables or observable fields exist here, so
 * executeBindings only clears the dirty flags.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.R;

public class ActivityTopicPdfBindingImpl extends ActivityTopicPdfBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because the
     * root and the shimmer view are located by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbarTopicTitlePdf, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.txtPageNo, 5);
        sViewsWithIds.put(R.id.cardDownloadProgress, 6);
        sViewsWithIds.put(R.id.circularPgBarDownloadProgress, 7);
        sViewsWithIds.put(R.id.txtDownloadProgress, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.previousBtnPdf, 10);
        sViewsWithIds.put(R.id.nextBtnPdf, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityTopicPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: index 0 for the root, 1 for shimmerTopic, and 2 to 11 for the ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityTopicPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings read on the root and on shimmerTopic.
        this.mboundView0.setTag(null);
        this.shimmerTopic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets a nonzero flag so hasPendingBindings returns true until executeBindings resets it
        // to 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId and stores nothing, as this class has no variable
        // field.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields were registered (count 0), so no field change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
