/*
 * Concrete binding for the course-detail layout. It shows the bottom pricing bar from the view
 * model's course LiveData. The public constructor fills a 19-slot array from the hierarchy: slots
 * 0–8 hold tagged views and slots 9–18 hold the views listed by id in sViewsWithIds. mDirtyFlags,
 * guarded by synchronized(this), collects three reasons to rebind: 0x1 when the observed LiveData
 * changes, 0x2 when setViewModel is called, and 0x4 from invalidateAll. executeBindings takes and
 * clears those bits, rereads the course, derives the discount label, visibility, color, gravity
 * and padding from whether the course is free, then writes every bottom-bar view in one pass.
 * setViewModel and LiveData changes both reach that pass through requestRebind.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.mycoursemodule.BR;
import com.evriro.mycoursemodule.R;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are found by id; slots 1–8 are the tagged views
        // that executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.imgCourseDetail, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.offerAvailTv, 15);
        sViewsWithIds.put(R.id.txtHaveCoupon, 16);
        sViewsWithIds.put(R.id.couponAppliedTv, 17);
        sViewsWithIds.put(R.id.removeCouponBtn, 18);
    }
    /**
     * Starts with every bit set, so bindings count as pending until the first pass; the bits from
     * 0x8 up are set only on executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.TextView labelTv;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, 0 to 18, matching the highest index used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 is viewModel.courseDetails, registered in
        // executeBindings and reported back to onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Clears the marker tags on the tagged views so they are free for app use once they are
        // mapped.
        this.linBottomPricingBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.labelTv = (android.widget.TextView) bindings[6];
        this.labelTv.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[7];
        this.linearLayout.setTag(null);
        this.shimmerCourseDetails.setTag(null);
        this.txtBuyNowCourse.setTag(null);
        this.txtOfferedPricePayable.setTag(null);
        this.txtStrikeThroughPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; because it falls inside the 0x7 mask, the next
                // pass recomputes every value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel; a value of the wrong type fails at the
        // cast below.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evriro.mycoursemodule.course.courseDetail.CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evriro.mycoursemodule.course.courseDetail.CourseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to call getCourseDetails again and move the LiveData
            // registration to the new view model.
            mDirtyFlags |= 0x2L;
        }
        // Notify first, then schedule the rebind, so observers of this binding's viewModel
        // property hear of the change even before the views update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourseDetails(fieldId);
        }
        return false;
    }
    // marks the course details LiveData as dirty when any of its fields changes
    public final boolean onChangeViewModelCourseDetails(int fieldId) {
        // Only a whole-value notification marks 0x1; any other field id returns false and so
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and reset under the lock, so a change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.evriro.mycoursemodule.data.CourseModel> viewModelCourseDetails = null;
        com.evriro.mycoursemodule.course.courseDetail.CourseDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelCourseDetailsDiscountPercentToString = null;
        java.lang.Integer viewModelCourseDetailsDiscountPercent = null;
        com.evriro.mycoursemodule.data.CourseModel viewModelCourseDetailsGetValue = null;
        boolean viewModelCourseDetailsIsFreeCourse = false;
        int textViewInt0JavaLangObjectNullTextViewTextViewGravity = 0;
        int viewModelCourseDetailsIsFreeCourseTextViewColorColorAccentTextViewColorWhite = 0;
        int viewModelCourseDetailsIsFreeCourseColorWhite = 0;
        int viewModelCourseDetailsIsFreeCourseColorTextColor = 0;
        int viewModelCourseDetailsIsFreeCourse9 = 0;
        java.lang.String viewModelCourseDetailsDiscountPercentToStringOFF = null;
        float viewModelCourseDetailsIsFreeCourseTextViewDimensionTxtOfferedPricePayableGetResourcesGetDimen_5sdpTextViewDimension0 = 0.0F;

        // Any of the three reason bits recomputes everything; a null view model leaves the course
        // null, which reads as not free with no discount.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.courseDetails
                    viewModelCourseDetails = viewModel.getCourseDetails();
                }
                // Registering on every pass moves the observer when the view model changes, and a
                // null LiveData drops the old registration.
                updateLiveDataRegistration(0, viewModelCourseDetails);


                if (viewModelCourseDetails != null) {
                    // read viewModel.courseDetails.value
                    viewModelCourseDetailsGetValue = viewModelCourseDetails.getValue();
                }
                if (viewModelCourseDetailsGetValue != null) {
                    // read viewModel.courseDetails.value.discountPercent
                    viewModelCourseDetailsDiscountPercent = viewModelCourseDetailsGetValue.getDiscountPercent();
                    // read viewModel.courseDetails.value.isFreeCourse
                    viewModelCourseDetailsIsFreeCourse = viewModelCourseDetailsGetValue.isFreeCourse();
                }
            // Free sets 0x10 and paid sets 0x8; below, these two bits decide which color resource
            // is resolved, and 0x20 to 0x400 are never read.
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelCourseDetailsIsFreeCourse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.courseDetails.value.discountPercent.toString()
                viewModelCourseDetailsDiscountPercentToString = (viewModelCourseDetailsDiscountPercent) != null ? viewModelCourseDetailsDiscountPercent.toString() : null;
                // read viewModel.courseDetails.value.isFreeCourse ? @dimen/_5sdp : 0
                viewModelCourseDetailsIsFreeCourseTextViewDimensionTxtOfferedPricePayableGetResourcesGetDimen_5sdpTextViewDimension0 = ((viewModelCourseDetailsIsFreeCourse) ? (this.txtOfferedPricePayable.getResources().getDimension(com.evriro.mycoursemodule.R.dimen._5sdp)) : (0.0F));
                // read viewModel.courseDetails.value.isFreeCourse ? Gravity.CENTER : Gravity.LEFT
                textViewInt0JavaLangObjectNullTextViewTextViewGravity = ((viewModelCourseDetailsIsFreeCourse) ? (android.view.Gravity.CENTER) : (android.view.Gravity.LEFT));
                // read viewModel.courseDetails.value.isFreeCourse ? GONE : VISIBLE
                viewModelCourseDetailsIsFreeCourse9 = ((viewModelCourseDetailsIsFreeCourse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.courseDetails.value.discountPercent.toString() + "% OFF"
                viewModelCourseDetailsDiscountPercentToStringOFF = (viewModelCourseDetailsDiscountPercentToString != null) ? (viewModelCourseDetailsDiscountPercentToString + "% OFF") : (null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the color the branch needs is looked up from the root view's context; the other
            // color variable stays 0.
            viewModelCourseDetailsIsFreeCourseColorWhite = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), com.evriro.mycoursemodule.R.color.white);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            viewModelCourseDetailsIsFreeCourseColorTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), com.evriro.mycoursemodule.R.color.text_color);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.courseDetails.value.isFreeCourse ? @color/white : @color/text_color
            viewModelCourseDetailsIsFreeCourseTextViewColorColorAccentTextViewColorWhite = ((viewModelCourseDetailsIsFreeCourse) ? (viewModelCourseDetailsIsFreeCourseColorWhite) : (viewModelCourseDetailsIsFreeCourseColorTextColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every view is written together whenever any reason bit is set, and each
            // BindingAdapterKt helper receives the course value, which may be null.
            com.evriro.mycoursemodule.course.BindingAdapterKt.showCoursePriceLayout(this.linBottomPricingBar, viewModelCourseDetailsGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, viewModelCourseDetailsDiscountPercentToStringOFF);
            this.labelTv.setVisibility(viewModelCourseDetailsIsFreeCourse9);
            this.linearLayout.setVisibility(viewModelCourseDetailsIsFreeCourse9);
            com.evriro.mycoursemodule.course.BindingAdapterKt.courseBuyNowText(this.txtBuyNowCourse, viewModelCourseDetailsGetValue);
            com.evriro.mycoursemodule.course.BindingAdapterKt.coursePricePayable(this.txtOfferedPricePayable, viewModelCourseDetailsGetValue);
            com.evriro.mycoursemodule.course.BindingAdapterKt.setFreeTag(this.txtOfferedPricePayable, viewModelCourseDetailsGetValue);
            // The color, gravity and padding are applied after coursePricePayable and setFreeTag
            // have handled the same view.
            this.txtOfferedPricePayable.setTextColor(viewModelCourseDetailsIsFreeCourseTextViewColorColorAccentTextViewColorWhite);
            this.txtOfferedPricePayable.setGravity(textViewInt0JavaLangObjectNullTextViewTextViewGravity);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.txtOfferedPricePayable, viewModelCourseDetailsIsFreeCourseTextViewDimensionTxtOfferedPricePayableGetResourcesGetDimen_5sdpTextViewDimension0);
            com.evriro.mycoursemodule.course.BindingAdapterKt.coursePriceStrikeThrough(this.txtStrikeThroughPrice, viewModelCourseDetailsGetValue);
        }
    }
}
