/*
 * Turns values posted for LoginRegisterActivity into screen changes, with the constructor's kind
 * fixing which branch every onChanged call takes. Kind 0 handles a sent code by moving to the
 * code-entry screen. Kind 1 handles a finished login by routing onward and finishing the activity.
 * Kind 2 handles a guest choice by opening the category screen. Each branch casts target to
 * LoginRegisterActivity, so target must be one, and any other kind throws NullPointerException.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.activities.ShowCategoryActivity
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import org.jetbrains.anko.startActivity

// 'kind' selects which LoginRegisterActivity handler runs; 'target' is that activity.
class LoginRegisterObserver (val kind: Int, val target: Any) : Observer<Any?> {
	override fun onChanged(value: Any?) {
		when(kind) {
			0 -> {
				// A null value fails this non-null cast, and false skips the branch without
				// calling dialogStop.
				var mIsOtpSend = value as Boolean
				if (mIsOtpSend) {
					MyApplication.dialogStop()
					Toast.makeText((target as LoginRegisterActivity), target.getString(R.string.code_has_been_sent_to_your_mobile_num), Toast.LENGTH_SHORT).show()
					// isLogin is cleared before the code-entry screen is shown.
					target.isLogin = false
					target.showOtpScreen()
					target.showPleaseWait()
				}
				Unit
			}

			1 -> {
				// The nullable cast lets null through, and both null and false leave the activity
				// open.
				var mIsLoginSuccessfully = value as Boolean?

				if (mIsLoginSuccessfully != null && mIsLoginSuccessfully) {
					MyApplication.dialogStop()

					// Only as task root does the activity choose the next screen itself; otherwise
					// finishing simply returns to the screen beneath it.
					if ((target as LoginRegisterActivity).isTaskRoot) {
						MyConfigManager.setGuestUser(false)

						// An empty stored over_flow_menu value sends the user to exam selection,
						// and any other value sends them home.
						if (SharePref.getSharePreferenceStringValue("over_flow_menu") == "") {
							Navigations.goToSelectExamsPage(target)
						} else {
							Navigations.gotoHomeActivity(target)
						}
						// Done with, like the screens before it, so its pending answers no longer route.
						target.finish()
					} else {
						target.finish()
					}
				}
				Unit
			}

			2 -> {
				var openAsGuest = value as Boolean

				// dialogStop runs whether or not guest mode was chosen.
				MyApplication.dialogStop()
				if (openAsGuest) {
					MyConfigManager.setGuestUser(true)
					(target as LoginRegisterActivity).startActivity<ShowCategoryActivity>()
					target.finish()
				}
				Unit
			}

			else -> throw NullPointerException()
		}
	}
}
