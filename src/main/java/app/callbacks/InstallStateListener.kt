/*
 * Follows the install progress of an in-app update on the home screen. Once the download
 * completes, the user is prompted to restart. Once installation completes, the listener stored on
 * the activity is removed from the update manager, so no further states arrive.
 */
package app.callbacks

import com.garnetia.activities.HomeActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallStateListener(private val activity: HomeActivity):
    InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification
            // and request user confirmation to restart the app.
            activity.popupSnackbarForCompleteUpdate()
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            // Unregistering happens only when both the manager and the stored listener are
            // non-null; otherwise the installed state is ignored.
            if (activity.appUpdateManager != null && activity.installStateUpdatedListener != null) {
                activity.appUpdateManager!!.unregisterListener(activity.installStateUpdatedListener!!)
            }
        }
    }

}
