/*
 * Handles a tap on the drawer's reported-questions tab. If the login check passes, it opens that
 * screen and closes the drawer; if not, it opens login. In both cases it then highlights the tab
 * through the fragment's makeTabSelected.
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

class ReportedQuestionsTabClickListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    /**
     * Reported questions opens only when the AppHelper call returns false and the stored mobile
     * number is non-empty. Otherwise login opens and the drawer is not closed.
     */
    override fun onClick(v: View?) {
        // only a user with a stored mobile number may open this screen
        if (!AppHelper.isStoredMobileNumber(UserModel.Companion, SharePref, "null") && (SharePref.getSharePreferenceStringValue(
                UserModel.KEY_MOBILE_NUMBER
            )).isNotEmpty()
        ) {
            Navigations.goToReportedQuestions(fragment.activity)
            fragment.homeActivity.closeDrawers()
        } else {
            Navigations.goToLogin(fragment.homeActivity, true, false)
        }
        // This step is outside the if/else, so the tab's icon, container, strip and text are
        // passed on every tap, whichever screen opened.
        val iconReportedQuestionIv = fragment.rootView.findViewById<ImageView>(R.id.iconReportedQuestion)
        val linReported = fragment.rootView.findViewById<LinearLayout>(R.id.linReportedQuestions)
        val reportedQuestionStrip = fragment.rootView.findViewById<View>(R.id.reportedQuesStrip)
        val reportedQuestionTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.reportedQuestionTv)
        fragment.makeTabSelected(
            iconReportedQuestionIv,
            linReported,
            reportedQuestionStrip,
            reportedQuestionTv
        )
    }
}
