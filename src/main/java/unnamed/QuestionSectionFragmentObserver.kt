/*
 * Turns two String LiveData values into dialogs shown through QuestionSectionFragment's act.
 * Branch 0 shows the text as an error and branch 1 shows it as a success message. In both, null or
 * empty text is ignored, and the loading dialog is stopped only when something will be shown. Any
 * other branch throws NullPointerException.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuestionSectionFragment

class QuestionSectionFragmentObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the fragment this instance handles
        when (branch) {
            0 -> {
                val error1 = it as String?
                if (error1 != null && error1.isNotEmpty()) {
                    MyApplication.dialogStop()

                    DialogInfo.showErrorDialog((host as QuestionSectionFragment).act, error1)
                }
            }
            1 -> {
                val success = it as String?
                if (success != null && success.isNotEmpty()) {
                    MyApplication.dialogStop()

                    DialogInfo.showSuccessDialog((host as QuestionSectionFragment).act, success)
                }
            }
            else -> throw NullPointerException()
        }
    }

}
