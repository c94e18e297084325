/*
 * Handles a click on a QuestionActivity view by reading the answered, unanswered and marked
 * question counts for the activity's package and paper from the mock-test DAO on a background
 * thread. It then passes those counts to SetOnClicksSubmitRunnable on the UI thread.
 */
package com.garnetia.activities

import android.view.View
import com.garnetia.database.MyDB
import org.jetbrains.anko.doAsync

class QuestionActivityClickListener(private val activity: QuestionActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.doAsync {
            // Each count is null when getDb or mockTestDao yields null, and the !! throws if
            // applicationContext is null.
            val answeredCount = activity.applicationContext!!.let {
                MyDB.getDb(it)?.mockTestDao()?.getAnsweredQuestionsCount(activity.packageId, activity.paperId)
            }
            val unAnsweredCount = activity.applicationContext!!.let {
                MyDB.getDb(it)?.mockTestDao()?.getUnAnsweredQuestionsCount(activity.packageId, activity.paperId)
            }
            val markedCount = activity.applicationContext!!.let {
                MyDB.getDb(it)?.mockTestDao()?.getMarkedQuestionsCount(activity.packageId, activity.paperId)
            }
            // Each count goes into its own Ref.ObjectRef holder whose element may be null.
            activity.runOnUiThread(SetOnClicksSubmitRunnable(activity, kotlin.jvm.internal.Ref.ObjectRef<Int?>().apply { element = answeredCount },
                kotlin.jvm.internal.Ref.ObjectRef<Int?>().apply { element = unAnsweredCount }, kotlin.jvm.internal.Ref.ObjectRef<Int?>().apply { element = markedCount }))
        }
    }
}
