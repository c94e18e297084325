/*
 * Shows one mock-test question inside a QuestionSectionRestrictionActivity and stores the
 * learner's answer in the local database. newInstance packs the question and its ids into
 * arguments, and onCreateView reads them back. It then builds either an option list or a text
 * answer field, depending on optionsType, and wires up the report button and the view-model
 * observers. Option taps go through the adapter callback to changeState and MyDB, and typed
 * answers reach saveEditTextValue through a TextWatcher. The host activity drives the rest through
 * clearSelection, getSelection, setTimerText, changeQuestiontext and questionAnalytics, all of
 * which read the shared questionModel and optionsArrayList fields.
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
import com.garnetia.activities.QuestionSectionRestrictionActivity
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

class QuestionSectionFragment : Fragment() {
    lateinit var mockTestViewModel: MockTestViewModel
    lateinit var optionsAdapter: OptionsAdapter
    /**
     * Assigned in onAttach by casting the context, so it is usable from onAttach onward and serves
     * as the context for every MyDB call here.
     */
    lateinit var act: Activity
    lateinit var questionActivity: QuestionSectionRestrictionActivity
    lateinit var v: View
    private var sectionId = 0
    var questionModel: MockQuestionsModel? = null
    /**
     * setOptionsAdapter replaces this list with a filtered copy before creating the adapter, so
     * adapter positions index the filtered list.
     */
    var optionsArrayList: ArrayList<OptionsModel> = ArrayList()
    var paperId = 0
    private var packageId = 0
    /**
     * Assigned in onActivityCreated; if it is still null when setOptionsAdapter runs, the safe
     * call attaches no TextWatcher.
     */
    var editText: EditText? = null
    /**
     * Passed to reportQuestion and cleared in onDestroyView.
     */
    var compositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(
            questionModel: MockQuestionsModel,
            paperId: Int,
            packageId: Int,
            sectionId: Int,
            pageCountNum: Int
        ): QuestionSectionFragment {
            // These keys must match the ones read in onCreateView and setOptionsAdapter; the
            // question model goes in as Serializable because it is read back with getSerializable.
            val bundle = bundleOf(
                "question_model" to questionModel,
                "paper_id" to paperId,
                "package_id" to packageId,
                "sectionId" to sectionId,
                "PAGE_NUMBER" to pageCountNum,
            )
            return QuestionSectionFragment().apply { arguments = bundle }
        }
    }

    fun reset() {
        // Clears the flags only: it writes nothing to the database and does not refresh the
        // adapter, so changeState notifies afterwards.
        for (i in 0 until optionsArrayList.size) optionsArrayList[i].isSelected = false
    }

    /**
     * Performs its database writes on the calling thread and posts only the adapter refresh to the
     * UI thread.
     */
    fun clearSelection() {
        for (i in optionsArrayList.indices) {
            if (optionsArrayList[i].isSelected) {
                optionsArrayList[i].isSelected = false
                // Resets the question table entry to 0 for every option that was selected.
                MyDB.getDb(act)?.mockTestDao()
                    ?.updateIntoQuestionTable(0, optionsArrayList[i].questionId)
            }
            // For type 2 every option, selected or not, gets a false SelectedOptionsModel row.
            if (questionModel?.optionsType == 2) {
                MyDB.getDb(act)?.mockTestDao()?.updateSelectOptionTable(
                    SelectedOptionsModel(
                        optionsArrayList[i].optionsId, questionModel!!.questionId, false
                    )
                )
            }
        }
        // Types 3 and 4 keep a typed answer, so clearing stores an empty string for the question.
        if (questionModel?.optionsType == 3 || questionModel?.optionsType == 4) {
            val fillInTheBlackOptionsModel =
                FillInTheBlackOptionsModel(questionModel!!.questionId, "")
            MyDB.getDb(act)?.mockTestDao()?.fillInBlackOptionTable(fillInTheBlackOptionsModel)
        }
        MyDB.getDb(act)?.mockTestDao()?.updateGivenAnswer(questionModel!!.questionId, false)
        requireActivity().runOnUiThread {
            // Types 3 and 4 never create the adapter, hence the isInitialized check.
            if (::optionsAdapter.isInitialized) optionsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reports only the first selected option by index and calls back nothing when none is
     * selected; with several type 2 selections, only the lowest position is passed.
     */
    fun getSelection(onOptionIdReceived: (OptionsModel) -> Unit) {
        for (i in optionsArrayList.indices) {
            Log.d("IsSelected","${optionsArrayList[i].isSelected}")
            if (optionsArrayList[i].isSelected) {
                onOptionIdReceived(optionsArrayList[i])
                break
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        v = inflater.inflate(R.layout.fragment_questions, container, false)
        mockTestViewModel =
            ViewModelProviders.of(this).get(MockTestViewModel::class.java)
        // Relies on onAttach having set act, which happens before onCreateView.
        questionActivity = act as QuestionSectionRestrictionActivity
        questionModel = arguments?.getSerializable("question_model") as MockQuestionsModel?
        paperId = arguments?.getInt("paper_id") ?: 0
        packageId = arguments?.getInt("package_id") ?: 0

        sectionId = arguments?.getInt("sectionId") ?: 0

        println("questionModel = [$questionModel]")
        initQuestion(v)

        v.imgReport.setOnClickListener { openReportDialog() }

        bindObserver()

        return v
    }

    /**
     * Runs setOptionsAdapter on the UI thread through uiThread and passes languageSelected as its
     * questionNumber argument, which becomes the adapter's number argument.
     */
    private fun initQuestion(v: View) {
        doAsync {
            uiThread {
                setOptionsAdapter(v, questionModel?.languageSelected)
            }
        }
    }

    private fun setOptionsAdapter(v: View, questionNumber: Int?) {
        Log.d("Testing", "setOptionsAdapter optionType: ${questionModel?.optionsType}")
        // Types 3 and 4 show the text answer field instead of the option list.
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
            val filteredOptions = ArrayList<OptionsModel>()
            // Example: of four options, one with empty text, empty Hindi text and no images in
            // either language, three remain, and they keep their relative order.
            for (option in optionsArrayList) {
                // Options without any text or image in either language are left out
                if (option.option.isEmpty() && option.optionHindi.isEmpty()
                    && option.optionImage.isEmpty() && option.optionsHindiImage.isEmpty()
                ) {
                    continue
                }
                filteredOptions.add(option)
            }
            optionsArrayList = filteredOptions
            // Requires non-null languageSelected and optionsType, because both are forced with !!.
            optionsAdapter = OptionsAdapter(
                act,
                questionNumber!!,
                optionsArrayList,
                questionActivity.isFromSolution,
                questionModel?.userSelectedOptionId ?: 0,
                questionModel?.optionsType!!
            ) { position ->
                // Saved locally; type 2 toggles the option, every other type selects it.
                questionActivity.saveAndUpdateStatus(optionsArrayList[position].questionId, optionsArrayList[position], false)
                // Example: tapping a selected type 2 option gives false, so it is deselected; for
                // type 1 the result is true and changeState clears the others first.
                val isSelected = if (questionModel?.optionsType == 2) !optionsArrayList[position].isSelected else true
                changeState(position, isSelected)
                // Computed after changeState, so it reflects the new state; deselecting the only
                // selected type 2 option gives false.
                val isAnswered = optionsArrayList.any { it.isSelected }
                doAsync { MyDB.getDb(act)?.mockTestDao()?.updateGivenAnswer(optionsArrayList[position].questionId, isAnswered) }
            }
            v.rvOptions.adapter = optionsAdapter
        }
        if (questionModel?.optionsType == 3 || questionModel?.optionsType == 4) {
            // In solution mode no watcher is added, so viewing a question cannot overwrite its
            // stored answer.
            if (!questionActivity.isFromSolution) {
                editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Each text change starts its own background save.
                        saveEditTextValue()
                    }
                })
                // The keyboard opens only for page 0; a missing key also reads as 0, but null
                // arguments compare as null and skip it.
                if (arguments?.getInt("PAGE_NUMBER", 0) == 0) {
                    MyApplication.showSoftKeyboard(act, v.etAnswer)
                }
            }
        }
    }

    fun openReportDialog() {
        doAsync {
            // A null database or result becomes an empty list, and null entries are dropped before
            // the dialog is shown.
            val reportTypes = ArrayList(MyDB.getDb(act)?.mockTestDao()?.getReportTypesFromLocal()?.filterNotNull() ?: emptyList())
            uiThread {
                DialogInfo.openReportDialog(act, reportTypes) { reportType, message ->
                    submitReport(reportType, message)
                }
            }
        }
    }

    private fun submitReport(reportType: Int, message: String) {
        // When offline only the error dialog appears and no request is made.
        if (!ConnectionDetector.isConnectingToInternet(act)) {
            DialogInfo.showInternetErrorDialog(act)
        } else {
            // The progress dialog started here is stopped by either observer in bindObserver.
            MyApplication.dialogStart(act, "")
            mockTestViewModel.reportQuestion(
                compositeDisposable,
                questionModel?.questionId ?: 0,
                paperId,
                reportType,
                message,
                packageId,
                sectionId,
                0,
                0,
                act
            )
        }
    }

    private fun bindObserver() {
        mockTestViewModel.apply {
            // Bound to viewLifecycleOwner, so the observers stop delivering once the view is
            // destroyed.
            mockTestResponseFailure.observe(
                viewLifecycleOwner, Observer {
                    MyApplication.dialogStop()
                    Toast.makeText(act, it.toString(), Toast.LENGTH_SHORT).show()
                }
            )
            reportSuccessMessage.observe(
                viewLifecycleOwner, Observer {
                    MyApplication.dialogStop()
                    Toast.makeText(act, it.toString(), Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    fun analyticRecylerShowHide(isShow: Boolean) {
        if (isShow) v.rvOverAllPerformance.visibility =
            View.VISIBLE else v.rvOverAllPerformance.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Clears any pending report request; clear, unlike dispose, leaves the container usable if
        // a new view is created.
        this.compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Looked up only after the view exists, since view is null before onCreateView returns.
        editText = view?.findViewById(R.id.etAnswer)
    }

    /**
     * Builds seven tiles — three user counts, accuracy and three times — and shows them in a
     * three-column grid in the given view.
     */
    fun questionAnalytics(v: View) {
        val questionAnaList = ArrayList<PerformanceModel>()
        act.getString(R.string.attempted_q).let {
            questionAnaList.add(
                PerformanceModel(
                    R.drawable.ic_ana_que_attempted_q,
                    it,
                    "$it${questionModel?.attemptedQuestionsCount} users",
                    ""
                )
            )
        }

        act.getString(R.string.solved_correctly).let {
            questionAnaList.add(
                PerformanceModel(
                    R.drawable.ic_ana_que_solved_correctly,
                    it,
                    "$it${questionModel?.correctQuestionsCount} users",
                    ""
                )
            )
        }

        act.getString(R.string.solved_incorrectly).let {
            questionAnaList.add(
                PerformanceModel(
                    R.drawable.ic_ana_que_solved_incorrectly,
                    it,
                    "$it${questionModel?.incorrectQuestionsCount} users",
                    ""
                )
            )
        }

        // Example: 40 correct of 50 attempted gives 80.0, shown as 80%; 2 of 3 gives 66.66…, which
        // toInt truncates to 66%.
        val accuracy = (questionModel!!.correctQuestionsCount.toFloat() / questionModel!!.attemptedQuestionsCount.toFloat()) * 100

        act.getString(R.string.accuracy).let {
            questionAnaList.add(
                PerformanceModel(
                    R.drawable.ic_que_ana_accuracy, it, "$it${accuracy.toInt()}%", ""
                )
            )
        }

        act.getString(R.string.your_time).let {
            questionAnaList.add(
                PerformanceModel(
                    R.drawable.ic_ana_que_your_time, it,
                    MyApplication.convertSecondsIntotext(questionModel!!.timeTaken.toLong()), ""
                )
            )
        }

        act.getString(R.string.avg_solving_time).let {
            questionAnaList.add(
                PerformanceModel(
                    R.drawable.ic_ana_que_avg__solving_time,
                    it,
                    MyApplication.convertSecondsIntotext(questionModel!!.avgTimeTaken.toLong()),
                    ""
                )
            )
        }

        act.getString(R.string.fastest_solving_time).let {
            questionAnaList.add(
                PerformanceModel(
                    R.drawable.ic_ana_que_fastest_solving_time,
                    it,
                    MyApplication.convertSecondsIntotext(questionModel!!.fastTimeTaken.toLong()),
                    ""
                )
            )
        }

        v.rvOverAllPerformance.layoutManager = GridLayoutManager(act, 3)
        val queAnalyticsAdapter = QueAnalyticsAdapter(act, questionAnaList)
        v.rvOverAllPerformance.adapter = queAnalyticsAdapter

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to any other activity.
        act = context as QuestionSectionRestrictionActivity
    }

    fun setTimerText(timerText: String) {
        // Reading the lateinit v before onCreateView throws, and that exception is caught here.
        try { v.txtQuestionTime.text = timerText } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun changeQuestiontext(questionNumber: Int, totalQuestions: Int) {
        try {
            // Example: question 3 of 20 renders "Q. 3/" in text_color followed by "20" in the grey
            // colour; both colours are inserted as integer values.
            val s =
                ("<font color=" + activity?.let { ContextCompat.getColor(it, R.color.text_color) } + ">Q. " + questionNumber + "/</font>" + " <font color=" + activity?.let {
                    ContextCompat.getColor(it, R.color.grey_in_light_white_in_dark)
                } + ">" + totalQuestions + "</font>")
            // Any failure here, such as the view not existing yet, is silently ignored.
            txtQuestionsString.text = HtmlCompat.fromHtml(
                s.trim(), HtmlCompat.FROM_HTML_MODE_COMPACT
            )

        } catch (e: Exception) { }
    }

    fun changeState(position: Int, isOptionSelected: Boolean) {
        // Type 1 allows a single choice, so all flags are cleared before the tapped one is set.
        if (questionModel?.optionsType == 1) reset()
        optionsArrayList[position].isSelected = isOptionSelected
        // Needs optionsAdapter to be initialized, which happens only for types other than 3 and 4.
        optionsAdapter.notifyDataSetChanged()
    }

    fun saveEditTextValue() {
        // Reads editText on the background thread and stores the trimmed text; for example, " ab "
        // is saved as "ab" and marked answered, while "   " is saved as empty and marked
        // unanswered.
        doAsync {
            lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
            try {
                fillInTheBlackOptionsModel =
                    FillInTheBlackOptionsModel(
                        questionModel!!.questionId,
                        editText?.text.toString().trim())

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            MyDB.getDb(act)?.mockTestDao()?.fillInBlackOptionTable(fillInTheBlackOptionsModel)
            MyDB.getDb(act)?.mockTestDao()?.updateGivenAnswer(
                questionModel!!.questionId, editText?.text.toString().trim()
                    .isNotEmpty()
            )
        }
    }
}
