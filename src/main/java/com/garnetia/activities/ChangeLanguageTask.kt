/*
 * Background task that flips the selected language of every question in the activity's list and
 * saves each flip through the quiz DAO under the question id and quiz id. A question whose
 * languageSelected is 1 becomes 0 and gets the Hindi icon. Any other value, such as 0 or 2,
 * becomes 1 and gets the English icon. View work is sent to the UI thread because this runs in an
 * Anko async context.
 */
package com.garnetia.activities

import androidx.appcompat.widget.AppCompatImageView
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import app.callbacks.NotifyAdapterRunnable
import org.jetbrains.anko.AnkoAsyncContext

class ChangeLanguageTask (val activity: QuizActivity) : (AnkoAsyncContext<QuizActivity>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<QuizActivity>) {

        for(i in 0 until activity.arrayListQuestions.size){

            if(activity.arrayListQuestions[i].languageSelected == 1){

                activity.arrayListQuestions[i].languageSelected = 0
                // The icon is set once per question, so after the loop it matches the last
                // question in the list.
                activity.runOnUiThread { activity.findViewById<AppCompatImageView>(ViewIds.imgLanguageChange).setImageResource(R.drawable.ic_hindi_selected) }
                MyDB.getDb(activity)?.quizDao()?.updateLanguageInQuestion(activity.arrayListQuestions[i].questionId , 0 , activity.quizId)

            }else{

                activity.arrayListQuestions[i].languageSelected = 1
                activity.runOnUiThread { activity.findViewById<AppCompatImageView>(ViewIds.imgLanguageChange).setImageResource(R.drawable.ic_english_selected) }
                MyDB.getDb(activity)?.quizDao()?.updateLanguageInQuestion(activity.arrayListQuestions[i].questionId , 1 , activity.quizId)
            }

        }

        // Posted once, after every question has been flipped and written, rather than once per
        // row.
        activity.runOnUiThread(NotifyAdapterRunnable(this))

    }

}
