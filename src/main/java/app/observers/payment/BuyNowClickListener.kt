/*
 * Drops any applied coupon when clicked. The payable total goes back to the course offer price,
 * the coupon banner is hidden and the amount and button labels are rewritten.
 */
package app.observers.payment

import android.view.View
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import kotlin.math.roundToInt

class BuyNowClickListener(private val activity: PaymentActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Drop the applied coupon and reset the payable amount to the offer price
        activity.totalPayable = activity.course?.courseOfferPrice ?: 0.0

        activity.binding.relCouponAppliedContainer.visibility = View.GONE

        // The amount is shown rounded to a whole number after the currency symbol, so 499.5 shows
        // as 500.
        activity.binding.txtAmountPayableValue.text = StringBuilder()
                .append(activity.getString(R.string.rsSymbol))
                .append(" ")
                .append(activity.totalPayable?.roundToInt().toString()).toString()
        // A total of zero shows the get-now label instead of buy-now. This includes the case where
        // the course or its offer price is missing.
        activity.binding.txtBuyNowCoursePayment.text = activity.getString(if (activity.totalPayable == 0.0) R.string.get_now else R.string.buy_now)

    }
}
