/*
 * Handles a tap on the drawer's saved-questions tab. If the login check passes, it opens the
 * favourites screen and closes the drawer; if not, it opens login. In both cases it then
 * highlights this tab in the drawer.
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

class SavedQuestionsTabClickListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    /**
     * The favourites screen opens only when the AppHelper call returns false and the mobile-number
     * preference is non-empty. Any other case goes to login with the drawer still open.
     */
    override fun onClick(v: View?) {
        // only a user with a stored mobile number may open this screen
        if (!AppHelper.isStoredMobileNumber(UserModel.Companion, SharePref, "null") && (SharePref.getSharePreferenceStringValue(
                UserModel.KEY_MOBILE_NUMBER
            )).isNotEmpty()
        ) {
            Navigations.goToFavouteSccreen(fragment.activity)
            fragment.homeActivity.closeDrawers()
        } else {
            Navigations.goToLogin(fragment.homeActivity, true, false)
        }
        // Highlighting runs after both branches, so this tab is marked even when login was shown.
        val iconSavedQuestionIv = fragment.rootView.findViewById<ImageView>(R.id.iconSavedQuestion)
        val linFavourite = fragment.rootView.findViewById<LinearLayout>(R.id.linFavouriteQuestions)
        val savedQuestionStrip = fragment.rootView.findViewById<View>(R.id.savedQuesStrip)
        val savedQuestionTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.savedQuestionTv)
        fragment.makeTabSelected(
            iconSavedQuestionIv,
            linFavourite,
            savedQuestionStrip,
            savedQuestionTv
        )
    }
}
