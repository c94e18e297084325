/*
 * Applies a validated coupon to the course detail screen. It records the coupon id on the
 * activity, closes the coupon dialog, and swaps the "have coupon" and offer views for the applied
 * text and the remove button. It then has the activity recompute the discount and coupon info.
 */
package app.course.detail.observers

import android.view.View
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.CouponModel

class CouponAppliedObserver<T>(private val activity: CourseDetailActivity): Observer<CouponModel> {
    override fun onChanged(model: CouponModel?) {
        model ?: return
        // BuyNowClickListener later sends this id to the payment screen when the payable price
        // differs from the offer price.
        activity.couponId = model.couponId
        activity.dialog?.dismiss()
        activity.binding.txtHaveCoupon.visibility = View.GONE
        activity.binding.offerAvailTv.visibility = View.GONE
        activity.binding.couponAppliedTv.visibility = View.VISIBLE
        activity.binding.removeCouponBtn.visibility = View.VISIBLE
        // The label is built as the coupon code, one space, and then the localized success
        // message.
        activity.binding.couponAppliedTv.text = StringBuilder()
            .append(model.couponCode).append(' ').append(activity.getString(R.string.coupon_successfully_applied)).toString()
        activity.decideCouponDiscount()
        activity.getCouponJsonInfo(model)
    }
}
