/*
 * Removes an applied coupon on package details. It hides the remove link, restores the
 * add-promocode label, shows the sale price again and resets the activity's coupon values.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.app.R.id as ViewIds

class RemoveCouponClickListener(val activity: PackageDetailsActivity) :View.OnClickListener{
    override fun onClick(v: View) {
        activity.findViewById<AppCompatTextView>(ViewIds.txtRemoveCoupon).visibility = View.GONE
        activity.findViewById<AppCompatTextView>(ViewIds.txtApplyCoupon).text = activity.getString(
            R.string.add_promocode
        )
        // toInt truncates, so a sale price of 499.99 is shown as 499.
        activity.findViewById<AppCompatTextView>(ViewIds.txtPriceDiscounted).text =
            activity.currentPackageModel.salePrice.toInt().toString()
        activity.valueAfterDiscount = 0.0
        activity.couponDetailObject = ""
        activity.couponCodeId = 0
        // Receives the price view after its text has been reset to the sale price.
        activity.setNonFreeText(activity.findViewById<AppCompatTextView>(ViewIds.txtPriceDiscounted))
    }
}
