/*
 * Receives the current package details, closes the progress dialog, stores the model on the
 * activity and fills the screen from that stored copy; a null model throws.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.models.CurrentPackageModel

internal class PackageDetailsObserver(val activity: PackageDetailsActivity) : Observer<CurrentPackageModel> {
    override fun onChanged(currentPackageModel: CurrentPackageModel?) {
        MyApplication.dialogStop()
        activity.currentPackageModel = currentPackageModel!!
        activity.setpackagevalues(activity.currentPackageModel)
    }
}
