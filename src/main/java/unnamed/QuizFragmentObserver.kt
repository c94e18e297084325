/*
 * Turns two String LiveData values into dialogs shown through QuizFragment's act. Branch 0 shows
 * the text as a success message and branch 1 shows it as an error. In both, null or empty text is
 * ignored, and the loading dialog is stopped only when something will be shown. Any other branch
 * throws NullPointerException.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuizFragment

class QuizFragmentObserver<T: Any?>(val branch: Int, val host: Any): Observer<T> {

    override fun onChanged(it: T) {
        // branch picks which observed value of the fragment this instance handles
        when (branch) {
            0 -> {
                val success = it as String?
                if (success != null && success.isNotEmpty()) {
                    MyApplication.dialogStop()

                    DialogInfo.showSuccessDialog((host as QuizFragment).act, success)
                }
            }
            1 -> {
                val error1 = it as String?
                if (error1 != null && error1.isNotEmpty()) {
                    MyApplication.dialogStop()

                    DialogInfo.showErrorDialog((host as QuizFragment).act, error1)
                }
            }
            else -> throw NullPointerException()
        }
    }

}
