/*
 * Handles a tap on the drawer's purchases tab. If the login check passes, it opens purchases and
 * closes the drawer; if not, it opens login. In both cases it then passes the purchases tab's four
 * views to makeTabSelected.
 */
package app.fragments.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.AppHelper
import com.garnetia.app.R
import com.garnetia.fragments.NavigationDrawerFragment
import com.garnetia.models.UserModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

class MyPurchasesTabClickListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    /**
     * Purchases opens only when the AppHelper call returns false and the mobile-number preference
     * is non-empty. Every other combination opens login with the drawer left open.
     */
    override fun onClick(v: View?) {
        // only a user with a stored mobile number may open this screen
        if (!AppHelper.isStoredMobileNumber(UserModel.Companion, SharePref, "null") && (SharePref.getSharePreferenceStringValue(
                UserModel.KEY_MOBILE_NUMBER
            )).isNotEmpty()
        ) {
            Navigations.goToMyPurchases(fragment.activity)
            fragment.homeActivity.closeDrawers()
        } else {
            Navigations.goToLogin(fragment.homeActivity, true, false)
        }

        // Highlighting runs after both branches, so this tab is marked selected even when the user
        // was sent to login.
        val iconMyPurchasesIv = fragment.rootView.findViewById<ImageView>(R.id.iconMyPurchases)
        val linMyPurchase = fragment.rootView.findViewById<LinearLayout>(R.id.linMyPurchases)
        val purchaseStrip = fragment.rootView.findViewById<View>(R.id.myPurchaseStrip)
        val myPurchaseTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.myPurchaseTv)
        fragment.makeTabSelected(
            iconMyPurchasesIv,
            linMyPurchase,
            purchaseStrip,
            myPurchaseTv
        )
    }
}
