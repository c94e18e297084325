/*
 * Stops the progress dialog, then hands the mock-test result to a MockTestResultSaver. That saver
 * runs in the background through Anko's doAsync, so this observer does not wait for it.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.MockTestResultSaver
import com.garnetia.activities.QuestionSectionWiseActivity
import com.garnetia.models.MocktestResultModel
import org.jetbrains.anko.doAsync

class MocktestResultObserver<T>(val activity: QuestionSectionWiseActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val model = t as MocktestResultModel
        MyApplication.dialogStop()
        activity.doAsync(task = MockTestResultSaver(this, model)) }
}
