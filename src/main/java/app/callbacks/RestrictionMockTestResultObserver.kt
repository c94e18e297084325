/*
 * Takes a mock test result from LiveData, closes the progress dialog and runs KeepObservingAction
 * with it off the main thread.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.KeepObservingAction
import com.garnetia.activities.QuestionSectionRestrictionActivity
import com.garnetia.models.MocktestResultModel
import org.jetbrains.anko.doAsync

//region MOCKTEST CHAPTER RESULT LIVE
class RestrictionMockTestResultObserver(val activity: QuestionSectionRestrictionActivity):Observer<Any> {
    override fun onChanged(o: Any?) {
        val data: MocktestResultModel? = o as MocktestResultModel?
        MyApplication.dialogStop()
        // A null result returns before doAsync, after the dialog has closed.
        activity.doAsync(
            task = KeepObservingAction(this, data ?: return)
        )
    }
}
//endregion
