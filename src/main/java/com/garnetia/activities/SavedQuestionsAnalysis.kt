/*
 * Shows how the user did on their saved questions, as three vertical bars and a pie chart. The
 * saved question list is read from the database on a background thread. This activity and a new
 * pie are then handed to a runnable on the UI thread. The counters and lists below are shared
 * state that the bar and pie methods read. `arrayListVisited` must be set before any bar method
 * runs, because it gives each bar its maximum. Both exit paths also close
 * `SavedQuestionDetailsActivity`.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import com.anychart.AnyChart
import com.anychart.chart.common.dataentry.DataEntry
import com.anychart.chart.common.dataentry.ValueDataEntry
import com.anychart.charts.Pie
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.database.MyDB
import com.garnetia.models.SavedQuestionModel
import com.garnetia.utils.SetUpToolBar
import app.callbacks.SavedQuestionsStatsRunnable
import kotlinx.android.synthetic.main.activity_saved_questions_analysis.*
import org.jetbrains.anko.doAsync

class SavedQuestionsAnalysis : BaseActivity() {

    var totalVisitedQuestion = 0

    var correctAnswer = 0
    var wrongAnswer = 0
    var skippedQuestions = 0;

    /**
     * Each bar moves one unit per question, so a bar's value is a plain question count.
     */
    private val seekBarStep = 1
    
    lateinit var arrayListVisited: List<SavedQuestionModel>
    lateinit var arrayListAnswered: List<SavedQuestionModel>

    var savedQuestions: ArrayList<SavedQuestionModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_questions_analysis)

        val pie = AnyChart.pie()
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.analysis), true, R.drawable.ic_back_arrow, false)

        doAsync {
            val db = MyDB.getDb(this@SavedQuestionsAnalysis)
            // The whole list replaces `savedQuestions` before the runnable is posted, so the
            // runnable sees the loaded data.
            savedQuestions = db?.savedQuestionDao()?.getSavedQuestionList(true) as ArrayList<SavedQuestionModel>
            // The counts, bars, pie and click handlers are set on the main thread.
            runOnUiThread(SavedQuestionsStatsRunnable(this@SavedQuestionsAnalysis, pie))
        }
    }

    fun finishActivity() {
        SavedQuestionDetailsActivity.finishMyActivity()
        finish()
    }

    /**
     * The maximum is the visited count and the value is the correct count. For example, 10 visited
     * and 7 correct puts the bar at 7 of 10, with "7" shown twice and "10" as the out-of total.
     */
    fun setCurrectValueSeekBar() {
        correctVerticalBar.setMax(arrayListVisited.size)
        correctVerticalBar.setStep(seekBarStep)
        correctVerticalBar.setValue(correctAnswer)
        txtCorrect.text = "" + correctAnswer
        txtOutOfCorrectAnswer.text = "" + arrayListVisited.size
        txtCorrectAnswer.text = "" + correctAnswer
    }

    /**
     * Uses the same visited-count maximum as the correct bar, so 10 visited and 2 wrong fills a
     * fifth of the bar.
     */
    fun wrongValueSeekbar() {
        wrongValueSeekBar.setMax(arrayListVisited.size)
        wrongValueSeekBar.setStep(seekBarStep)
        wrongValueSeekBar.setValue(wrongAnswer)
        txtWrong.text = "" + wrongAnswer
    }

    fun setSkippedSeekBar() {
        sbSkippedValue.setMax(arrayListVisited.size)
        sbSkippedValue.setStep(seekBarStep)
        sbSkippedValue.setValue(skippedQuestions)
        txtSkipped.text = "" + skippedQuestions
    }

    /**
     * Slices are sized by the three counts. For example, 7 correct, 2 wrong and 1 skipped gives
     * 70%, 20% and 10%.
     */
    fun setPieChart(pie: Pie) {
        val data = ArrayList<DataEntry>()
        data.add(ValueDataEntry("Correct", correctAnswer))
        data.add(ValueDataEntry("Wrong", wrongAnswer))
        data.add(ValueDataEntry("Skipped", skippedQuestions))
        pie.data(data)
        pie.labels(false)
        pie.legend(false)
        pie.title(false)
        pie.overlapMode(false)
        pie.outline(false)
        // Colours in the order of the entries: correct, wrong, skipped
        pie.palette(arrayOf("#2fb763", "#e22c2b", "#8491a2"))
        // The black fill is applied only in night mode; otherwise the chart keeps its default
        // background.
        if (MyApplication.isNightModeOn(this)) {
            pie.background().enabled(true)
            pie.background().fill("black")
        }
        chartView.setChart(pie)
    }

    fun setOnClicks() {
        // Continue closes only this screen.
        continueTextViewSaved.setOnClickListener { finish() }
        exitTextViewSaved.setOnClickListener { finishActivity() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button behaves like the exit button, then still passes the item to
            // the base class, whose result is returned.
            android.R.id.home -> {
                SavedQuestionDetailsActivity.finishMyActivity()
                finish()
            }

            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
