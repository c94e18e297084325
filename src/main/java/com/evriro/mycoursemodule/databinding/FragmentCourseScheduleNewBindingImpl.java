/*
 * Concrete binding for the course-schedule layout. It has no binding expressions, so the
 * dirty-flag cycle runs but executeBindings sets no views. The root RelativeLayout is at slot 0
 * and the RecyclerView, found by id, at slot 1. setModel only stores the model: it sets no dirty
 * bit and requests no rebind.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class FragmentCourseScheduleNewBindingImpl extends FragmentCourseScheduleNewBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and placed at slot 1 of the bindings array.
        sViewsWithIds.put(R.id.rvCourseChapterList, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1;

    public FragmentCourseScheduleNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: slot 0 for the root, slot 1 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentCourseScheduleNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a pass. That pass only clears the bit, after which
        // hasPendingBindings returns false.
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
        // Unlike the overview binding, this leaves mDirtyFlags unchanged, so hasPendingBindings is
        // unaffected by a new model.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock is the whole effect of a binding pass for this layout.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
