/*
 * Handles the buy button on package details: users with a stored mobile number either save a free
 * transaction at once or go through a profile check, and other users are sent to login.
 */
package app.callbacks

import android.view.View
import app.helpers.AppHelper
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.models.UserModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

class PackageBuyClickListener(val activity: PackageDetailsActivity) :View.OnClickListener{
    override fun onClick(v: View) {
        // Passes only when isStoredMobileNumber returns false and the saved mobile number is
        // non-empty; if either fails, the user goes to login.
        if (!AppHelper.isStoredMobileNumber(
                UserModel.Companion,
                SharePref,
                "null"
            ) && SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER)
                .isNotEmpty()
        ) {

            // Free when the sale price is 0.0 or an applied coupon gives a price of 0.0; a null
            // coupon price leaves the decision to the sale price.
            if (activity.currentPackageModel.salePrice == 0.0 || activity.couponCodePrice != null && activity.couponCodePrice == 0.0) {
                activity.saveTransaction()
            } else {
                activity.checkForProfileComplete()
            }
        } else {
            Navigations.goToLogin(activity, true, false)
        }
    }
}
