package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.garnetia.app.R.id as ViewIds

/**
 * This touches a view, so it must run on the main thread.
 */
class QuestionNumberAdapterRunnable2(private val task: QuestionNumberAdapterTask):Runnable {
    override fun run() {
        (task.activity.findViewById<RecyclerView>(ViewIds.rvQuestionNumber)).adapter = task.activity.mQuestionNumberAdapter
    }
}
