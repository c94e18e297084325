/*
 * Keeps the quiz screen in step with the ViewPager. When a page is selected, it records the
 * position in the activity and relabels the question number. Then, off the main thread, it sets
 * the save star from the question's isSaved flag, marks the question visited in the table and in
 * memory, and posts SubmitPromptRunnable. The scroll callbacks do nothing.
 */
package com.garnetia.activities

import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import app.callbacks.SubmitPromptRunnable
import app.helpers.AppHelper
import org.jetbrains.anko.doAsync

class QuizPageChangeListener (val activity: QuizActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(position: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, pixel: Int) {
    }

    override fun onPageSelected(position: Int) {

        activity.curPos = position

        // The label ends with the 1-based number, so position 0 shows as question 1.
        activity.findViewById<AppCompatTextView>(ViewIds.txtQuizQuestionNumber).text = AppHelper.newBuilderWithSuffix(activity.findViewById<AppCompatTextView>(ViewIds.txtQuizQuestionNumber) , "txtQuizQuestionNumber" , "Q. ").append(position + 1).toString()

        Log.d("PAGENUMBER_QUIZ", "" + activity.curPos)
        Log.d("PAGENUMBER_QUESTION", "" + activity.arrayListQuestions[activity.curPos].questionId)

        doAsync {

            val model = activity.arrayListQuestions[position]

            activity.runOnUiThread {
            if(model.isSaved){

                activity.findViewById<ImageView>(ViewIds.imgSaveQuestionQuiz).setImageResource(R.drawable.ic_star_marked)

            }else{

                activity.findViewById<ImageView>(ViewIds.imgSaveQuestionQuiz).setImageResource(R.drawable.ic_star)

            }
            }

            // The visited flag is written to the table before the in-memory model, and
            // SubmitPromptRunnable is posted only after both are set.
            MyDB.getDb(activity)?.quizDao()?.markQuizQuestionVisited(true, model.questionId, model.quizId)
            model.isVisited = true
            Log.d("SAVEQUESTION_PageChange", "" + model.questionId)
            activity.runOnUiThread(SubmitPromptRunnable(activity, model))

        }

    }


}
