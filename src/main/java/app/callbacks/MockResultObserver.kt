/*
 * Stops the progress dialog and hands a non-null result, with this observer, to
 * MockResultAsyncTask through anko doAsync.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.MockResultAsyncTask
import com.garnetia.activities.QuestionActivity
import com.garnetia.models.MocktestResultModel
import org.jetbrains.anko.doAsync

class MockResultObserver(val activity: QuestionActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val mocktestResultModel = it as MocktestResultModel?
        MyApplication.dialogStop()
        // A null result returns here, after the dialog has already stopped.
        activity.doAsync(task = MockResultAsyncTask(this, mocktestResultModel ?: return))
    }
}
