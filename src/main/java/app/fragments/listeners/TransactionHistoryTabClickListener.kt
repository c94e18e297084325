/*
 * Handles a tap on the drawer's transaction-history tab. If the login check passes, it opens
 * history and closes the drawer; if not, it opens login. In both cases it then passes the tab's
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

class TransactionHistoryTabClickListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    /**
     * History opens only when the AppHelper call returns false and the stored mobile number is
     * non-empty. Every other case goes to login.
     */
    override fun onClick(v: View?) {
        // only a user with a stored mobile number may open this screen
        if (!AppHelper.isStoredMobileNumber(UserModel.Companion, SharePref, "null") && (SharePref.getSharePreferenceStringValue(
                UserModel.KEY_MOBILE_NUMBER
            )).isNotEmpty()
        ) {
            Navigations.goToTransactionHistory(fragment.activity)
            fragment.homeActivity.closeDrawers()
        } else {
            Navigations.goToLogin(fragment.homeActivity, true, false)
        }
        // This step is outside the if/else, so the transaction tab is highlighted on every tap,
        // including when login opened.
        val iconMyTranSactionIv = fragment.rootView.findViewById<ImageView>(R.id.iconMyTransaction)
        val linTransaction = fragment.rootView.findViewById<LinearLayout>(R.id.linTransactions)
        val transaction = fragment.rootView.findViewById<View>(R.id.myTransactionStrip)
        val myTransactionTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.myTransactionTv)
        fragment.makeTabSelected(
            iconMyTranSactionIv,
            linTransaction,
            transaction,
            myTransactionTv
        )
    }
}
