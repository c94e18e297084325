package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.activities.PackageDetailsTask
import org.jetbrains.anko.doAsync

class PackageDetailsObserver3<T>(val activity: PackageDetailsActivity):Observer<T> {
    override fun onChanged(value: T) {
        val saved = value as Boolean?
        MyApplication.dialogStop()
        // Every emission, whatever its value, reruns PackageDetailsTask off the main thread.
        activity.doAsync(task = PackageDetailsTask(this))
    }
}
