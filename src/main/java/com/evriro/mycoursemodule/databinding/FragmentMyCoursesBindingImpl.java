/*
 * Concrete binding for the my-courses layout. Three unnamed containers come from slots 0 to 2, and
 * ten views found by id fill slots 3 to 12. There are no binding expressions, so executeBindings
 * only clears the dirty bits. setModel just stores the model, with no dirty bit and no rebind.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class FragmentMyCoursesBindingImpl extends FragmentMyCoursesBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 12. These slot numbers must match the indices read in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myBatchesLayout, 3);
        sViewsWithIds.put(R.id.rvMyBatches, 4);
        sViewsWithIds.put(R.id.myCoursesLayout, 5);
        sViewsWithIds.put(R.id.rvMyCourses, 6);
        sViewsWithIds.put(R.id.testSeriesLayout, 7);
        sViewsWithIds.put(R.id.packagesRv, 8);
        sViewsWithIds.put(R.id.shimmerViewMyCourses, 9);
        sViewsWithIds.put(R.id.noCoursesLayout, 10);
        sViewsWithIds.put(R.id.gotToCoursesBtn, 11);
        sViewsWithIds.put(R.id.gotToTestSeriesBtn, 12);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView1 and mboundView2 are unnamed containers held at slots 1 and 2; their tags are
     * cleared in the constructor and nothing else touches them.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    public long mDirtyFlags = -1;

    public FragmentMyCoursesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slots 0 to 12, covering the highest mapped index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentMyCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of FragmentMyCoursesBinding. For example, slot 11
        // is the Button gotToCoursesBtn and slot 9 is the ShimmerFrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a pass, which only clears the bit.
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
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.CourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.CourseModel Model) {
        // No dirty bit and no notifyPropertyChanged, so nothing on screen changes; getModel simply
        // returns this value.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock is all a binding pass does here, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
