/*
 * On click, closes the info dialog and has the owning observer's activity recompute the price with
 * this coupon.
 */
package app.callbacks

import android.view.View
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.CouponModel

internal class CouponApplyClickListener(val owner: CouponAppliedObserver<*>,
                               val coupon: CouponModel) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        DialogInfo.dismissDialog()
        owner.activity.calculatePriceAfterDiscount(coupon)
    }
}
