/*
 * Stores received mock test data in MyApplication.data, then posts InstructionsNavigator2 to the
 * UI thread; null data throws after the dialog stops and before anything is stored.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.AnalysisActivity
import com.garnetia.models.mock_test.Data

class MockTestDataObserver(@JvmField val activity: AnalysisActivity) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val data = it as Data?
        MyApplication.dialogStop()
        MyApplication.data = data!!
        activity.runOnUiThread(InstructionsNavigator2(this, data))
    }
}
