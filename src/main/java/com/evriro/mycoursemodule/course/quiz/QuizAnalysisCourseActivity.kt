/*
 * Shows a learner's result for one finished topic test: rank, correct, incorrect and skipped
 * counts, time taken, and a grid of question numbers. onCreate reads the test id and topic from
 * the intent, builds the TopicDetailsViewModel, shows a progress dialog, attaches the LiveData
 * observers and only then requests the analysis, so whichever observer fires closes the dialog.
 * Analysis data flows from the view model into setAllData, which fills the views. The solution
 * buttons reopen the quiz in solution mode and close this screen. A local finish_activities
 * broadcast also closes it, and its receiver is registered from onCreate until onDestroy.
 */
package com.evriro.mycoursemodule.course.quiz

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.topic.TopicDetailsViewModel
import com.evriro.mycoursemodule.course.topic.TopicDetailsViewModelFactory
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.goToChapterCompleteActivity
import com.evriro.mycoursemodule.utils.goToQuizActivity
import com.evriro.mycoursemodule.utils.SharePref

import unnamed.isNetConnected

class QuizAnalysisCourseActivity : AppCompatActivity() {

    /**
     * Test id read from the launching intent; it stays 0 when the extra is missing, and is passed
     * unchanged to both the analysis request and the solution screen.
     */
    var topicTestId = 0
    lateinit var viewModel: TopicDetailsViewModel
    lateinit var quizTabAdapter: QuizQuesNumCourseAdapter
    /**
     * Parcelable topic from the intent's "Topic" extra; it may be null, and then the solution
     * screen is not opened.
     */
    var topicModel: TopicModel? = null
    lateinit var viewModelFactory: TopicDetailsViewModelFactory

    /**
     * When offline, no request is made: the user gets a toast, the progress dialog shown in
     * onCreate is closed and the activity ends, since there would be nothing to display.
     */
    fun callQuizAnalyisApi() {
        if (isNetConnected(this)) {
            viewModel.apiQuizAnalysis(topicTestId)
        } else {
            Toast.makeText(
                this@QuizAnalysisCourseActivity,
                getString(R.string.please_connect_to_internet),
                Toast.LENGTH_SHORT
            ).show()
            DialogInfo.dismissProgressDialog()
            finish()
        }
    }

    /**
     * Must run before callQuizAnalyisApi so that each result or error reaches the screen. Both the
     * data path and the error path close the progress dialog, and the error value itself is never
     * shown, only a generic message.
     */
    fun keepObserving() {
        viewModel.quizAnalysisData.observe(this) { quizAnalysisCourseModel ->
            DialogInfo.dismissProgressDialog()

            if (quizAnalysisCourseModel != null) {
                setAllData(quizAnalysisCourseModel.data)
            }
        }

        viewModel.quizErrorMsg.observe(this) {
            DialogInfo.dismissProgressDialog()

            Toast.makeText(
                this@QuizAnalysisCourseActivity,
                this@QuizAnalysisCourseActivity.getString(R.string.some_error_occurred),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Any value other than 1, including null, leaves the user on this screen.
        viewModel.chaptercomplete.observe(this) {
            if (it != null && it == 1) {
                goToChapterCompleteActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_analysis_course)

        topicTestId = intent.getIntExtra("topic_test_id", 0)
        topicModel = intent?.extras?.getParcelable<TopicModel>("Topic")

        // Initialised before any view work because setAllData and the share buttons read the
        // stored name and sub-category name through SharePref.
        SharePref.initializeSharePref(this)
        viewModelFactory = TopicDetailsViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[TopicDetailsViewModel::class.java]

        DialogInfo.showProgressDialog(this)

        keepObserving()
        setClickListeners()
        callQuizAnalyisApi()

        // Marking the topic complete is a separate request and is skipped silently when offline;
        // in that case callQuizAnalyisApi has already called finish.
        if (isNetConnected(this)) {
            viewModel.apiCallMarkTopicCompleted(topicModel)
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver, IntentFilter("finish_activities"))
    }

    override fun onDestroy() {
        // Matches the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    /**
     * Closes this screen whenever the finish_activities local broadcast is sent within the app;
     * the incoming intent's contents are ignored.
     */
    val finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            finish()
        }
    }

    /**
     * finish runs even when topicModel is null, so a missing topic just closes the screen without
     * opening solutions.
     */
    fun openViewSolutionScreen() {
        topicModel?.let {
            goToQuizActivity(it, true, topicTestId)
        }
        finish()
    }

    fun setAllData(quizData: Data1) {

        val txtRank = findViewById<AppCompatTextView>(R.id.txtRank)
        // Rank is shown as position over total; for example, rank 3 with ranks 40 gives "3/40".
        // The share message later reads this text back from the view.
        txtRank.text = StringBuilder()
            .append(quizData.rank.rank.toString())
            .append("/")
            .append(quizData.rank.ranks)
            .toString()

        val txtGoodWork = findViewById<AppCompatTextView>(R.id.txtGoodWork)
        txtGoodWork.text = StringBuilder("Good work, ")
            .append(SharePref.getSharePreferenceStringValue("NAME"))
            .append("!")
            .toString()

        val txtIncorrect = findViewById<AppCompatTextView>(R.id.txtIncorrect)
        txtIncorrect.text = StringBuilder("")
            .append(quizData.vtopicTest.incorrectAnswers)
            .toString()

        val txtCorrect = findViewById<AppCompatTextView>(R.id.txtCorrect)
        txtCorrect.text = StringBuilder("")
            .append(quizData.vtopicTest.correctAnswers)
            .toString()

        val txtSkipped = findViewById<AppCompatTextView>(R.id.txtSkipped)
        // The skipped count is derived, not sent: 20 questions with 17 attempted shows 3.
        txtSkipped.text = StringBuilder("")
            .append(quizData.vtopicTest.questions - quizData.vtopicTest.attemptedQuestions)
            .toString()

        val txtTimeTaken = findViewById<TextView>(R.id.txtTimeTaken)
        txtTimeTaken.setText(CourseApplication.convertSecondsIntotext(quizData.vtopicTest.timeTaken))

        val vtopicTestQuestions = quizData.vtopicTest.vtopicTestQuestions

        val rvQuestionNumber = findViewById<RecyclerView>(R.id.rvQuestionNumber)
        // Eight question numbers per row, so a 20-question test fills rows of 8, 8 and 4.
        rvQuestionNumber.layoutManager = GridLayoutManager(this, 8)
        // A new adapter is built on every data update and replaces the previous one.
        quizTabAdapter = QuizQuesNumCourseAdapter(this, vtopicTestQuestions) {

        }
        rvQuestionNumber.adapter = quizTabAdapter

    }

    fun setClickListeners() {
        val txtSolution = findViewById<AppCompatTextView>(R.id.txtSolution)
        txtSolution.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                openViewSolutionScreen()
            }
        })

        val txtViewSolutionsQuiz = findViewById<AppCompatTextView>(R.id.txtViewSolutionsQuiz)
        txtViewSolutionsQuiz.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                openViewSolutionScreen()
            }
        })

        findViewById<LinearLayout>(R.id.linBackButton).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        // Both share buttons send the same screenshot of linShareLayout with text built from the
        // rank already on screen; they differ only in the last argument to shareScreenShot.
        findViewById<LinearLayout>(R.id.sharePerformance).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                CourseApplication.shareScreenShot(
                    this@QuizAnalysisCourseActivity,
                    findViewById<LinearLayout>(R.id.linShareLayout),
                    "Hey, I got rank " + findViewById<AppCompatTextView>(R.id.txtRank).text + " in " + SharePref.getSharePreferenceStringValue(
                        "LocalSelectedSubCatName"
                    ) + ". You should check it out and try to beat me. \n" + CourseApplication.shareMessage + CourseModule.packageName,
                    findViewById<ImageView>(R.id.imgLogo),
                    findViewById<AppCompatTextView>(R.id.txtViewSolutionsQuiz),
                    false
                )
            }
        })

        findViewById<LinearLayout>(R.id.linShareWhatsApp).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                CourseApplication.shareScreenShot(
                    this@QuizAnalysisCourseActivity,
                    findViewById<LinearLayout>(R.id.linShareLayout),
                    "Hey, I got rank " + findViewById<AppCompatTextView>(R.id.txtRank).text + " in " + SharePref.getSharePreferenceStringValue(
                        "LocalSelectedSubCatName"
                    ) + ". You should check it out and try to beat me. \n" + CourseApplication.shareMessage + CourseModule.packageName,
                    findViewById<ImageView>(R.id.imgLogo),
                    findViewById<AppCompatTextView>(R.id.txtViewSolutionsQuiz),
                    true
                )
            }
        })
    }
}
