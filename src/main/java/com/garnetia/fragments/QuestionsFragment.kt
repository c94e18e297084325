/*
 * Shows one mock-test question inside QuestionActivity and keeps the user's answer in the local
 * database. newInstance packs the question and its ids into the arguments, and onCreateView
 * unpacks them. initQuestion then loads the options on a background thread and draws the text,
 * choices and analytics on the UI thread. Choice questions (types 1 and 2) keep their selection in
 * optionsArrayList, which the OptionsAdapter shares; typed questions (types 3 and 4) save through
 * saveEditTextValue whenever the text changes. The other public methods show the timer and
 * question number, refresh the question, clear or read the answer, and report the question through
 * MockTestViewModel.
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
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.QuestionActivity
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
import unnamed.QuestionsFragmentObserver

class QuestionsFragment : Fragment() {

    /**
     * Host set in onAttach; it must be a QuestionActivity or the cast there throws
     * ClassCastException.
     */
    lateinit var act: Activity
    var questionModel: MockQuestionsModel? = null
    lateinit var mockTestViewModel: MockTestViewModel
    var paperId: Int = 0
    private var packageId: Int = 0
    lateinit var optionsAdapter: OptionsAdapter
    private var sectionId: Int = 0
    var editText: EditText? = null
    lateinit var questionActivity: QuestionActivity
    /**
     * Root view kept from onCreateView so later calls such as setTimerText and
     * updateTimeInEveryMinute can reach the layout.
     */
    lateinit var v: View
    /**
     * The same list instance is handed to OptionsAdapter, so selection changes made here show up
     * after notifyDataSetChanged without rebuilding the adapter.
     */
    var optionsArrayList = ArrayList<OptionsModel>()
    /**
     * Holds the report request subscriptions and is cleared in onDestroyView.
     */
    var compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = context as QuestionActivity
    }

    companion object {
        fun newInstance(
            questionModel: MockQuestionsModel,
            paperId: Int,
            packageId: Int,
            sectionId: Int,
            pageCountNum: Int
        ): QuestionsFragment {
            // The keys written here must match those read in onCreateView and setOptionsAdapter,
            // including the mixed "sectionId" and "PAGE_NUMBER" spellings. The model is read back
            // with getSerializable.
            val fragment = QuestionsFragment()
            val args = bundleOf(
                "question_model" to questionModel,
                "paper_id" to paperId,
                "package_id" to packageId,
                "sectionId" to sectionId,
                "PAGE_NUMBER" to pageCountNum
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        v = inflater.inflate(R.layout.fragment_questions, container, false)
        // The ViewModel is scoped to this fragment, so each question page gets its own instance.
        mockTestViewModel = ViewModelProviders.of(this).get(MockTestViewModel::class.java)
        questionActivity = (act as QuestionActivity)
        val fragmentArguments = arguments
        questionModel = fragmentArguments?.getSerializable("question_model") as MockQuestionsModel?
        paperId = (fragmentArguments?.getInt("paper_id") ?: 0)
        packageId = (fragmentArguments?.getInt("package_id") ?: 0)
        sectionId = (fragmentArguments?.getInt("sectionId") ?: 0)
        println("questionModel = [${questionModel}]")
        initQuestion(v)

        v.imgReport.setOnClickListener { openReportDialog() }
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again when it is recreated.
        mockTestViewModel.mockTestResponseFailure.observe(viewLifecycleOwner, QuestionsFragmentObserver<Any>(0, this))
        mockTestViewModel.reportSuccessMessage.observe(viewLifecycleOwner, QuestionsFragmentObserver<Any>(1, this))
        Log.d("Testing", "Current Page ${fragmentArguments?.getInt("PAGE_NUMBER", 0)}")
        return v
    }

    private fun initQuestion(v: View) {
        // DAO reads run off the main thread. Only types 1 and 2 load options; for other types
        // optionsArrayList keeps its current contents, which start out empty.
        doAsync {
            when (questionModel?.optionsType) {
                1 -> {
                    val getOptions =
                        MyDB.getDb(act)?.mockTestDao()
                            ?.fetchFromOptions(questionModel?.questionId ?: 0)
                    if (getOptions != null) {
                        optionsArrayList = getOptions as ArrayList<OptionsModel>
                    }
                }
                2 -> {
                    val getMultiAnswerOptions =
                        MyDB.getDb(act)?.mockTestDao()?.fetchFromOptions(questionModel?.questionId ?: 0)
                    if (getMultiAnswerOptions != null) {
                        optionsArrayList = getMultiAnswerOptions as ArrayList<OptionsModel>
                    }
                }
            }
            // activity is null once the fragment is detached, and then nothing is drawn. The
            // question text is taken from question when languageSelected is 1, otherwise from
            // questionHindi.
            activity?.runOnUiThread {
                v.txtContent.text = HtmlCompat.fromHtml((if (questionModel?.languageSelected == 1) questionModel?.question else questionModel?.questionHindi).toString(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT)
                setOptionsAdapter(v, questionModel?.questionId)
                questionAnalytics(v)
            }
        }
    }

    fun setOptionsAdapter(v: View, questionId: Int?) {
        Log.d("Testing", "setOptionsAdapter optionType: ${questionModel?.optionsType}")
        // option types 3 and 4 are answered by typing into etAnswer instead of picking from a list
        when (questionModel?.optionsType) {
            3 -> {
                v.rvOptions.visibility = View.GONE
                v.etAnswer.visibility = View.VISIBLE
            }
            4 -> {
                v.rvOptions.visibility = View.GONE
                v.etAnswer.visibility = View.VISIBLE
            }
            else -> {
                v.rvOptions.visibility = View.VISIBLE
                v.etAnswer.visibility = View.GONE
                v.rvOptions.layoutManager = LinearLayoutManager(activity)
                // The selected option id and the solution flag are passed in, so the adapter can
                // show an earlier answer and whether the user may change it.
                optionsAdapter = OptionsAdapter(
                    act,
                    questionModel?.languageSelected ?: 1,
                    optionsArrayList,
                    questionActivity.isFromSolution,
                    questionModel?.userSelectedOptionId ?: 0,
                    questionModel?.optionsType!!,
                    QuestionsOptionClickHandler(this)
                )
                v.rvOptions.adapter = optionsAdapter
            }
        }
        if (questionModel?.optionsType == 3 || questionModel?.optionsType == 4) {
            // In solution mode the field is only shown. Otherwise each edit is saved, and the
            // keyboard opens only on the page whose PAGE_NUMBER is 0.
            if (!questionActivity.isFromSolution) {
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        saveEditTextValue()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                })
                if (arguments?.getInt("PAGE_NUMBER", 0) == 0) {
                    MyApplication.showSoftKeyboard(act, v.etAnswer)
                }
            }
        }
    }

    fun openReportDialog() {
        // Runs ReportTypesTask on a background thread with no exception handler.
        doAsync(null, ReportTypesTask(this))
    }

    fun submitReport(reportType: Int, reportText: String) {
        // With no connection, only the error dialog is shown and no request is sent. Otherwise a
        // dialog is started before the ViewModel call, and compositeDisposable is passed so the
        // request is cleared in onDestroyView.
        if (!ConnectionDetector.isConnectingToInternet(act)) {
            DialogInfo.showInternetErrorDialog(act)
        } else {
            MyApplication.dialogStart(act, "")
            mockTestViewModel.reportQuestion(
                compositeDisposable,
                questionModel?.questionId ?: 0,
                paperId,
                reportType,
                reportText,
                packageId,
                sectionId,
                0,
                0,
                act
            )
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Type 1 allows a single answer, so every option is cleared before the new one is set.
     * Example: option 0 selected, then changeState(2, true) leaves only option 2 selected, while
     * type 2 would keep both. A position outside the list throws IndexOutOfBoundsException.
     */
    fun changeState(position: Int, isOptionSelected: Boolean) {
        if (questionModel?.optionsType == 1) {
            reset()
        }
        optionsArrayList[position].isSelected = isOptionSelected
        optionsAdapter.notifyDataSetChanged()
    }

    /**
     * Changes only the in-memory flags; nothing is written to the database.
     */
    fun reset() {
        for (photo in optionsArrayList) {
            photo.isSelected = false
        }
    }

    /**
     * Writes to the database on the calling thread and posts only the adapter refresh to the UI
     * thread. For type 2, an unselected record is written for every option, not only for the ones
     * that were selected.
     */
    fun clearSelection() {
        for (i in optionsArrayList.indices) {
            if (optionsArrayList[i].isSelected) {
                optionsArrayList[i].isSelected = false
                MyDB.getDb(act)?.mockTestDao()
                    ?.updateIntoQuestionTable(0, optionsArrayList[i].questionId)
            }
            if (questionModel?.optionsType == 2) {
                val model = SelectedOptionsModel(
                    optionsArrayList[i].optionsId, questionModel?.questionId!!,
                    false
                )
                MyDB.getDb(act)?.mockTestDao()?.updateSelectOptionTable(model)
            }
        }
        // Typed answers are cleared by storing an empty string for the question.
        if (questionModel?.optionsType == 3 || questionModel?.optionsType == 4) {
            val fillInBlackOptionsModel = FillInTheBlackOptionsModel(
                questionModel!!.questionId, ""
            )
            MyDB.getDb(act)?.mockTestDao()?.fillInBlackOptionTable(fillInBlackOptionsModel)
        }
        MyDB.getDb(act)?.mockTestDao()?.updateGivenAnswer(questionModel!!.questionId, false)
        requireActivity().runOnUiThread {
            // The adapter exists only for list-type questions, so for types 3 and 4 this check
            // avoids an UninitializedPropertyAccessException.
            if (::optionsAdapter.isInitialized) {
                optionsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Calls back at most once, with the first selected option in list order. If nothing is
     * selected, the callback never runs, and on type 2 any further selections are ignored.
     */
    fun getSelection(onOptionIdReceived: (optionsId: OptionsModel) -> Unit) {
        for (i in optionsArrayList.indices) {
            Log.d("IsSelected", "${optionsArrayList[i].isSelected}")
            if (optionsArrayList[i].isSelected) {
                onOptionIdReceived(optionsArrayList[i])
                break
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the etAnswer view already exists when it is looked up here.
        editText = view?.findViewById<EditText>(R.id.etAnswer)
    }

    var isUserDoingSomething = false

    /** Reads the question back (its language may have changed) and shows it again. */
    fun updateTimeInEveryMinute() {
        doAsync {
            // The first row from fetchQuestion replaces the model; a null or empty result keeps
            // the current model. Everything is then redrawn through initQuestion.
            questionModel = MyDB.getDb(act)?.mockTestDao()?.fetchQuestion(questionModel?.questionId ?: 0)?.firstOrNull() ?: questionModel
            activity?.runOnUiThread { initQuestion(v) }
        }
    }

    fun setTimerText(timerText: String) {
        // v is lateinit, so a call made before onCreateView throws
        // UninitializedPropertyAccessException; that error is caught and logged rather than
        // crashing.
        try {
            v.txtQuestionTime.text = timerText
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun changeQuestiontext(
        questionNumber: Int,
        totalQuestions: Int
    ) {
        try {
            // Example: questionNumber 3 and totalQuestions 20 render "Q. 3/" in text_color
            // followed by "20" in the grey color. The view is reached through the fragment's
            // current view, so errors such as a missing view are caught.
            val boldText = "Q. $questionNumber/"
            val allText = "<font color=" + ContextCompat.getColor(
                act,
                R.color.text_color
            ) + ">" + boldText + "</font> <font color=" + ContextCompat.getColor(
                act,
                R.color.grey_in_light_white_in_dark
            ) + ">" + totalQuestions + "</font>"
            txtQuestionsString.text = HtmlCompat.fromHtml(allText.trim(),
                HtmlCompat.FROM_HTML_MODE_COMPACT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun questionAnalytics(v: View) {
        // Builds seven tiles, three per row in the grid below: attempted, correct and incorrect
        // counts, accuracy, and three times.
        val items = arrayListOf<PerformanceModel>()

        var value = act.getString(R.string.attempted_q)

        items.add(
            PerformanceModel(
                R.drawable.ic_ana_que_attempted_q,
                value,
                "${questionModel?.attemptedQuestionsCount} users",
                ""
            )
        )

        value = act.getString(R.string.solved_correctly)

        items.add(
            PerformanceModel(
                R.drawable.ic_ana_que_solved_correctly,
                value,
                "${questionModel?.correctQuestionsCount} users",
                ""
            )
        )

        value = act.getString(R.string.solved_incorrectly)
        items.add(
            PerformanceModel(
                R.drawable.ic_ana_que_solved_incorrectly,
                value,
                "${questionModel?.incorrectQuestionsCount} users",
                ""
            )
        )

        value = act.getString(R.string.accuracy)
        // Correct over attempted as a whole percentage; with none attempted, 0f/0 is NaN, shown as 0%.
        val accuracy = (questionModel!!.correctQuestionsCount.toFloat() / questionModel!!.attemptedQuestionsCount) * 100
        items.add(
            PerformanceModel(
                R.drawable.ic_que_ana_accuracy,
                value,
                "${accuracy.toInt()}%",
                ""
            )
        )

        value = act.getString(R.string.your_time)
        items.add(
            PerformanceModel(
                R.drawable.ic_ana_que_your_time,
                value,
                MyApplication.convertSecondsIntotext(questionModel?.timeTaken?.toLong()!!),
                ""
            )
        )

        value = act.getString(R.string.avg_solving_time)
        items.add(
            PerformanceModel(
                R.drawable.ic_ana_que_avg__solving_time,
                value,
                MyApplication.convertSecondsIntotext(questionModel?.avgTimeTaken?.toLong()!!),
                ""
            )
        )

        value = act.getString(R.string.fastest_solving_time)

        items.add(
            PerformanceModel(
                R.drawable.ic_ana_que_fastest_solving_time,
                value,
                MyApplication.convertSecondsIntotext(questionModel?.fastTimeTaken?.toLong()!!),
                ""
            )
        )


        with(v.rvOverAllPerformance) {
            layoutManager =
                GridLayoutManager(act, 3)
            adapter = QueAnalyticsAdapter(act, items)
        }


    }

    fun analyticRecylerShowHide(isShow: Boolean) {
        if (isShow) {
            v.rvOverAllPerformance.visibility = View.VISIBLE
        } else {
            // GONE also removes the grid's space from the layout, whereas INVISIBLE would keep it.
            v.rvOverAllPerformance.visibility = View.GONE
        }
    }

    fun saveEditTextValue() {
        // Runs on a background thread each time the text changes. Example: "  42 " is stored as
        // "42" with the answer marked given; "   " is stored as an empty string with the answer
        // marked not given.
        doAsync {
            lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
            try {
                fillInTheBlackOptionsModel =
                    FillInTheBlackOptionsModel(questionModel!!.questionId, editText?.text.toString().trim())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MyDB.getDb(act)?.mockTestDao()?.fillInBlackOptionTable(fillInTheBlackOptionsModel)
            MyDB.getDb(act)?.mockTestDao()?.updateGivenAnswer(questionModel!!.questionId, editText?.text.toString().trim().isNotEmpty())
        }
    }

}
