/*
 * Attaches the activity's question-number adapter to the question-number list each time it runs.
 * The adapter is read from the activity at run time, not when this object is built.
 */
package app.callbacks

import com.garnetia.activities.QuestionActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.app.R.id as ViewIds

class QuestionNumberAdapterRunnable2(private val activity: QuestionActivity):Runnable {
    override fun run() {
        (activity.findViewById<RecyclerView>(ViewIds.rvQuestionNumber)).adapter = activity.mQuestionNumberAdapter
    }
}
