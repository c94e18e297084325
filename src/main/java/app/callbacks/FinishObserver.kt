/*
 * Closes the progress dialog on every update and finishes the quiz screen only when the value is
 * true; a null value throws.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.QuizActivity

class FinishObserver(val activity: QuizActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val flag:Boolean? = it as Boolean?
        MyApplication.dialogStop()
        if(flag!!){
            activity.finish()
        }
    }
}
