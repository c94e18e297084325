package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import app.callbacks.AnalysisCloseClickListener
import app.callbacks.AnalysisFinishClickListener
import app.callbacks.PracticeTestFinishRunnable2
import com.anychart.AnyChart
import com.anychart.chart.common.dataentry.DataEntry
import com.anychart.chart.common.dataentry.ValueDataEntry
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.utils.SetUpToolBar
import kotlinx.android.synthetic.main.activity_saved_questions_analysis.*

/**
 * Result of a practice bunch (Navigations.goToPracticeAnalysis, which leaves the questions in
 * MyApplication.arrayListQuestions): correct, wrong and skipped answers of this session, on the
 * layout of the saved-questions analysis. Continue closes this screen; Exit and back close the
 * practice test as well.
 */
class PracticeAnalysisActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_questions_analysis)
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.analysis), true, R.drawable.ic_back_arrow, false)

        val questions = MyApplication.arrayListQuestions
        // An answer given in this session counts as correct or wrong; a visited question without
        // one counts as skipped, as in the practice result sent to the server.
        val answered = questions.filter { it.userSelectedOptionId != 0 }
        val correct = answered.count { it.isCorrect }
        val wrong = answered.size - correct
        val skipped = questions.count { it.isVisited && it.userSelectedOptionId == 0 }

        correctVerticalBar.setMax(questions.size)
        correctVerticalBar.setValue(correct)
        wrongValueSeekBar.setMax(questions.size)
        wrongValueSeekBar.setValue(wrong)
        sbSkippedValue.setMax(questions.size)
        sbSkippedValue.setValue(skipped)
        txtCorrect.text = "" + correct
        txtCorrectAnswer.text = "" + correct
        txtOutOfCorrectAnswer.text = "" + questions.size
        txtWrong.text = "" + wrong
        txtSkipped.text = "" + skipped

        val data = ArrayList<DataEntry>()
        data.add(ValueDataEntry("Correct", correct))
        data.add(ValueDataEntry("Wrong", wrong))
        data.add(ValueDataEntry("Skipped", skipped))
        val pie = AnyChart.pie()
        pie.data(data)
        pie.labels(false)
        pie.legend(false)
        pie.title(false)
        pie.palette(arrayOf("#2fb763", "#e22c2b", "#8491a2"))
        chartView.setChart(pie)

        continueTextViewSaved.setOnClickListener(AnalysisCloseClickListener(this))
        exitTextViewSaved.setOnClickListener(AnalysisFinishClickListener(this))
    }

    /** Closes the practice test, if still open, and then this screen. */
    fun finishActivity() {
        runOnUiThread(PracticeTestFinishRunnable2(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishActivity()
        }
        return super.onOptionsItemSelected(item)
    }
}
