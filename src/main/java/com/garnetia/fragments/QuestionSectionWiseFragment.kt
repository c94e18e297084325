/*
 * Shows one question of a section-wise mock test inside QuestionSectionWiseActivity and stores the
 * user's answer in the local database as it changes. onAttach keeps the host activity,
 * onCreateView reads the arguments set by newInstance, and initQuestion then posts work to the UI
 * thread. That work builds either an options list or a text answer box, depending on optionsType,
 * and fills a grid of per-question analytics. Option taps and typed text write through mockTestDao
 * right away, marking the question answered (1) or not (0). The host activity calls the public
 * methods to update the timer and question header, read or clear the selection, toggle analytics
 * and report the question.
 */
package com.garnetia.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.QuestionSectionWiseActivity
import com.garnetia.adapters.OptionsAdapter
import com.garnetia.adapters.QueAnalyticsAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.PerformanceModel
import com.garnetia.models.SelectedOptionsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.viewmodels.MockTestViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_questions.*
import kotlinx.android.synthetic.main.fragment_questions.view.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class QuestionSectionWiseFragment : Fragment() {

    /**
     * Set in onAttach, so it is ready before onCreateView and every database call.
     */
    lateinit var act: Activity
    /**
     * Read from the "question_model" argument in onCreateView; most methods later unwrap it with
     * !!.
     */
    var questionModel: MockQuestionsModel? = null
    lateinit var mockTestViewModel: MockTestViewModel
    var paperId: Int = 0
    private var packageId: Int = 0
    lateinit var optionsAdapter: OptionsAdapter
    private var sectionId = 0
    /**
     * Assigned from the view in onActivityCreated; setOptionsAdapter attaches its TextWatcher to
     * this field, so no watcher is added while it is still null.
     */
    var editText: EditText? = null
    lateinit var questionActivity: QuestionSectionWiseActivity
    lateinit var v: View

    /**
     * Shared with OptionsAdapter: selection is kept in each model's isSelected flag, changed in
     * place, and the adapter is then notified.
     */
    var optionsArrayList: ArrayList<OptionsModel> = ArrayList()
    /**
     * Passed to reportQuestion and cleared in onDestroyView so report calls still running are
     * dropped with the view.
     */
    var compositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(
            questionModel: MockQuestionsModel,
            paperId: Int,
            packageId: Int,
            sectionId: Int,
            pgNo: Int
        ): QuestionSectionWiseFragment {
            val questionsFragment = QuestionSectionWiseFragment()

            // These keys must match those read in onCreateView; the question model travels as a
            // Serializable.
            questionsFragment.arguments = bundleOf(
                "question_model" to questionModel,
                "paper_id" to paperId,
                "package_id" to packageId,
                "sectionId" to sectionId,
                "PAGE_NUMBER" to pgNo,
            )

            return questionsFragment

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast makes attaching to any other activity throw ClassCastException.
        act = context as QuestionSectionWiseActivity

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_questions, container, false)

        mockTestViewModel = ViewModelProviders.of(this).get(MockTestViewModel::class.java)
        questionActivity = act as QuestionSectionWiseActivity
        questionModel = arguments?.getSerializable("question_model") as MockQuestionsModel?
        paperId = arguments?.getInt("paper_id") ?: 0
        packageId = arguments?.getInt("package_id") ?: 0
        sectionId = arguments?.getInt("sectionId") ?: 0

        println("questionModel = [${questionModel}]")

        // initQuestion only posts its work, so options and analytics are built after this method
        // returns.
        initQuestion(v)
        v.imgReport.setOnClickListener { openReportDialog() }
        // Both observers use viewLifecycleOwner, so report results are only toasted while this
        // view exists.
        mockTestViewModel.mockTestResponseFailure.observe(viewLifecycleOwner, Observer {
            Toast.makeText(act, it.toString(), Toast.LENGTH_SHORT).show()
        })
        mockTestViewModel.reportSuccessMessage.observe(viewLifecycleOwner, Observer {
            Toast.makeText(act, it.toString(), Toast.LENGTH_SHORT).show()
        })
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        editText = view?.etAnswer

    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * optionType is passed straight to OptionsAdapter; whether the list or the text box is shown
     * depends only on questionModel.optionsType, where 3 and 4 take a typed answer and every other
     * value takes a tapped option.
     */
    fun setOptionsAdapter(v: View, optionType: Int?) {
        if (questionModel?.optionsType == 3) {
            v.rvOptions.visibility = View.GONE
            v.etAnswer.visibility = View.VISIBLE
        } else if (questionModel?.optionsType == 4) {
            v.rvOptions.visibility = View.GONE
            v.etAnswer.visibility = View.VISIBLE

        } else {
            v.rvOptions.visibility = View.VISIBLE
            v.etAnswer.visibility = View.GONE
            v.rvOptions.layoutManager = LinearLayoutManager(activity)

            // Options with neither text nor image in any language are not shown
            optionsArrayList =
                optionsArrayList.filter {
                    !(it.option.isEmpty() && it.optionHindi.isEmpty() && it.optionImage.isEmpty() && it.optionsHindiImage.isEmpty())
                } as ArrayList<OptionsModel>

            optionsAdapter = OptionsAdapter(
                act,
                optionType!!,
                optionsArrayList,
                questionActivity.isFromSolution,
                questionModel?.userSelectedOptionId ?: 0,
                questionModel?.optionsType!!
            ) { position ->
                val optionId: OptionsModel? = optionsArrayList.getOrNull(position)
                var isOneOptionSelected = false
                questionModel?.let { questionModel ->
                    when (questionModel.optionsType) {
                        1 -> isOneOptionSelected = if (optionId == null) {
                            false
                        } else {
                            // For type 1, changeState first clears every option, so at most one
                            // stays selected and the answer flag below becomes true.
                            changeState(optionsArrayList.indexOf(optionId), true)
                            questionActivity.checkOneOptionCorrectOrnot(optionId, questionModel)

                            optionId.isSelected
                        }

                        2 -> {
                            // For type 2, only the tapped option's current isSelected is written
                            // to the selected-options table. The flag is true if any option is
                            // still selected, so un-ticking the last one marks the question
                            // unanswered.
                            optionsArrayList.forEach {
                                if (optionId != null) {
                                    if (optionId.optionsId == it.optionsId) {
                                        val selectedOptionModel =
                                            SelectedOptionsModel(
                                                it.optionsId,
                                                questionModel.questionId,
                                                it.isSelected
                                            )
                                        MyDB.getDb(act)?.mockTestDao()
                                            ?.updateSelectOptionTable(selectedOptionModel)
                                    }
                                }
                                if (it.isSelected) {
                                    isOneOptionSelected = true
                                }
                            }
                        }
                    }

                    // The question row gets 1 if an option is selected and 0 otherwise; a database
                    // error is printed and otherwise ignored.
                    try {
                        if (isOneOptionSelected) {
                            MyDB.getDb(act)?.mockTestDao()
                                ?.updateIntoQuestionTable(
                                    1,
                                    questionModel.questionId
                                )

                        } else {

                            MyDB.getDb(act)?.mockTestDao()
                                ?.updateIntoQuestionTable(
                                    0,
                                    questionModel.questionId
                                )
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }


                }
            }
            v.rvOptions.adapter = optionsAdapter

        }

        if (questionModel?.optionsType == 3 || questionModel?.optionsType == 4) {
            // In solution mode no watcher is added, so typed text is never saved.
            if (!questionActivity.isFromSolution) {
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {

                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Every keystroke saves the whole text; clearing the box stores the empty
                        // string and marks the question unanswered.
                        questionModel?.let { questionModel ->
                            val blankOptions =
                                FillInTheBlackOptionsModel(
                                    questionModel.questionId,
                                    s.toString()
                                )
                            if (s.isNotEmpty()) {
                                    MyDB.getDb(act)?.let {db->
                                        db.mockTestDao()
                                        ?.updateIntoQuestionTable(
                                            1,
                                            questionModel.questionId
                                        )

                                        db.mockTestDao()
                                            ?.fillInBlackOptionTable(blankOptions)
                                    }
                            } else {

                                MyDB.getDb(act)?.mockTestDao()
                                    ?.updateIntoQuestionTable(
                                        0,
                                        questionModel.questionId
                                    )
                                MyDB.getDb(act)?.mockTestDao()
                                    ?.fillInBlackOptionTable(blankOptions)

                            }
                        }
                    }
                })
                // Only page 0 opens the keyboard; when arguments are missing the comparison is
                // null against 0, so it stays closed.
                if (arguments?.getInt("PAGE_NUMBER", 0) == 0) {
                    MyApplication.showSoftKeyboard(act, v.etAnswer)
                }
            }
        }

    }

    /**
     * Undoes the answer in memory and in the database: the answered flag is reset for each
     * selected option, every option row is set false for type 2, an empty text is stored for types
     * 3 and 4, and the given-answer flag is cleared.
     */
    fun clearSelection() {
        for (i in optionsArrayList.indices) {
            if (optionsArrayList[i].isSelected) {
                optionsArrayList[i].isSelected = false
                MyDB.getDb(act)?.mockTestDao()
                    ?.updateIntoQuestionTable(0, optionsArrayList[i].questionId)
            }
            if (questionModel?.optionsType == 2) {
                val option = optionsArrayList[i]
                val selectedOptionModel = SelectedOptionsModel(
                    option.optionsId,
                    questionModel?.questionId!!,
                    false
                )
                MyDB.getDb(act)?.mockTestDao()
                    ?.updateSelectOptionTable(selectedOptionModel)
            }
        }
        if (questionModel?.optionsType == 3 || questionModel?.optionsType == 4) {
            val questionId = questionModel?.questionId
            val blankOptionsModel = FillInTheBlackOptionsModel(
                questionId!!,
                ""
            )
            MyDB.getDb(act)?.mockTestDao()
                ?.fillInBlackOptionTable(blankOptionsModel)
        }

        MyDB.getDb(act)?.mockTestDao()
            ?.updateGivenAnswer(questionModel!!.questionId,false)

        // runOnUiThread lets this be called from a background thread; the adapter exists only for
        // option-type questions.
        requireActivity().runOnUiThread { if (::optionsAdapter.isInitialized) optionsAdapter.notifyDataSetChanged() }

    }

    private fun initQuestion(v: View) {
        // The whole body runs on the UI thread, including the database writes.
        doAsync {
            questionActivity.runOnUiThread {
                questionActivity.setLastSeenQuestion(questionModel!!)
                // Must run before indexOfFirst below, because this call replaces optionsArrayList
                // with the filtered list.
                setOptionsAdapter(v, questionModel!!.languageSelected)
                questionAnalytics(v)
                val selectedPosition =
                    optionsArrayList.indexOfFirst { it.optionsId == questionModel?.userSelectedOptionId }
                // Restores a previous answer; -1 means no listed option has the saved id.
                if (selectedPosition != -1) {
                    changeState(selectedPosition, true)
                }

                // Any saved option id other than 0 marks the question as having a given answer.
                if (questionModel?.userSelectedOptionId!=0){
                    MyDB.getDb(act)?.mockTestDao()
                        ?.updateGivenAnswer(questionModel!!.questionId,true)
                }


            }
        }
    }

    fun openReportDialog() {
        // Report types come from the local table; the chosen type and text go to submitReport.
        doAsync(task = OpenReportDialogTask(this))
    }

    /**
     * Builds seven tiles from the question's counts and times, shown three per row.
     */
    fun questionAnalytics(v: View) {

        val performanceArrayList = ArrayList<PerformanceModel>()
        val string = act.getString(R.string.attempted_q)
        performanceArrayList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_attempted_q,
                string,
                "${questionModel?.attemptedQuestionsCount} users", ""
            )
        )
        val string1 = act.getString(R.string.solved_correctly)
        performanceArrayList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_solved_correctly,
                string1,
                "${questionModel?.correctQuestionsCount} users", ""
            )
        )
        val string2 = act.getString(R.string.solved_incorrectly)
        performanceArrayList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_solved_incorrectly,
                string2,
                "${questionModel?.incorrectQuestionsCount} users", ""
            )
        )
        // Float division, for example 30 correct of 40 attempted gives 0.75 × 100 = 75 and "75%".
        // With 0 of 0 the result is NaN, which toInt turns into 0.
        val div: Float =
            (questionModel?.correctQuestionsCount!!.toFloat() / questionModel?.attemptedQuestionsCount!!) * 100

        val string3 = act.getString(R.string.accuracy)
        performanceArrayList.add(
            PerformanceModel(
                R.drawable.ic_que_ana_accuracy,
                string3, "${div.toInt()}%", ""
            )
        )
        val string4 = act.getString(R.string.your_time)
        performanceArrayList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_your_time,
                string4,
                "${MyApplication.convertSecondsIntotext(questionModel?.timeTaken?.toLong()!!)}", ""
            )
        )
        val string5 = act.getString(R.string.avg_solving_time)
        performanceArrayList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_avg__solving_time,
                string5,
                "${
                    MyApplication.convertSecondsIntotext(
                        questionModel?.avgTimeTaken?.toLong()!!
                    )
                }", ""
            )
        )
        val string6 = act.getString(R.string.fastest_solving_time)
        performanceArrayList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_fastest_solving_time,
                string6,
                "${
                    MyApplication.convertSecondsIntotext(
                        questionModel?.fastTimeTaken?.toLong()!!
                    )
                }", ""
            )
        )

        v.rvOverAllPerformance.layoutManager = GridLayoutManager(
            act,
            3,
        )
        v.rvOverAllPerformance.adapter = QueAnalyticsAdapter(act, performanceArrayList)
    }

    /**
     * Called by the host activity; GONE also frees the space the grid took up.
     */
    fun analyticRecylerShowHide(isShow: Boolean) {
        if (isShow) {
            v.rvOverAllPerformance.visibility = View.VISIBLE
        } else {
            v.rvOverAllPerformance.visibility = View.GONE
        }
    }

    /**
     * For type 1 all options are cleared first, giving single choice; other types only change the
     * given position. An out-of-range position throws.
     */
    fun changeState(position: Int, isOptionSelected: Boolean) {
        if (questionModel?.optionsType == 1) {
            reset()
        }

        optionsArrayList[position].isSelected = isOptionSelected
        if (::optionsAdapter.isInitialized) {
            optionsAdapter.notifyDataSetChanged()
        }


    }

    /**
     * If the view is not yet inflated, the lateinit access throws and the exception is only
     * printed.
     */
    fun setTimerText(timerText: String) {
        try {
            v.txtQuestionTime.apply {
                setText(timerText)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The colour ints from ContextCompat are written straight into the font tags. For question 3
     * of 10 it shows "Q. 3/" in the text colour followed by "10" in grey. This uses the fragment's
     * own view, so before the view exists the error is printed and skipped.
     */
    fun changeQuestiontext(questionNumber: Int, totalQuestions: Int) {
        try {
            txtQuestionsString.apply {
                this.text = HtmlCompat.fromHtml(("<font color=${
                    ContextCompat.getColor(
                        act,
                        R.color.text_color
                    )
                }>" + "Q. $questionNumber" + "/</font>" + " " + "<font color=${
                    ContextCompat.getColor(act, R.color.grey_in_light_white_in_dark)
                }>" +
                        "${totalQuestions}" + "</font>").trim()
                    , HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only clears the in-memory flags; it neither notifies the adapter nor writes to the database.
     */
    fun reset() {
        for (i in optionsArrayList.indices) {
            optionsArrayList[i].isSelected = false
        }
    }
    /**
     * The callback runs at most once, with the first selected option in list order, and not at all
     * when nothing is selected.
     */
    fun getSelection(onOptionIdReceived: (OptionsModel) -> Unit) {

        var optionId: OptionsModel

        for (i in optionsArrayList.indices) {

            Log.d("IsSelected", "" + optionsArrayList[i].isSelected + "")

            if (optionsArrayList[i].isSelected) {
                optionId = optionsArrayList[i]
                onOptionIdReceived(optionId)
                break
            }

        }

    }
    /**
     * Called with the report type id and text from the report dialog. The result arrives through
     * the reportSuccessMessage and mockTestResponseFailure observers set in onCreateView. A
     * missing question is sent as id 0.
     */
    fun submitReport(id: Int, feedback: String) {

        if (ConnectionDetector.isConnectingToInternet(act)) {
            MyApplication.dialogStart(act, "")
            mockTestViewModel.reportQuestion(
                compositeDisposable,
                questionModel?.questionId ?: 0,
                paperId,
                id,
                feedback,
                packageId,
                sectionId,
                0,
                0,
                act
            )
        } else {
            // Without a connection nothing is sent and only the error dialog is shown.
            DialogInfo.showInternetErrorDialog(act)
        }


    }


}
