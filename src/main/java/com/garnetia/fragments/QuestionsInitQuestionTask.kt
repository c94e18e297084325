/*
 * Loads one question's marking and options on a background thread and hands UI changes to the
 * activity's UI thread. Paper details decide whether the marking row shows, and the question's
 * correct and negative marks fill its two labels. The question's options then replace
 * fragment.optionsArrayList, and any answers stored earlier are marked on them. How answers are
 * read depends on optionsType: type 2 checks a stored selection per option, type 1 reads one
 * selected option id from the question row. Only after the list is ready is InitQuestionUiRunnable
 * posted.
 */
package com.garnetia.fragments

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.models.OptionsModel
import org.jetbrains.anko.AnkoAsyncContext

class QuestionsInitQuestionTask(val fragment: QuestionsFragment, val view : View) :
    (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<*>) {
        val paperModel = MyDB.getDb(fragment.act)?.packagesDao()?.getPaperDetailsFromLocal(fragment.paperId)
        fragment.requireActivity().runOnUiThread(Runnable {
            if (paperModel?.questionWiseMarking!!) {
                view.findViewById<LinearLayout>(R.id.markingLayout).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.markingLayout).visibility = View.GONE
            }
            // A question with correctMarking 2 and negativeMarking 0.5 shows "+2" and "-0.5".
            view.findViewById<AppCompatTextView>(R.id.positiveNum).text =
                StringBuilder("+")
                    .append(this@QuestionsInitQuestionTask.fragment.questionModel!!.correctMarking)
                    .toString()
            view.findViewById<AppCompatTextView>(R.id.negativeNum).text =
                StringBuilder("-")
                    .append(this@QuestionsInitQuestionTask.fragment.questionModel!!.negativeMarking)
                    .toString()
        })
        // Each run replaces the whole list. A missing question model falls back to question id 0.
        this.fragment.optionsArrayList =
            MyDB.getDb(fragment.act)?.mockTestDao()
                ?.fetchFromOptions(this.fragment.questionModel?.questionId ?: 0) as ArrayList<OptionsModel>
        // For type 2, every option looks up its own stored selection, so more than one option can
        // come back selected.
        if (this.fragment.questionModel!!.optionsType == 2) {
            this.fragment.requireActivity().runOnUiThread(Runnable {
                this@QuestionsInitQuestionTask.fragment.questionActivity.clearSelectionTextView?.visibility =
                    View.VISIBLE
            })
            var index = 0
            val size = this.fragment.optionsArrayList.size
            while (index < size) {
                val optionModel = this.fragment.optionsArrayList[index]
                Log.d(
                    "optionModel.id",
                    (StringBuilder("").append(optionModel.optionsId))
                        .toString()
                )
                // This is one database query per option, run on the background thread.
                val fetchSelectedOption =
                    MyDB.getDb(fragment.act)?.mockTestDao()?.fetchSelectedOption(
                        this.fragment.questionModel?.questionId ?: 0,
                        optionModel.optionsId
                    )
                if (fetchSelectedOption != null && fetchSelectedOption.isSelected) {
                    val index1 = this.fragment.optionsArrayList.indexOf(optionModel)
                    optionModel.isSelected = true
                    this.fragment.optionsArrayList[index1] = optionModel
                }
                ++index
            }
        } else if (this.fragment.questionModel!!.optionsType == 1) {
            this.fragment.requireActivity().runOnUiThread(Runnable {
                this@QuestionsInitQuestionTask.fragment.questionActivity.clearSelectionTextView
                    ?.visibility = View.VISIBLE
            })
            // For type 1, the question row holds one answer id, and 0 means nothing was answered.
            val selectedOptionId =
                MyDB.getDb(fragment.act)?.mockTestDao()?.fetchQuestion(
                    this.fragment.questionModel?.questionId ?: 0
                )?.get(0)?.userSelectedOptionId ?: 0
            // singleOrNull marks nothing unless exactly one option has the stored id.
            if (selectedOptionId > 0) {
                (this.fragment.optionsArrayList.filter {
                    it.optionsId == selectedOptionId
                }.singleOrNull())?.isSelected = true
            }
        }
        // Posted last, so the UI runnable sees the options with their restored selections.
        this.fragment.requireActivity().runOnUiThread(
            InitQuestionUiRunnable(
                this,
                context
            )
        )
    }
}
