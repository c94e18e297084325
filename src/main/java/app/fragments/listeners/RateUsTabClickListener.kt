/*
 * Handles the drawer's rate-us entry. If the is_review_submitted preference is true it calls
 * rateApp; otherwise it shows MyApplication's feedback dialog. Either way it then collects the
 * entry's icon, row, strip and label from rootView and marks them selected through
 * makeTabSelected.
 */
package app.fragments.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.fragments.NavigationDrawerFragment
import com.garnetia.utils.SharePref

class RateUsTabClickListener(val fragment: NavigationDrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (SharePref.getSharedPreferennceBooleanValue("is_review_submitted")) {
            fragment.rateApp()
        } else {
            MyApplication.showFeedbackDialog(fragment.requireActivity())
        }
        val iconRateUs = fragment.rootView.findViewById<ImageView>(R.id.iconRateUs)
        val linRateApp = fragment.rootView.findViewById<LinearLayout>(R.id.linRateApp)
        val rateStrip = fragment.rootView.findViewById<View>(R.id.rateStrip)
        val rateUsTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.rateUsTv)
        fragment.makeTabSelected(iconRateUs, linRateApp, rateStrip, rateUsTv)
    }
}
