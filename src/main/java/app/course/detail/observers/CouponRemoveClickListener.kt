/*
 * Undoes an applied coupon. It resets the shared payable price to the course's offer price,
 * restores the coupon-entry views, and refreshes the shown price and the buy button label. The
 * visibility changes are the reverse of CouponAppliedObserver.
 */
package app.course.detail.observers

import android.view.View
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import kotlin.math.roundToInt

class CouponRemoveClickListener(private val activity: CourseDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a loaded course, the price becomes 0.0, so the button shows the get-now label.
        CourseDetailActivity.totalPayablePrice = activity.course?.courseOfferPrice ?: 0.0
        activity.binding.couponAppliedTv.visibility = View.GONE
        activity.binding.removeCouponBtn.visibility = View.GONE
        activity.binding.txtHaveCoupon.visibility = View.VISIBLE
        activity.binding.offerAvailTv.visibility = View.VISIBLE
        // The price is shown after the currency symbol and a space, rounded to the nearest whole
        // number. For example, 499.6 displays as "500".
        activity.binding.txtOfferedPricePayable.text = StringBuilder().append(
                activity.getString(R.string.rsSymbol)
            ).append(" ").append(
                CourseDetailActivity.totalPayablePrice?.roundToInt().toString()
            ).toString()
        // The label is chosen by an exact comparison with 0.0.
        activity.binding.txtBuyNowCourse.text = if (CourseDetailActivity.totalPayablePrice == 0.0) activity.getString(R.string.get_now) else activity.getString(R.string.buy_this_course)
    }

}
