/*
 * Shows one question of a finished paper inside ViewSolutionActivity, with its options or answer
 * field, a question-number header, timer text and per-question analytics, and lets the user report
 * the question. newInstance packs the question and its paper, package and section ids into the
 * arguments bundle, and onCreateView reads them back, starts the background fill, writes the
 * header and wires the report icon. A report goes from submitReport through this fragment's own
 * MockTestViewModel, whose LiveData results stop the progress dialog and show a toast. Report
 * subscriptions are held in compositeDisposable, which is cleared when the view is destroyed.
 */
package com.garnetia.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.ViewSolutionActivity
import com.garnetia.adapters.QueAnalyticsAdapter
import com.garnetia.adapters.ViewSolutionOptionsAdapter
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.MockTestQuestion
import com.garnetia.models.MockTestQuestionOption
import com.garnetia.models.PerformanceModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.viewmodels.MockTestViewModel
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync

class QuestionViewSolutionFragment : Fragment() {
    /**
     * Set in onAttach by casting the host, so attaching to any activity other than
     * ViewSolutionActivity throws a ClassCastException.
     */
    lateinit var act: Activity
    lateinit var mockTestViewModel: MockTestViewModel
    /**
     * The three ids default to 0 when the fragment has no arguments, and submitReport sends them
     * as they are.
     */
    private var packageId = 0
    var paperId = 0
    private var sectionId = 0
    lateinit var v: View
    var questionModel: MockTestQuestion? = null
    /**
     * setOptionsAdapter replaces this list with its language-filtered copy.
     */
    var optionsArrayList: ArrayList<MockTestQuestionOption> = ArrayList()
    var editText: EditText? = null
    lateinit var questionActivity: ViewSolutionActivity
    lateinit var optionsAdapter: ViewSolutionOptionsAdapter
    /**
     * Passed to reportQuestion so that clearing it in onDestroyView stops pending report calls.
     * clear, not dispose, leaves it usable if the view is created again.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the view exists here; editText stays null only if there is
        // no view.
        editText = view?.findViewById<EditText>(R.id.etAnswer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = context as ViewSolutionActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        v = inflater.inflate(R.layout.fragment_questions, container, false)
        // Scoped to this fragment, so each question page has its own ViewModel, and the observers
        // below react only to this page's reports.
        mockTestViewModel = ViewModelProviders.of(this).get(MockTestViewModel::class.java)
        // The same object as act, held under its concrete type for totalQuestions and
        // isFromSolution.
        questionActivity = act as ViewSolutionActivity
        // These keys must match the ones written in newInstance.
        questionModel = arguments?.getSerializable("question_model") as MockTestQuestion?
        paperId = arguments?.getInt("paper_id") ?: 0
        packageId = arguments?.getInt("package_id") ?: 0
        sectionId = arguments?.getInt("sectionId") ?: 0
        println("questionModel = [${questionModel}]")
        initQuestion(v)
        // A missing serial number shows as "Q. 0/total".
        changeQuestiontext(questionModel?.serialNumber ?: 0, questionActivity.totalQuestions)
        v.findViewById<ImageView>(R.id.imgReport).setOnClickListener { openReportDialog() }

        // Both observers are tied to viewLifecycleOwner, so they stop with the view. Each one
        // closes the progress dialog opened in submitReport.
        mockTestViewModel.mockTestResponseFailure.observe(viewLifecycleOwner, Observer { message ->
            MyApplication.dialogStop()
            Toast.makeText(act, message.toString(), Toast.LENGTH_SHORT).show()
        })
        mockTestViewModel.reportSuccessMessage.observe(viewLifecycleOwner, Observer { message ->
            MyApplication.dialogStop()
            Toast.makeText(act, message.toString(), Toast.LENGTH_SHORT).show()
        })

        return v
    }

    companion object {
        fun newInstance(questionModel: MockTestQuestion, paperId: Int, packageId: Int, sectionId: Int, pgNo: Int): QuestionViewSolutionFragment {
            return QuestionViewSolutionFragment().apply {
                // Every value, including the question model, goes into the bundle, which is how
                // onCreateView gets them back after the fragment is recreated.
                arguments = bundleOf("question_model" to questionModel, "paper_id" to paperId, "package_id" to packageId, "sectionId" to sectionId, "PAGE_NUMBER" to pgNo)
            }
        }

    }

    override fun onDestroyView() {
        // Clearing before super drops report callbacks before the view is torn down.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun initQuestion(v: View) {
        // Reads the paper's marking in the background, marks the answered options, then fills the
        // question, direction, explanation, answer status, analytics and options on the UI thread.
        doAsync(task = InitQuestionLambda(this, v))
    }

    fun openReportDialog() {
        // The report types are those stored with the paper; the chosen one is sent with the report.
        doAsync(task = OpenReportDialogLambda(this))
    }

    // language 1 keeps the English options, 0 the Hindi ones
    fun setOptionsAdapter(v: View, language: Int?) {
        // Types 3 and 4 both hide the option list and show the typed-answer field. Any other type,
        // including null, shows the list.
        if (questionModel?.optionsType == 3) {
            v.findViewById<RecyclerView>(R.id.rvOptions).visibility = View.GONE
            v.findViewById<EditText>(R.id.etAnswer).visibility = View.VISIBLE
        } else if (questionModel?.optionsType == 4) {
            v.findViewById<RecyclerView>(R.id.rvOptions).visibility = View.GONE
            v.findViewById<EditText>(R.id.etAnswer).visibility = View.VISIBLE
        } else {
            v.findViewById<RecyclerView>(R.id.rvOptions).visibility = View.VISIBLE
            v.findViewById<EditText>(R.id.etAnswer).visibility = View.GONE
            v.findViewById<RecyclerView>(R.id.rvOptions).layoutManager = LinearLayoutManager(activity)
            val filteredOptions = ArrayList<MockTestQuestionOption>()
            // An option is kept for English (1) if it has text or an image, and for Hindi (0) if
            // it has Hindi text or a Hindi image. For example, in English an option with empty
            // text but an image is kept, while in Hindi an option with only English text is
            // dropped. Any other language value keeps nothing.
            for (option in optionsArrayList) {
                if (language == 1 && !option.text.isNullOrEmpty()) {
                    filteredOptions.add(option)
                } else if (language == 0 && !option.hindiText.isNullOrEmpty()) {
                    filteredOptions.add(option)
                } else if (language == 1 && option.image != null && option.image.toString().isNotEmpty()) {
                    filteredOptions.add(option)
                } else if (language == 0 && option.hindiImage != null && option.hindiImage.toString().isNotEmpty()) {
                    filteredOptions.add(option)
                }
            }
            // Because the field is replaced, a later call filters this already filtered list
            // rather than the full one.
            optionsArrayList = filteredOptions
            // The adapter gets the chosen optionId (0 when absent) and an empty click handler, so
            // tapping an option here does nothing.
            optionsAdapter = ViewSolutionOptionsAdapter(
                act,
                language!!,
                optionsArrayList,
                questionActivity.isFromSolution,
                questionModel?.optionId ?: 0,
                questionModel?.optionsType!!
            ) { }
            v.findViewById<RecyclerView>(R.id.rvOptions).adapter = optionsAdapter
        }
    }

    fun submitReport(reportType: Int, reportText: String) {
        // When offline, only the error dialog is shown and no request is made.
        if (!ConnectionDetector.isConnectingToInternet(act)) {
            DialogInfo.showInternetErrorDialog(act)
        } else {
            // The progress dialog opened here is closed by whichever observer in onCreateView
            // fires.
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

    fun changeQuestiontext(questionNumber: Int, totalQuestions: Int) {
        try {
            // v is this page's view, made in onCreateView (which writes the page's own number); a
            // call before it throws, and the catch turns that into a no-op.
            v.findViewById<TextView>(R.id.txtQuestionsString).run {
                // getColor returns an ARGB int, placed as-is in each font tag. For 3 of 10 this
                // renders "Q. 3/" in the text color followed by "10" in grey.
                val str = "<font color=${ContextCompat.getColor(act, R.color.text_color)}>Q. $questionNumber/</font> <font color=${ContextCompat.getColor(act, R.color.grey_in_light_white_in_dark)}>$totalQuestions</font>".trim()
                text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun questionAnalytics(v: View) {
        // Seven tiles are built in a fixed order: attempted, correct, incorrect, accuracy, your
        // time, average time and fastest time. In the 3-column grid they fill rows of 3, 3 and 1.
        val analyticsModelList = ArrayList<PerformanceModel>()
        analyticsModelList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_attempted_q,
                act.getString(R.string.attempted_q),
                act.getString(R.string.attempted_q) + (questionModel?.attemptedQuestionsCount ?: 0).toString() + " users",
                ""
            )
        )
        analyticsModelList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_solved_correctly,
                act.getString(R.string.solved_correctly),
                act.getString(R.string.solved_correctly) + (questionModel?.correctQuestionsCount ?: 0).toString() + " users",
                ""
            )
        )
        analyticsModelList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_solved_incorrectly,
                act.getString(R.string.solved_incorrectly),
                act.getString(R.string.solved_incorrectly) + (questionModel?.incorrectQuestionsCount ?: 0).toString() + " users",
                ""
            )
        )
        analyticsModelList.add(
            PerformanceModel(
                R.drawable.ic_que_ana_accuracy,
                act.getString(R.string.accuracy),
                act.getString(R.string.accuracy) + ((questionModel?.correctQuestionsCount!!.toFloat() / questionModel?.attemptedQuestionsCount!!) * 100).toInt().toString() + "%",
                ""
            )
        )
        analyticsModelList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_your_time,
                act.getString(R.string.your_time),
                MyApplication.convertSecondsIntotext((questionModel?.timeTaken ?: 0).toLong()),
                ""
            )
        )
        // The average is an integer mean truncated to whole seconds. For example, 30, 45 and 50
        // add up to 125, and 125 / 3 gives 41. An empty list skips the division and leaves 0.
        val totalTimeTaken = questionModel?.totalTimeTaken!!
        var totalSolvingTime = 0
        try {
            if (totalTimeTaken.isNotEmpty()) {
                for (result in totalTimeTaken.iterator()) {
                    totalSolvingTime += result.timeTaken
                }
                totalSolvingTime /= totalTimeTaken.size
            }

        } catch (e: Exception) {
            // a failing entry leaves the sum gathered so far
        }
        analyticsModelList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_avg__solving_time,
                act.getString(R.string.avg_solving_time),
                MyApplication.convertSecondsIntotext(totalSolvingTime.toLong()),
                ""
            )
        )
        analyticsModelList.add(
            PerformanceModel(
                R.drawable.ic_ana_que_fastest_solving_time,
                act.getString(R.string.fastest_solving_time),
                MyApplication.convertSecondsIntotext((questionModel?.fastestTimeTaken?.timeTaken ?: 0).toLong()),
                ""
            )
        )

        val recyclerView: RecyclerView = v.findViewById(R.id.rvOverAllPerformance)
        // The grid has three columns, matching the seven-tile layout above.
        recyclerView.layoutManager = GridLayoutManager(act, 3)
        val adapter = QueAnalyticsAdapter(act, analyticsModelList)
        v.findViewById<RecyclerView>(R.id.rvOverAllPerformance).adapter = adapter
    }

        /**
         * GONE rather than INVISIBLE, so the analytics grid gives up its space when hidden. Needs
         * v, set in onCreateView.
         */
        fun analyticRecylerShowHide(isShow: Boolean) {
            if (isShow) {
                v.findViewById<RecyclerView>(R.id.rvOverAllPerformance).visibility = View.VISIBLE
            } else {
                v.findViewById<RecyclerView>(R.id.rvOverAllPerformance).visibility = View.GONE
            }
        }

        fun setTimerText(timerText:String) {
            // Any failure, such as a call before onCreateView has set v, is printed and ignored,
            // leaving the timer text unchanged.
            try {
                v.findViewById<TextView>(R.id.txtQuestionTime).text = timerText
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
