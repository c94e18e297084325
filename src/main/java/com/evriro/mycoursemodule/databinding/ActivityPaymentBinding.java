/*
 * Abstract data binding for activity_payment. The constructor stores each view of the layout in a
 * public field. The static bind and inflate factories either inflate the layout or attach to an
 * existing view, and both return the concrete subclass that the binding mapper picks for this
 * layout. The inflate overloads fill in the default component, and a null, unattached parent,
 * where they are not given. The course model is its only bindable field.
 */
package com.evriro.mycoursemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.data.CourseModel;

/**
 * Holds the views of activity_payment that PaymentActivity and its listeners use, and the course being paid for.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final View cardPaymentOptions;

  @NonNull
  public final ImageView imgCcAvenueOption;

  @NonNull
  public final ImageView imgPaytmOption;

  @NonNull
  public final ImageView imgRazorpayOption;

  @NonNull
  public final View imgRemoveCoupon;

  @NonNull
  public final View linCCAvenue;

  @NonNull
  public final View linPaytm;

  @NonNull
  public final View linRazorpay;

  @NonNull
  public final View relCouponAppliedContainer;

  @NonNull
  public final Toolbar toolbarPayment;

  @NonNull
  public final TextView txtAmountPayableValue;

  @NonNull
  public final TextView txtBuyNowCoursePayment;

  @NonNull
  public final TextView txtCouponApplied;

  @NonNull
  public final View txtHavePromoCode;

  /**
   * Written by the subclass's setCourseModel and read back by getCourseModel.
   */
  @Bindable
  public CourseModel mCourseModel;

  /**
   * Parameters follow the fields' alphabetical order. A subclass must pass its cast views in that
   * same order, since all of them are plain positional arguments.
   */
  public ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, View cardPaymentOptions, ImageView imgCcAvenueOption, ImageView imgPaytmOption, ImageView imgRazorpayOption, View imgRemoveCoupon, View linCCAvenue, View linPaytm, View linRazorpay, View relCouponAppliedContainer, Toolbar toolbarPayment, TextView txtAmountPayableValue, TextView txtBuyNowCoursePayment, TextView txtCouponApplied, View txtHavePromoCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPaymentOptions = cardPaymentOptions;
    this.imgCcAvenueOption = imgCcAvenueOption;
    this.imgPaytmOption = imgPaytmOption;
    this.imgRazorpayOption = imgRazorpayOption;
    this.imgRemoveCoupon = imgRemoveCoupon;
    this.linCCAvenue = linCCAvenue;
    this.linPaytm = linPaytm;
    this.linRazorpay = linRazorpay;
    this.relCouponAppliedContainer = relCouponAppliedContainer;
    this.toolbarPayment = toolbarPayment;
    this.txtAmountPayableValue = txtAmountPayableValue;
    this.txtBuyNowCoursePayment = txtBuyNowCoursePayment;
    this.txtCouponApplied = txtCouponApplied;
    this.txtHavePromoCode = txtHavePromoCode;
  }

  /**
   * Implemented by the subclass, which stores the model in mCourseModel.
   */
  public abstract void setCourseModel(@Nullable CourseModel courseModel);

  @Nullable
  public CourseModel getCourseModel() {
    return mCourseModel;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated unattached, the same null and false the two-argument
    // component form passes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which asks the mapper for the
    // binding that matches this layout id.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as one from setContentView, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the mapper which binding to build, so view should be the root of
    // activity_payment.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
