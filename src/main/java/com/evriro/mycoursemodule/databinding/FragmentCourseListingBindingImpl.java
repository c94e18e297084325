/*
 * Concrete binding for fragment_course_listing that resolves its views once in the constructor and
 * tracks pending rebinds through mDirtyFlags. mapBindings fills a 7-slot array. Slots 0 to 2 hold
 * the root ConstraintLayout, a LinearLayout and a RelativeLayout found by layout tags, and slots 3
 * to 6 hold the views listed in sViewsWithIds. The tagged containers are kept in mboundView fields
 * here, while the id views go to the parent. setVariable accepts only BR.viewModel, and
 * executeBindings just clears the flags.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class FragmentCourseListingBindingImpl extends FragmentCourseListingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 3 because slots 0 to 2 hold the containers located by tag.
        sViewsWithIds.put(R.id.rvCourses, 3);
        sViewsWithIds.put(R.id.shimmerView, 4);
        sViewsWithIds.put(R.id.noVideoCoursesLayout, 5);
        sViewsWithIds.put(R.id.testSeriesBtn, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public FragmentCourseListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentCourseListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.mlsdev.animatedrv.AnimatedRecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        // Each tag read by mapBindings is cleared once its view is stored.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings returns true until executeBindings runs,
        // because 0x2 is nonzero.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.evriro.mycoursemodule.course.courseListing.CourseListingViewModel) variable);
        }
        else {
            // Any other id yields false and leaves mViewModel unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evriro.mycoursemodule.course.courseListing.CourseListingViewModel ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested, so no view changes
        // when this is called.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields were registered (count 0), so no change is reported.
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
