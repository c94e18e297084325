/*
 * Stops the progress dialog and stores the received Data in MyApplication.data. It then posts
 * InstructionsRunnable to the UI thread, so the store happens first.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.models.mock_test.Data

class PackageDataObserver<T>(val activity: PackageDetailsActivity): Observer<Any?>{
    override fun onChanged(t: Any?) {
        val data = t as Data
        MyApplication.dialogStop()
        MyApplication.data = data
        activity.runOnUiThread(InstructionsRunnable(this))
    } }
