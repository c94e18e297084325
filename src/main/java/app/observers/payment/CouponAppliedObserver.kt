/*
 * When a coupon result arrives, closes the promo dialog and shows the coupon banner with the code
 * and a success text. It then has the activity work out the discount and turn the coupon into
 * JSON.
 */
package app.observers.payment

import android.view.View
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.PaymentActivity
import com.evriro.mycoursemodule.data.CouponModel

class CouponAppliedObserver<T>(private val activity: PaymentActivity) : Observer<T> {
    override fun onChanged(data: T) {

        val model = data as CouponModel?

        if (model != null) {
            if (activity.promoDialog != null) activity.promoDialog?.dismiss()
            activity.binding.relCouponAppliedContainer.visibility = View.VISIBLE
            activity.binding.txtCouponApplied.text =
                    StringBuilder()
                            .append(model.couponCode).append(' ')
                            .append(activity.getString(R.string.coupon_successfully_applied))
                            .toString()

            // The discount is computed after the banner is shown and before couponToJson receives
            // the model. A null result changes nothing at all.
            activity.decideCouponDiscount()
            activity.couponToJson(model)
        }
    }
}
