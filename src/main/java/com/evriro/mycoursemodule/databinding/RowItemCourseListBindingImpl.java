/*
 * Fills the course-list row from a CourseModel by computing price texts and which tag and price
 * views are visible, then pushing those values and the model into the views, partly through helper
 * functions in BindingAdapterKt. The shared state is the dirty-flag bit set: setModel sets 0x1,
 * invalidateAll sets 0x2, and executeBindings snapshots and clears the bits, then rewrites every
 * bound view when either bit is set. The price strike-through runs only on a 0x2 pass, which
 * happens after construction or an explicit invalidateAll but not on a plain model change.
 */
package com.evriro.mycoursemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class RowItemCourseListBindingImpl extends RowItemCourseListBinding {

    /**
     * Views that have ids but no binding expression; mapBindings places them at slots 16 to 18 of
     * the bindings array, after the tagged views in slots 0 to 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 16);
        sViewsWithIds.put(R.id.b1, 17);
        sViewsWithIds.put(R.id.relCourseProgress, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    /**
     * Like priceLayout above, these views receive bound values but are not declared on
     * RowItemCourseListBinding, so only code holding the Impl type can reach them.
     */
    @NonNull
    public final android.widget.TextView txtOfferPrice;
    @NonNull
    public final android.widget.TextView txtCoursePrice;
    @NonNull
    public final android.widget.TextView txtDiscount;
    @NonNull
    public final android.widget.TextView txtPackageTag;
    @NonNull
    public final android.widget.TextView txtPreviewTag;
    @NonNull
    public final android.widget.TextView txtFreeTag;

    /**
     * mapBindings walks the inflated tree and returns 19 slots, one per index used in the private
     * constructor, with the root LinearLayout in slot 0.
     */
    public RowItemCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private RowItemCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the view's slot from mapBindings; for example, slot 7 is the
        // progress bar and slot 1 is the course image. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.ProgressBar) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view by index, so the
        // tag is free for other code.
        this.circularPgBar.setTag(null);
        this.imgCourse.setTag(null);
        this.priceLayout = (android.widget.LinearLayout) bindings[10];
        this.priceLayout.setTag(null);
        this.txtOfferPrice = (android.widget.TextView) bindings[11];
        this.txtOfferPrice.setTag(null);
        this.txtCoursePrice = (android.widget.TextView) bindings[12];
        this.txtCoursePrice.setTag(null);
        this.txtDiscount = (android.widget.TextView) bindings[13];
        this.txtDiscount.setTag(null);
        this.txtPackageTag = (android.widget.TextView) bindings[14];
        this.txtPackageTag.setTag(null);
        this.txtPreviewTag = (android.widget.TextView) bindings[15];
        this.txtPreviewTag.setTag(null);
        this.txtFreeTag = (android.widget.TextView) bindings[9];
        this.txtFreeTag.setTag(null);
        this.rootLayout.setTag(null);
        this.txtCourseBuyAgain.setTag(null);
        this.txtCourseProgress.setTag(null);
        this.txtCourseSubTitle.setTag(null);
        this.txtCourseTitle.setTag(null);
        this.txtFreeDemoTag.setTag(null);
        this.txtLiveClassTag.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it instead of
        // mapping the tree again.
        setRootTag(root);
        // Makes the first pass fill every view, including the strike-through that only the 0x2 bit
        // triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 need not be kept.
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
        // model is the only variable of this layout; any other id returns false so the caller
        // knows it was not applied.
        if (BR.model == variableId) {
            // A non-null value of another type throws ClassCastException here.
            setModel((com.evriro.mycoursemodule.data.CourseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.evriro.mycoursemodule.data.CourseModel Model) {
        // The field is written outside the lock; it is the dirty bit set under the lock that makes
        // executeBindings read it again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is scheduled, so the views update on a
        // later pass, not inside this call.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setModel arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model; with a null model every local keeps its
        // default of false or null.
        com.evriro.mycoursemodule.data.CourseModel model = mModel;
        boolean modelIsPackage = false;
        boolean modelShowLiveDemoTag = false;
        boolean modelShowFreeDemoTag = false;
        java.lang.String modelCourseTitle = null;
        java.lang.Double modelCoursePrice = null;
        boolean modelIsFreeCourse = false;
        boolean modelIsPreview = false;
        java.lang.Integer modelDiscountPercent = null;
        java.lang.Double modelCourseOfferPrice = null;
        boolean modelCourseTitleJavaLangObjectNull = false;
        boolean notModelIsPreview = false;
        int modelIsPackageViewVISIBLEViewGONE = 0;
        int modelIsPreviewViewVISIBLEViewGONE = 0;
        java.lang.String discountText = null;
        java.lang.String coursePriceText = null;
        java.lang.String offerPriceText = null;
        boolean freeNotPreview = false;
        boolean modelIsPurchased = false;
        boolean freeOrPurchased = false;
        boolean hidePrice = false;
        int priceLayoutVisibility = 0;
        boolean showFreeTag = false;
        int freeTagVisibility = 0;

        // 0x3 covers both a new model and a full invalidate, and either one recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelIsPackage = model.isPackage();
                    modelShowLiveDemoTag = model.getShowLiveDemoTag();
                    modelShowFreeDemoTag = model.getShowFreeDemoTag();
                    modelCourseTitle = model.getCourseTitle();
                    modelCoursePrice = model.getCoursePrice();
                    modelIsFreeCourse = model.isFreeCourse();
                    modelIsPreview = model.isPreview();
                    modelDiscountPercent = model.getDiscountPercent();
                    modelCourseOfferPrice = model.getCourseOfferPrice();
                }
            // Bits above 0x3 only record which branch each condition took in this local copy; they
            // are never written back, and only 0x400 and 0x200 are tested later.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsPackage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsFreeCourse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        // 0x400 marks a course that is not free, the only case in which
                        // isPurchased is read further down.
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsPreview) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            modelIsPackageViewVISIBLEViewGONE = ((modelIsPackage) ? (View.VISIBLE) : (View.GONE));
            modelCourseTitleJavaLangObjectNull = (modelCourseTitle) == (null);
            notModelIsPreview = !modelIsPreview;
            modelIsPreviewViewVISIBLEViewGONE = ((modelIsPreview) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelCourseTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (notModelIsPreview) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Prices become whole-rupee text by cutting the Double's string at its dot: 1499.0
            // gives "1499.0", dot index 4, substring "1499", text "₹1499". A discount of 20 gives
            // "20% OFF".
            java.lang.String modelCoursePriceToString = ((modelCoursePrice) != null) ? (modelCoursePrice.toString()) : (null);
            java.lang.String modelDiscountPercentToString = ((modelDiscountPercent) != null) ? (modelDiscountPercent.toString()) : (null);
            java.lang.String modelCourseOfferPriceToString = ((modelCourseOfferPrice) != null) ? (modelCourseOfferPrice.toString()) : (null);
            int coursePriceDotIndex = (modelCoursePriceToString != null) ? (modelCoursePriceToString.indexOf('.')) : (0);
            discountText = modelDiscountPercentToString + "% OFF";
            int offerPriceDotIndex = (modelCourseOfferPriceToString != null) ? (modelCourseOfferPriceToString.indexOf('.')) : (0);
            // prices are shown without their decimal part
            java.lang.String coursePriceWhole = (modelCoursePriceToString != null) ? (modelCoursePriceToString.substring(0, coursePriceDotIndex)) : (null);
            java.lang.String offerPriceWhole = (modelCourseOfferPriceToString != null) ? (modelCourseOfferPriceToString.substring(0, offerPriceDotIndex)) : (null);
            coursePriceText = "₹" + coursePriceWhole;
            offerPriceText = "₹" + offerPriceWhole;
        }
        // freeNotPreview is true only for a free course outside preview mode, and it later gates
        // both the free tag and the second isPurchased read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !model.isPreview() ? model.isFreeCourse() : false
                freeNotPreview = ((notModelIsPreview) ? (modelIsFreeCourse) : (false));
            // A null title becomes an empty string, which is used only as the course image's
            // content description.
            if (modelCourseTitleJavaLangObjectNull) {
                modelCourseTitle = "";
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (freeNotPreview) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // For free courses this read is skipped; freeOrPurchased is true for them anyway, so the
        // purchase state would not change it.
        if ((dirtyFlags & 0x400L) != 0) {

                if (model != null) {
                    modelIsPurchased = model.isPurchased();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read model.isFreeCourse() ? true : model.isPurchased()
                freeOrPurchased = ((modelIsFreeCourse) ? (true) : (modelIsPurchased));
            if ((dirtyFlags & 0x3L) != 0) {
                if (freeOrPurchased) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The price block is hidden when the course is free, purchased or in preview; for
                // example, a paid, unpurchased, non-preview course keeps priceLayout VISIBLE.
                hidePrice = ((freeOrPurchased) ? (true) : (modelIsPreview));
            if ((dirtyFlags & 0x3L) != 0) {
                if (hidePrice) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                priceLayoutVisibility = ((hidePrice) ? (View.GONE) : (View.VISIBLE));
        }
        // Reached only for free, non-preview courses, for which the earlier read was skipped, so
        // isPurchased is fetched from the model here.
        if ((dirtyFlags & 0x200L) != 0) {

                // read !model.isPurchased()
                showFreeTag = !((model != null) ? (model.isPurchased()) : (modelIsPurchased));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The free tag shows only for a free, non-preview, unpurchased course; a free
                // course that is already purchased gets false here and txtFreeTag is hidden.
                showFreeTag = ((freeNotPreview) ? (showFreeTag) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                if (showFreeTag) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                freeTagVisibility = ((showFreeTag) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every bound view is rewritten on each pass, and the BindingAdapterKt helpers receive
            // the whole model, which may be null.
            com.evriro.mycoursemodule.course.BindingAdapterKt.courseProgressNonCircular(this.circularPgBar, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseImageUrl1(this.imgCourse, model);
            this.priceLayout.setVisibility(priceLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOfferPrice, offerPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoursePrice, coursePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscount, discountText);
            this.txtPackageTag.setVisibility(modelIsPackageViewVISIBLEViewGONE);
            this.txtPreviewTag.setVisibility(modelIsPreviewViewVISIBLEViewGONE);
            this.txtFreeTag.setVisibility(freeTagVisibility);
            com.evriro.mycoursemodule.course.BindingAdapterKt.showBuyAgainIndicator(this.txtCourseBuyAgain, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.courseProgressToDisplay(this.txtCourseProgress, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseSubTitle(this.txtCourseSubTitle, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setCourseTitle(this.txtCourseTitle, model);
            com.evriro.mycoursemodule.course.BindingAdapterKt.showFreeDemo(this.txtFreeDemoTag, modelShowFreeDemoTag);
            com.evriro.mycoursemodule.course.BindingAdapterKt.showLiveClass(this.txtLiveClassTag, modelShowLiveDemoTag);
            // The content description is set only when getBuildSdkInt reports at least 4; it is
            // the title, or an empty string when the title was null.
            if(getBuildSdkInt() >= 4) {
                this.imgCourse.setContentDescription(modelCourseTitle);
            }
        }
        // Runs on the full-invalidate pass only, so a plain setModel never reapplies the
        // strike-through.
        if ((dirtyFlags & 0x2L) != 0) {

                com.evriro.mycoursemodule.course.BindingAdapterKt.strikeThrough(this.txtCoursePrice, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
