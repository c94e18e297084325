/*
 * Shows error dialogs on QuestionSectionWiseActivity for two String LiveData values, with the
 * branch number choosing the handler. Both branches ignore null or empty text and otherwise stop
 * the loading dialog before showing the message. Branch 1 also passes the error title string,
 * while branch 0 uses the shorter showErrorDialog call. Any other branch throws
 * NullPointerException.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.QuestionSectionWiseActivity
import com.garnetia.dialogs.DialogInfo

class QuestionSectionWiseActivityObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the activity this instance handles
        when (branch) {
            0 -> {
                val error1 = it as String?
                if (error1 != null && error1.isNotEmpty()) {
                    MyApplication.dialogStop()

                    DialogInfo.showErrorDialog(host as QuestionSectionWiseActivity, error1)
                }
            }
            1 -> {
                val error1 = it as String?
                if (error1 != null && error1.isNotEmpty()) {
                    MyApplication.dialogStop()

                    DialogInfo.showErrorDialog(
                        host as QuestionSectionWiseActivity,
                        error1,
                        host.getString(R.string.error)
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }

}
