/*
 * Connects the payment screen's views and its one variable, a CourseModel, to the layout. The
 * constructor collects the views into slots. invalidateAll and setCourseModel set dirty bits and
 * ask for a rebind, and executeBindings later writes the amount through the courseAmountPayable
 * adapter. Bit 0x1 means the model changed and bit 0x2 means everything must be rebound. Both bits
 * live in mDirtyFlags and are only touched under the object's lock, so setters on any thread and
 * the binding pass see one value.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

/**
 * Binds the course's payable amount (courseAmountPayable) into txtAmountPayableValue.
 */
public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, with slot 0 being the
     * root; for example R.id.toolbarPayment lands in slot 1, which the constructor then passes on
     * as the Toolbar.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarPayment, 1);
        sViewsWithIds.put(R.id.cardPaymentOptions, 2);
        sViewsWithIds.put(R.id.linRazorpay, 3);
        sViewsWithIds.put(R.id.linPaytm, 4);
        sViewsWithIds.put(R.id.linCCAvenue, 5);
        sViewsWithIds.put(R.id.txtHavePromoCode, 6);
        sViewsWithIds.put(R.id.relCouponAppliedContainer, 7);
        sViewsWithIds.put(R.id.txtCouponApplied, 8);
        sViewsWithIds.put(R.id.imgRemoveCoupon, 9);
        sViewsWithIds.put(R.id.txtAmountPayableValue, 10);
        sViewsWithIds.put(R.id.txtBuyNowCoursePayment, 11);
        sViewsWithIds.put(R.id.imgRazorpayOption, 12);
        sViewsWithIds.put(R.id.imgPaytmOption, 13);
        sViewsWithIds.put(R.id.imgCcAvenueOption, 14);
    }
    // views
    @NonNull
    public final android.view.View mboundView0;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the root plus the 14 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: slot 2 goes first
        // and slot 1, the toolbar, goes tenth. The 0 means no observable fields are tracked, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with bit 0x2 alone, so the first pass applies the
        // model if one has been set by then.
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
        // Any other id returns false, and a value of the wrong type fails with a
        // ClassCastException at the cast.
        if (BR.courseModel == variableId) {
            setCourseModel((com.evriro.mycoursemodule.data.CourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseModel(@Nullable com.evriro.mycoursemodule.data.CourseModel CourseModel) {
        this.mCourseModel = CourseModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass. With a null model nothing is written and the
        // view keeps its old text. For example, after construction the flags are 0x2, and
        // setCourseModel makes them 0x3; 0x3 & 0x3 is nonzero, so the adapter runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evriro.mycoursemodule.data.CourseModel courseModel = mCourseModel;
        if ((dirtyFlags & 0x3L) != 0 && courseModel != null) {
            com.evriro.mycoursemodule.course.BindingAdapterKt.courseAmountPayable(this.txtAmountPayableValue, courseModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
