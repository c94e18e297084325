/*
 * Loads one question's marking settings, options and saved answers from the local database on a
 * background Anko task, then hands off to InitQuestionRunnable on the UI thread. Database reads
 * stay on the worker thread, and only view changes are posted through runOnUiThread. It reads the
 * fragment's paperId, act and questionModel and replaces fragment.optionsArrayList, so
 * questionModel must be set before invoke runs. How earlier answers are restored depends on
 * optionsType: type 2 checks a stored row for each option, while type 1 uses the one option id
 * stored on the question.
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

/**
 * Implemented as a function object with the async context as its parameter, so an instance can be
 * passed where a background block is expected.
 */
class InitQuestionTask(val fragment: QuestionSectionWiseFragment, val view: View) :
    (AnkoAsyncContext<QuestionSectionWiseFragment>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<QuestionSectionWiseFragment>) {
        val db = MyDB.getDb(fragment.act)
        val pdm = db?.packagesDao()?.getPaperDetailsFromLocal(fragment.paperId)
        fragment.requireActivity().runOnUiThread {
            // The marking panel is shown only when the paper uses question-wise marking, and is
            // hidden otherwise.
            if (pdm?.questionWiseMarking!!) {
                view.findViewById<LinearLayout>(R.id.markingLayout).visibility =
                    View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.markingLayout).visibility =
                    View.GONE
            }
            // With correctMarking 4 and negativeMarking 1, the labels read "+4" and "-1".
            view.findViewById<AppCompatTextView>(R.id.positiveNum).text =
                "+" + fragment.questionModel!!.correctMarking
            view.findViewById<AppCompatTextView>(R.id.negativeNum).text =
                "-" + fragment.questionModel!!.negativeMarking

        }
        // A null question falls back to questionId 0 for the lookup.
        fragment.optionsArrayList =
            MyDB.getDb(fragment.act)?.mockTestDao()
                ?.fetchFromOptions(fragment.questionModel?.questionId ?: 0) as ArrayList<OptionsModel>
        if (fragment.questionModel!!.optionsType == 2) {
            fragment.requireActivity().runOnUiThread { fragment.questionActivity.clearSelectionTextView?.visibility = View.VISIBLE }
            for (optionModel in fragment.optionsArrayList) {
                //populate answers given by user
                Log.d("optionModel.id",""+optionModel.optionsId)
                // This runs one query per option and is keyed by the question and option ids.
                var selectedOptionModel = MyDB.getDb(fragment.act)?.mockTestDao()
                    ?.fetchSelectedOption(
                        fragment.questionModel?.questionId ?: 0,
                        optionModel.optionsId
                    )
                // An option with no stored row, or with a stored row that is unselected, keeps the
                // isSelected value it was loaded with.
                if (selectedOptionModel != null) {
                    if (selectedOptionModel.isSelected) {
                        val index = fragment.optionsArrayList.indexOf(optionModel)
                        optionModel.isSelected = true
                        fragment.optionsArrayList.set(index, optionModel)
                    }
                }
            }
        } else if (fragment.questionModel!!.optionsType == 1) {
            fragment.requireActivity().runOnUiThread { fragment.questionActivity.clearSelectionTextView?.visibility = View.VISIBLE }
            val showQuestion = MyDB.getDb(fragment.act)?.mockTestDao()
                ?.fetchQuestion(fragment.questionModel?.questionId ?: 0)
            // A value of 0, or any value not above 0, means no option was stored, so nothing is
            // marked.
            val selectedOptionId = showQuestion?.get(0)?.userSelectedOptionId ?: 0
            if (selectedOptionId > 0) {
                var option: OptionsModel? = null
                //make sure that only one option model is there with selected option id equals selectedOptionId
                var foundMatch = false
                // With option ids 11, 12 and 13 and a stored id of 12, only option 12 is marked.
                for (optionsModel in fragment.optionsArrayList) {
                    if (optionsModel.optionsId == selectedOptionId) {
                        if (foundMatch) {
                            option = null
                            break//this will make option model null and thus no option will have is selected value true
                        }
                        option = optionsModel
                        foundMatch = true

                    }

                }
                option?.isSelected = true
            }
        }
        // This runs last on the worker thread, so the runnable sees the filled options list with
        // its selections.
        fragment.requireActivity().runOnUiThread(InitQuestionRunnable(this,context))


    }

}
