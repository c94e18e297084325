/*
 * Runnable that sets up the quiz pager once questions are loaded. It finds the page whose question
 * id equals viewPagerPosition, attaches the adapter, jumps to that page and, outside solution
 * mode, starts the countdown from the paper time.
 */
package app.callbacks

import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.garnetia.MyApplication
import com.garnetia.activities.QuestionListLoadTask
import com.garnetia.app.R as AppR

class QuizStartTask : Runnable {

    var owner : QuestionListLoadTask

    constructor(activity: QuestionListLoadTask){
        this.owner = activity
    }


    override fun run() {
        var i = 0
        var position = 0
        // Find the page of the question that should be shown first
        for (questions in owner.activity.arrayListQuestions) {
            Log.d("QUIZQUESTIONARRAYLIST","" + questions)
            val questionId = questions.questionId
            val viewPagerPosition = owner.activity.viewPagerPosition
            // A null viewPagerPosition aborts the task with NullPointerException, but only when
            // the list has at least one question.
            if (viewPagerPosition == null) {
                throw NullPointerException()
            }


            // No break, so with duplicate ids the last match wins; with no match position stays 0,
            // the first page. Example: ids [7, 9, 12] and viewPagerPosition 9 give position 1.
            if (questionId == viewPagerPosition) {
                position = i
            }
            i++
        }
        owner.activity.setViewPagerAdaper(owner.activity.arrayListQuestions)
        owner.activity.findViewById<ViewPager>(AppR.id.viewPagerQuiz).currentItem = position

        if (!owner.activity.isFromSolutions) {
            owner.activity.savedTimeMills =
                MyApplication.convertTimeIntomilliseconds(owner.activity.paperTime)
            owner.activity.startCOuntDownTimer(
                MyApplication.convertTimeIntomilliseconds(
                    owner.activity.paperTime
                )
            )
        }
    }

}
