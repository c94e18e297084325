/*
 * Stores the last page number from an observed result on the purchases activity, presumably for
 * paging, and writes it to the debug log.
 */
package app.callbacks

import android.util.Log
import androidx.lifecycle.Observer
import com.garnetia.activities.MyPurchasesActivity

class LastPageObserver3<T>(private val activity: MyPurchasesActivity) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        val lastPage: Int? = result as Int?
        Log.d("LastPAGEFROMAPI", lastPage.toString() + "")
        // A null result throws here, so the source must always post a non-null Int.
        activity.lastPage = lastPage!!
    }
}
