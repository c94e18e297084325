/*
 * Handles a tap on the drawer's bookmarks tab. If the login check passes, it opens bookmarks and
 * closes the drawer; if not, it opens login. In both cases it then passes the bookmarks tab's
 * views to the fragment's makeTabSelected.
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

class BookmarksTabClickListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    /**
     * Bookmarks opens only when both conditions hold: the AppHelper call returns false and the
     * stored mobile-number preference is non-empty. Any other result goes to login.
     */
    override fun onClick(v: View?) {
        // only a user with a stored mobile number may open this screen
        if (!AppHelper.isStoredMobileNumber(UserModel.Companion, SharePref, "null") && (SharePref.getSharePreferenceStringValue(
                UserModel.KEY_MOBILE_NUMBER
            )).isNotEmpty()
        ) {
            Navigations.goToBookmarks(fragment.activity)
            fragment.homeActivity.closeDrawers()
        } else {
            Navigations.goToLogin(fragment.homeActivity, true, false)
        }
        // This runs after either branch, so the tab is highlighted even when login opens instead.
        val iconBookMarkIv = fragment.rootView.findViewById<ImageView>(R.id.iconBookmark)
        val linBookMark = fragment.rootView.findViewById<LinearLayout>(R.id.linBookMark)
        val bookMarkStrip = fragment.rootView.findViewById<View>(R.id.bookmarkStrip)
        val bookMarkTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.bookmarkTv)
        fragment.makeTabSelected(
            iconBookMarkIv,
            linBookMark,
            bookMarkStrip,
            bookMarkTv
        )
    }
}
