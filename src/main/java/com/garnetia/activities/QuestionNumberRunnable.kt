/*
 * QuestionNumberRunnable runs on the UI thread. It builds a QuestionNumberAdapter over list and
 * installs it in rvQuestionNumber. A tap on a number starts QuestionNumberSelectTask through the
 * captured async context. That task turns the tapped position into a pager index and posts
 * QuestionSelectRunnable to the UI thread.
 */
package com.garnetia.activities

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.QuestionSelectRunnable
import com.garnetia.adapters.QuestionNumberAdapter
import com.garnetia.app.R
import com.garnetia.models.MockQuestionsModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import java.util.ArrayList

class QuestionNumberRunnable(
    private val activity: QuestionSectionWiseActivity,
    private val m: String,
    private val asyncContext: AnkoAsyncContext<QuestionSectionWiseActivity>,
    private val list: ArrayList<MockQuestionsModel>
) : Runnable {
    override fun run() {
        activity.run {
            mQuestionNumberAdapter =
                QuestionNumberAdapter(this, list, m, isFromSolution) {
                    // The lambda's argument is used as the position index into list.
                    asyncContext.doAsync(task = QuestionNumberSelectTask(this, list, it))
                }
            findViewById<RecyclerView>(R.id.rvQuestionNumber).adapter =
                mQuestionNumberAdapter
        }
    }
}

/**
 * Resolves the page index of the tapped question number and selects it on the UI thread.
 */
class QuestionNumberSelectTask(
    val activity: QuestionSectionWiseActivity,
    private val list: ArrayList<MockQuestionsModel>,
    private val position: Int
) : Function1<AnkoAsyncContext<AnkoAsyncContext<QuestionSectionWiseActivity>>, Unit> {
    override fun invoke(p1: AnkoAsyncContext<AnkoAsyncContext<QuestionSectionWiseActivity>>) {
        // Page order follows serialNumber, which starts at 1, not the list position, so
        // serialNumber 5 selects page 4.
        val pageIndex = list[position].serialNumber - 1
        activity.runOnUiThread(
            QuestionSelectRunnable(this, pageIndex)
        )
    }
}
