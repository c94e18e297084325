/*
 * Holds the concrete row binding for a transaction list item: it maps the layout's views into the
 * fields, tracks what needs rebinding, and copies MyTransactionModel values into the text views.
 * The constructor maps the views and then calls invalidateAll. A later setModel marks the model
 * bit and requests a rebind. Each pass of executeBindings reads and clears the dirty bits under a
 * lock, then writes all the views whenever bit 0x1 or 0x2 was set. The lock guards mDirtyFlags,
 * which is shared between the setters that mark bits and the binding pass that clears them. Any
 * model field that is null is shown as an empty string, except the title and order id, which go
 * through as null.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;

public class RowItemMyTransactionListBindingImpl extends RowItemMyTransactionListBinding  {

    /**
     * Maps the itemLayout view id to slot 8 of the bindings array, because that view is found by
     * its id and not by a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evriro.mycoursemodule.R.id.itemLayout, 8);
    }

    public RowItemMyTransactionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array. Slots 0 to 7 hold views found through their binding
        // tags and slot 8 holds itemLayout, found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RowItemMyTransactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order. For example,
        // bindings[1] is the order id view and bindings[3] is the price view, so changing one
        // index puts values into the wrong TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the mapping step read, so these views no longer carry binding markers.
        this.rootLayout.setTag(null);
        this.txtCourseTitle.setTag(null);
        this.txtOrderId.setTag(null);
        this.txtPaymentDateValue.setTag(null);
        this.txtPaymentOptionValue.setTag(null);
        this.txtPaymentStatusValue.setTag(null);
        this.txtRefreshStatus.setTag(null);
        this.txtTransactionPricePaid.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits with only the full-refresh bit 0x2. The
                // check 0x2 & 0x3 = 0x2 is nonzero, so the next pass rebinds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id returns false and leaves the state
        // alone, and a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.evriro.mycoursemodule.data.MyTransactionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.MyTransactionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending full refresh (0x2) is kept. Either bit passes the
            // 0x3 check in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because no observable fields are registered (the local field count is 0),
        // so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and resets them inside one lock, so a setModel that runs during this
            // pass marks a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPaymentOption = null;
        java.lang.String modelGetCourseTitle = null;
        boolean modelGetTransactionDateIsNull = false;
        boolean modelPaymentOptionIsNull = false;
        java.lang.String modelGetHashTagOrderId = null;
        java.lang.String modelGetTransactionDate = null;
        java.lang.String modelPaymentDateValue = null;
        java.lang.String modelPaymentOptionValue = null;
        com.evriro.mycoursemodule.data.MyTransactionModel model = mModel;

        // A model change (0x1) or a full invalidation (0x2) recomputes every value. With no bit in
        // the 0x3 mask set, the views are left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the model is null, all four strings stay null. In that case the date and
                // payment option later become "" while the title and order id stay null.
                if (model != null) {
                    // read model.paymentOption
                    modelPaymentOption = model.getPaymentOption();
                    // read model.getCourseTitle
                    modelGetCourseTitle = model.getGetCourseTitle();
                    // read model.getHashTagOrderId
                    modelGetHashTagOrderId = model.getGetHashTagOrderId();
                    // read model.getTransactionDate
                    modelGetTransactionDate = model.getGetTransactionDate();
                }


                // read model.getTransactionDate == null
                modelGetTransactionDateIsNull = modelGetTransactionDate == null;
                // read model.paymentOption == null
                modelPaymentOptionIsNull = modelPaymentOption == null;
            // Records in the local copy which branch the null check of the date took, as bits 0x20
            // (null) and 0x10 (not null) in the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGetTransactionDateIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelPaymentOptionIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.getTransactionDate == null ? "" : model.getTransactionDate
                modelPaymentDateValue = modelGetTransactionDateIsNull ? "" : modelGetTransactionDate;
                // read model.paymentOption == null ? "" : model.paymentOption
                modelPaymentOptionValue = modelPaymentOptionIsNull ? "" : modelPaymentOption;
        }
        // Uses the same mask as the computation above, so the views are written only when their
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCourseTitle, modelGetCourseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderId, modelGetHashTagOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentDateValue, modelPaymentDateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentOptionValue, modelPaymentOptionValue);
            // Runs after the plain text is set on the same view. If this adapter also sets the
            // text, its value is the one that remains.
            com.evriro.mycoursemodule.course.BindingAdapterKt.showPaymentOptionMode(this.txtPaymentOptionValue, model);
            // These adapters receive the whole model, which may be null, and decide for themselves
            // what the status, refresh and price views show.
            com.evriro.mycoursemodule.course.BindingAdapterKt.decidePaymentStatus(this.txtPaymentStatusValue, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.showRefreshButton(this.txtRefreshStatus, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.decideTransactionPricePaid(this.txtTransactionPricePaid, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.paymentOption == null ? "" : model.paymentOption (false)
        flag 3 (0x8L): model.paymentOption == null ? "" : model.paymentOption (true)
        flag 4 (0x10L): model.getTransactionDate == null ? "" : model.getTransactionDate (false)
        flag 5 (0x20L): model.getTransactionDate == null ? "" : model.getTransactionDate (true)
    flag mapping end*/
}
