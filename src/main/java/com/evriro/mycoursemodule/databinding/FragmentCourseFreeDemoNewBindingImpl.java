/*
 * Concrete binding for fragment_course_free_demo_new. The constructor maps a 3-slot view array
 * (root NestedScrollView at 0, cardTitle at 1, rvFreeDemoList at 2) and passes the last two up.
 * setVariable routes the BR.model id to setModel, which keeps the CourseModel in mModel.
 * executeBindings reads no variable and only resets the dirty flags, so no view is updated from
 * the model here.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class FragmentCourseFreeDemoNewBindingImpl extends FragmentCourseFreeDemoNewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardTitle, 1);
        sViewsWithIds.put(R.id.rvFreeDemoList, 2);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCourseFreeDemoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the two ids in sViewsWithIds plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentCourseFreeDemoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero dirty flag and schedules a rebind, so hasPendingBindings is true until
        // executeBindings resets it to 0.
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
        // Any other id returns false, which tells callers the variable does not belong to this
        // layout.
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
        // Only stores the value: no dirty flag is set and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
