/*
 * Handles a successful in-app update check for the home screen. If an update is available and the
 * flexible type is allowed, it starts the flexible update flow. If a download has already
 * finished, it asks the activity to prompt for the restart instead.
 */
package app.callbacks

import android.content.IntentSender
import com.garnetia.activities.HomeActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateSuccessListener(private val activity: HomeActivity) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                AppUpdateType.FLEXIBLE
            )
        ) {
            try {
                // The activity's update manager must already be set, or the non-null assertion
                // throws. A failed intent send is only logged, and no update starts.
                activity.appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.appUpdateRequestCode)
            } catch (ex: IntentSender.SendIntentException) {
                ex.printStackTrace()
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.popupSnackbarForCompleteUpdate()
        }
    }

}
