/*
 * Shows the analysis screen for one mock test attempt. onCreate reads the ids from the intent,
 * attaches listener objects to the tab buttons and observers to the MockTestViewModel streams,
 * then requests the stats. The other public methods are called back from those listener and
 * observer objects once data arrives. jsonAnalyticsData, myMarks, myRanks, maxStudent, maxMarks
 * and barGraphColor are shared state: they must be filled from the analytics response before
 * pieChart, renderData, setBarChart or selectedComprision read them. pieChart, setBarChart and
 * renderData draw the pie, bar and line charts, and the two adapter setters fill the performance
 * lists.
 */
package com.garnetia.activities

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.OverallPerformanceAdapter
import com.garnetia.adapters.SectionwisePerformanceAdapter
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.UserModel
import com.garnetia.models.ViewSolutionModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.CustomBarChartRender
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.MockTestViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_analysis.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource
import org.json.JSONArray
import org.json.JSONObject
import app.callbacks.AccuracyComparisonClickListener
import app.callbacks.AnalysisTabClickListener2 as AccuracyTabClickListener
import app.callbacks.AnalysisMarksClickListener
import app.callbacks.AnalysisOverallPerformanceObserver
import app.callbacks.AnalysisQuestionsClickListener
import app.callbacks.AnalysisTabClickListener
import app.callbacks.AnalysisTimeClickListener
import app.callbacks.AxisMinFillFormatter
import app.callbacks.JsonUiThreadObserver
import app.callbacks.MockTestClickListener
import app.callbacks.MockTestDataObserver
import app.callbacks.AnalysisTabClickListener3 as RankMarkClickListener
import app.callbacks.ReattemptVisibilityObserver
import app.callbacks.ScoreComparisonClickListener
import app.callbacks.SectionWisePerformanceObserver
import app.callbacks.SolutionClickListener
import app.callbacks.SolutionObserver
import app.callbacks.ViewSolutionObserver
import unnamed.AnalysisMessageObserver

/**
 * Its fields and methods are public because the listener and observer classes handed this instance
 * read and call them directly.
 */
class AnalysisActivity : BaseActivity() {

    companion object {
        /**
         * Held in the companion, so it is shared across instances. onCreate resets it to null, so
         * only a solution model stored after that point can be read by gotoViewSolutionResult.
         */
        var mocktestViewSolution : ViewSolutionModel? = null
    }

    /**
     * These are the Y-axis ceilings for the two line chart modes: renderData uses maxStudent when
     * isMarkVsStudent is true and maxMarks otherwise. Both stay 0 until the analytics response is
     * applied.
     */
    var maxStudent = 0F;
    var maxMarks = 0F;

    /**
     * Holds a color resource id, not a color value. setBarChart and selectedComprision resolve it
     * through ContextCompat, so it must name a real color resource before either runs.
     */
    var barGraphColor = 0

    lateinit var adapterOverallPerformance: OverallPerformanceAdapter
    lateinit var adapterSectionwisePerformance: SectionwisePerformanceAdapter

    lateinit var mockTestViewModel: MockTestViewModel

    /**
     * These come from the launching intent. Each ends as 0 when the extra is absent, because
     * getInt already returns 0 for a missing key.
     */
    var mockTestId = 0
    var paperId = 0
    var categoryId = 0
    var packageId = 0

    /**
     * Passed into every view model request so their subscriptions can be disposed together in
     * onDestroy.
     */
    var compositeDisposable = CompositeDisposable()
    var packageSlug = ""
    /**
     * Starts as an empty object. pieChart and renderData call getJSONObject("mock_test") on it,
     * which throws JSONException until the real response has been stored here.
     */
    var jsonAnalyticsData = JSONObject()

    /**
     * myMarks is matched as a string against each "score" in marks_no_students, and myRanks as an
     * int against each "rank" in rank_marks, to pick the point that gets the position icon.
     */
    var myMarks = ""
    var myRanks = 0

    /**
     * Built once in onCreate and reused by every renderData call, which detaches it from its old
     * parent before adding it to container again.
     */
    var lineChart: LineChart? = null

    // Keeps the requested ui mode while taking the rest of the base configuration
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        // setTo overwrites every field, uiMode included, so the incoming uiMode is saved first and
        // written back afterwards.
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The toolbar home button also routes through here, so both ways of leaving set the
        // refresh flag.
        PackageDetailsActivity.isRefresh = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analysis)
        val title = this.getString(R.string.overall_analysis)

        SetUpToolBar.setToolBar(
            toolbar,
            this@AnalysisActivity,
            title,
            true,
            null,
            false,
            null
        )

        // The elvis fallback matters only when the intent or its extras bundle is null.
        mockTestId = intent?.extras?.getInt("mock_test_id") ?: 0
        paperId = intent?.extras?.getInt("paper_id") ?: 0
        categoryId = intent?.extras?.getInt("category_id") ?: 0
        packageId = intent?.extras?.getInt("package_id") ?: 0
        packageSlug = intent?.extras?.getString("package_slug") ?: ""
        // Read here and checked at the end of onCreate to choose between "en" and "hi".
        currentLanguage = SharePref.getSharePreferenceStringValue("selected_language")

        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes while the observers below are registered again on each onCreate.
        mockTestViewModel = ViewModelProviders.of(this).get(MockTestViewModel::class.java)

        lineChart = LineChart(this@AnalysisActivity)

        // Clears any solution model left over from an earlier analysis screen.
        mocktestViewSolution = null

        // Base pie styling. pieChart later turns entry labels back on and sets the data.
        pieChart.description.isEnabled = false
        pieChart.holeRadius = 45f
        pieChart.transparentCircleRadius = 50f
        pieChart.isRotationEnabled = false
        pieChart.setDrawEntryLabels(false)

        // Each listener receives this activity and calls back into its public methods, such as
        // getSolution, pieChart or renderData.
        txtViewSolution.setOnClickListener(SolutionClickListener(this))
        txtTimeTaken.setOnClickListener(AnalysisTabClickListener(this))
        txtAccuracy.setOnClickListener(AccuracyTabClickListener(this))
        txtCompriScore.setOnClickListener(ScoreComparisonClickListener(this))
        txtCompriAccuracy.setOnClickListener(AccuracyComparisonClickListener(this))
        txtCompriTime.setOnClickListener(AnalysisTimeClickListener(this))
        txtCompriQuestions.setOnClickListener(AnalysisQuestionsClickListener(this))
        txtMarkStudents.setOnClickListener(AnalysisMarksClickListener(this))
        txtRankMark.setOnClickListener(RankMarkClickListener(this))
        reattemptTestBtn.setOnClickListener(MockTestClickListener(this))

        // Observers are attached before getStats is sent, so the response finds them. The two
        // AnalysisMessageObserver instances are told apart only by their first argument, 0 or 1.
        with(mockTestViewModel) {
            viewSolutionData.observe(this@AnalysisActivity, ViewSolutionObserver<Any>(this@AnalysisActivity))
            analysisResponseSuccess.observe(this@AnalysisActivity, AnalysisOverallPerformanceObserver(this@AnalysisActivity))
            mockTestResponseFailure.observe(this@AnalysisActivity, AnalysisMessageObserver(0, this@AnalysisActivity))
            sectionWisePerformance.observe(this@AnalysisActivity, SectionWisePerformanceObserver(this@AnalysisActivity))
            solutionSuccess.observe(this@AnalysisActivity, SolutionObserver<Any>(this@AnalysisActivity))
            solutionFilaure.observe(this@AnalysisActivity, AnalysisMessageObserver(1, this@AnalysisActivity))
            analysisResponse.observe(this@AnalysisActivity, JsonUiThreadObserver<Any>(this@AnalysisActivity))
            jsonMockTest.observe(this@AnalysisActivity, MockTestDataObserver(this@AnalysisActivity))
            showReattempt.observe(this@AnalysisActivity, ReattemptVisibilityObserver(this@AnalysisActivity))

        }

        // Without a connection only the dialog appears and no request is made, so the layout stays
        // as inflated.
        if (!ConnectionDetector.isConnectingToInternet(this@AnalysisActivity)) {
            DialogInfo.showInternetErrorDialog(this@AnalysisActivity)
        } else {
            MyApplication.dialogStart(this@AnalysisActivity, "")
            mockTestViewModel.getStats(compositeDisposable, packageId, paperId, this@AnalysisActivity)
        }

        // Any saved value other than "en", including an empty one, selects "hi".
        if (currentLanguage == "en")
            MyApplication.setLanguage("en", this@AnalysisActivity)
        else
            MyApplication.setLanguage("hi", this@AnalysisActivity)
    }

    override fun onDestroy() {
        // clear disposes the pending subscriptions before the activity is torn down, so no
        // callback reaches a destroyed screen through them.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so PackageDetailsActivity.isRefresh is also set. The
        // super result is still returned for every item.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the reattempt request using the slug with both ids. Unlike getSolution, it does not
     * check connectivity first.
     */
    fun getMocktest() {
        MyApplication.dialogStart(this@AnalysisActivity, getString(R.string.please_wait))
        mockTestViewModel.getMockTest(compositeDisposable, packageSlug, paperId, packageId, this@AnalysisActivity)
    }

    fun getSolution() {
        if (!ConnectionDetector.isConnectingToInternet(this@AnalysisActivity)) {
            DialogInfo.showInternetErrorDialog(this@AnalysisActivity)
        } else {
            MyApplication.dialogStart(this@AnalysisActivity, getString(R.string.please_wait))
            mockTestViewModel.mockTestSolution(this@AnalysisActivity, compositeDisposable, mockTestId, packageId)
        }
    }

    /**
     * Picks "hi" for any saved language other than "en". Both ids are force-unwrapped, so
     * mocktestViewSolution must hold data.mockTest before this runs, or a NullPointerException is
     * thrown.
     */
    fun gotoViewSolutionResult() {
        val language = if (SharePref.getSharePreferenceStringValue("selected_language") != "en") "hi" else "en"
        Navigations.goToViewSolution(
            this@AnalysisActivity,
            mocktestViewSolution?.data?.mockTest?.paperId!!,
            mocktestViewSolution?.data?.mockTest?.packageId!!,
            "",
            "",
            "",
            true,
            language,
            categoryId
        )
    }

    /**
     * Fills the three legend text views, the center text and the pie from the "mock_test" object.
     * When isTime is true it uses the seconds spent on correct, incorrect and skipped questions;
     * otherwise it uses question counts. Every field is read with getInt, so a missing key throws
     * JSONException.
     */
    fun pieChart(isTime: Boolean) {
        val correctTime =
            jsonAnalyticsData.getJSONObject("mock_test")
                .getInt("correctTimeTaken")

        val incorrectTime =
            jsonAnalyticsData.getJSONObject("mock_test")
                .getInt("inCorrectTimeTaken")

        val skippedTime =
            jsonAnalyticsData.getJSONObject("mock_test")
                .getInt("skippedTimeTaken")

        val correctAnsCount =
            jsonAnalyticsData.getJSONObject("mock_test")
                .getInt("correct_answers")
        val wrongAnsCount =
            jsonAnalyticsData.getJSONObject("mock_test")
                .getInt("incorrect_answers")
        val attemptedQuestions =
            jsonAnalyticsData.getJSONObject("mock_test")
                .getInt("attempted_questions")

        val totalQuestions =
            jsonAnalyticsData.getJSONObject("mock_test")
                .getInt("questions")
        // Skipped is derived, not read: for example, 100 questions with 60 correct and 25 wrong
        // gives 15 skipped.
        val skippedAnsCount =
            totalQuestions - (correctAnsCount + wrongAnsCount)

        val pieEntries = ArrayList<PieEntry>()
        // Each slot gets its slice color only when that slice's value is above zero; a slice of
        // zero keeps its initial int.
        val colors = intArrayOf(1, 2, 3)

        val label = ""
        val first = 1f
        val second = 2f;
        val third = 0f;

        if (isTime) {
            // Zero is written directly as "0 s" instead of going through convertSecondsIntotext.
            if (correctTime != 0) {
                txtCorrectTime.text = MyApplication.convertSecondsIntotext(correctTime.toLong())
            } else {
                txtCorrectTime.text = "$correctTime s"
            }

            if (incorrectTime != 0) {
                txtIncorrectTime.text = MyApplication.convertSecondsIntotext(incorrectTime.toLong())
            } else {
                txtIncorrectTime.text = "$incorrectTime s"

            }

            if (skippedTime != 0) {
                txtSkippedTime.text = MyApplication.convertSecondsIntotext(skippedTime.toLong())
            } else {
                txtSkippedTime.text = "$skippedTime s"
            }

            // The total is shown as a raw double, so 125 seconds appears as "125.0" above "Sec".
            pieChart.centerText = jsonAnalyticsData.getJSONObject(
                "mock_test"
            ).getDouble("time_taken").toString() + "\nSec"


        } else {

            // spannableText enlarges only the leading number. For 12 correct answers, the text is
            // "12 " plus the ques string, and its first 2 characters are drawn 1.5 times larger.
            txtCorrectTime.text = spannableText(
                correctAnsCount.toString().length,
                "$correctAnsCount " + getString(R.string.ques)
            )

            txtIncorrectTime.text = spannableText(
                wrongAnsCount.toString().length,
                "$wrongAnsCount " + getString(R.string.ques)
            )

            txtSkippedTime.text = spannableText(
                skippedAnsCount.toString().length,
                "$skippedAnsCount " + getString(R.string.ques)
            )

            pieChart.centerText =
                totalQuestions.toString() + "\n" + getString(R.string.ques)
        }
        // Entries are added in the order correct, wrong, skipped, matching color indexes 0, 1 and
        // 2.
        if (!isTime) {
            pieEntries.add(PieEntry(correctAnsCount.toFloat(), third))
            pieEntries.add(PieEntry(wrongAnsCount.toFloat(), first))
            pieEntries.add(PieEntry(skippedAnsCount.toFloat(), second))

            if (correctAnsCount > 0) colors[0] = Color.parseColor("#00c290")
            if (wrongAnsCount > 0) colors[1] = Color.parseColor("#ff6769")
            if (skippedAnsCount > 0) colors[2] = Color.parseColor("#ffb710")

        } else {
            pieEntries.add(PieEntry(correctTime.toFloat(), third))
            pieEntries.add(PieEntry(incorrectTime.toFloat(), first))
            pieEntries.add(PieEntry(skippedTime.toFloat(), second))

            if (correctTime > 0) colors[0] = Color.parseColor("#00c290")
            if (incorrectTime > 0) colors[1] = Color.parseColor("#ff6769")
            if (skippedTime > 0) colors[2] = Color.parseColor("#ffb710")
        }

        val pieDataSet = PieDataSet(pieEntries, label)
        // sliceSpace is assigned twice; the later 2f is the value that applies.
        pieDataSet.sliceSpace = 0f
        pieDataSet.colors = colors.asList()
        pieDataSet.sliceSpace = 2f
        pieDataSet.valueTextColor = Color.BLACK
        // Together with setUsePercentValues, each slice is labelled with its share of the total.
        // For example, 60, 25 and 15 questions read as 60, 25 and 15 percent.
        pieDataSet.valueFormatter = PercentFormatter(pieChart)
        pieDataSet.valueTextSize = 12f
        pieDataSet.setDrawValues(true)
        pieChart.setUsePercentValues(true)

        val pieData = PieData()
        pieData.addDataSet(pieDataSet)
        pieData.setDrawValues(true)
        pieChart.setDrawSlicesUnderHole(false)
        pieChart.setDrawEntryLabels(true)
        pieChart.setEntryLabelColor(Color.BLACK)
        pieChart.data = pieData

        pieChart.invalidate()
        val legend = pieChart.legend
        legend.isEnabled = false
    }

    /**
     * Expects exactly three values, in the order You, Topper, Average. Fewer than three throws
     * ArrayIndexOutOfBoundsException. The custom renderer with radius 20 is installed on every
     * call, and isEnabled false turns off touch on the chart.
     */
    fun setBarChart(vararg valueArray: Double) {
        val renderer = CustomBarChartRender(
            barChart,
            barChart.getAnimator(), barChart.viewPortHandler
        )
        renderer.radius = 20
        barChart.renderer = renderer
        with(barChart) {
            this.legend.isEnabled = false

            this.setDrawGridBackground(false)
            this.setPinchZoom(false)
            this.isDoubleTapToZoomEnabled = false
            this.isEnabled = false

            description.isEnabled = false

            xAxis.position = XAxis.XAxisPosition.BOTTOM

            this.axisLeft.setDrawGridLines(true)

            val axis = this.axisLeft
            axis.isEnabled = true

            val xAxis: XAxis = this.getXAxis()
            xAxis.labelRotationAngle = -90f

            this.getXAxis().setDrawLabels(false)
            // Both axes start at 0, so no bar can extend below the baseline.
            this.axisLeft.axisMinimum = 0f

            this.axisRight.axisMinimum = 0f

            val xAxis1 = ArrayList<String>()

            val values = ArrayList<BarEntry>()
            val barColor = ArrayList<Int>()

            // Colors are matched to bars by position: alpha 190 goes to You, 240 to Topper and 215
            // to Average, all derived from the same barGraphColor.
            xAxis1.add("You")
            barColor.add(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        this@AnalysisActivity,
                        barGraphColor
                    ), 190
                )
            )
            values.add(BarEntry(0.toFloat(), valueArray[0].toFloat()))

            xAxis1.add("Topper")
            values.add(BarEntry(1.toFloat(), valueArray[1].toFloat()))

            xAxis1.add("Average")
            barColor.add(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        this@AnalysisActivity,
                        barGraphColor
                    ), 240
                )
            )
            values.add(BarEntry(2.toFloat(), valueArray[2].toFloat()))
            barColor.add(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        this@AnalysisActivity,
                        barGraphColor
                    ), 215
                )
            )

            val set1 = BarDataSet(values, "Marks")
            set1.setDrawIcons(true)

            val data = BarData(set1)
            // The data is set before the colors, which still apply because set1 is the same object
            // the renderer reads when it draws.
            barChart.data = data

            set1.colors = barColor
            barChart.axisRight.setDrawGridLines(false)
            val rightAxis = this.axisRight
            rightAxis.isEnabled = false
            this.getXAxis().setDrawGridLines(false)
            // The bars grow in over 2000 ms on every call.
            this.animateY(2000)

            this.setNoDataText("Chart data currently unavailable")
            this.invalidate()

            // The user's photo is loaded again each time the bar chart is rebuilt.
            setProfilePhoto(this@AnalysisActivity, youImg)
        }
    }

    /**
     * A three-column grid. A new adapter replaces the old one on each call.
     */
    fun setOverallPerformanceAdapter(list: ArrayList<com.garnetia.models.PerformanceModel>) {
        rvOverAllPerformance.layoutManager = GridLayoutManager(this@AnalysisActivity, 3)
        adapterOverallPerformance = OverallPerformanceAdapter(this@AnalysisActivity, list)
        rvOverAllPerformance.adapter = adapterOverallPerformance
    }

    /**
     * A horizontal single-row list. The adapter is replaced on each call.
     */
    fun setSectionWisePerformanceAdapter(list: ArrayList<com.garnetia.models.SectionWisePerformanceModel>) {
        rvSectionWisePerformance.layoutManager =
            LinearLayoutManager(this@AnalysisActivity, LinearLayoutManager.HORIZONTAL, false)
        adapterSectionwisePerformance = SectionwisePerformanceAdapter(this@AnalysisActivity, list)
        rvSectionWisePerformance.adapter = adapterSectionwisePerformance
    }

    /**
     * Builds the line chart from jsonAnalyticsData in one of two modes: marks against number of
     * students when isMarkVsStudent is true, or score against rank otherwise. It then rebuilds
     * container with two axis captions and the chart. The point matching the user's marks or rank
     * gets the your_position_in_line_chart icon.
     */
    fun renderData(isMarkVsStudent: Boolean) {
        lineChart?.clear()
        var maxM = 80f

        val ll1 = LimitLine(maxM, "")
        ll1.lineWidth = 4f
        ll1.enableDashedLine(10f, 10f, 0f)

        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textSize = 10f

        val ll2 = LimitLine(70f, "Minimum Limit")
        ll2.lineWidth = 4f
        ll2.enableDashedLine(10f, 10f, 0f)

        ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll2.textSize = 10f

        val leftAxis = lineChart!!.axisLeft

        // Removes any limit lines left from an earlier call.
        leftAxis.removeAllLimitLines()


        if (isMarkVsStudent) {

            // The ceiling is fixed, so points above it are clipped. For example, with maxStudent
            // 50, a score held by 60 students is drawn off the top.
            leftAxis.axisMaximum = this.maxStudent
        } else {

            leftAxis.axisMaximum = this.maxMarks
        }

        leftAxis.enableGridDashedLine(10f, 0f, 0f)
        leftAxis.setDrawZeroLine(true)

        leftAxis.setDrawLimitLinesBehindData(false)


        lineChart?.axisRight?.isEnabled = false
        lineChart?.legend?.isEnabled = false
        lineChart?.description?.text = ""

        // The X value is the list index, not the score. IndexAxisValueFormatter turns index i into
        // years[i], so labels follow the JSON order.
        val values = ArrayList<Entry>()
        val years = ArrayList<String>()

        val xAxis = lineChart!!.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        var lstScoreTotal: JSONArray
        var lstRankMark: JSONArray

        if (isMarkVsStudent) {
            lstScoreTotal = jsonAnalyticsData.getJSONObject(
                "mock_test"
            ).getJSONArray("marks_no_students")

            for (i in 0 until lstScoreTotal.length()) {
                var scoreObject = lstScoreTotal.getJSONObject(i)

                // This is a string comparison, so "45" does not match "45.0"; in that case no
                // point gets the icon.
                if (myMarks == scoreObject.getString("score")) {
                    values.add(
                        Entry(
                            i.toFloat(), scoreObject.getString("total_student").toFloat(),
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.your_position_in_line_chart
                            )
                        )
                    )
                } else {
                    values.add(
                        Entry(
                            i.toFloat(),
                            scoreObject.getString("total_student").toFloat()
                        )
                    )
                }

                years.add(scoreObject.getString("score"))
            }

            xAxis.valueFormatter = IndexAxisValueFormatter(years)
        } else {

            lstRankMark = jsonAnalyticsData.getJSONObject(
                "mock_test"
            ).getJSONArray("rank_marks")

            for (i in 0 until lstRankMark.length()) {
                var scoreObject = lstRankMark.getJSONObject(i)

                if (scoreObject.getInt("rank") == myRanks) {
                    values.add(
                        Entry(
                            i.toFloat(),
                            scoreObject.getString("score").toFloat(),
                            ContextCompat.getDrawable(
                                applicationContext, R.drawable.your_position_in_line_chart)
                        )
                    )
                } else {
                    values.add(
                        Entry(i.toFloat(), scoreObject.getString("score").toFloat())
                    )
                }

                years.add(scoreObject.getString("rank"))
            }

            // With fewer than ten ranks, the rank labels are replaced by "1" to "9". For example,
            // with 4 entries, indexes 0 to 3 show "1" to "4".
            if (years.size < 10) {
                years.clear()
                for (index in 1 until 10) {
                    years.add(index.toString() + "")
                }
            }
            xAxis.valueFormatter = IndexAxisValueFormatter(years)
        }

        lineChart?.extraLeftOffset = 5f
        lineChart?.extraBottomOffset = 5f

        // If the chart already holds a dataset, only its values are swapped and the method returns
        // early. This skips invalidate, the viewport offsets and the container rebuild below.
        if (lineChart?.data != null && lineChart?.data!!.dataSetCount > 0) {
            val set1 = lineChart?.data!!.getDataSetByIndex(0) as LineDataSet

            set1.values = values

            lineChart?.data?.notifyDataChanged()
            lineChart?.notifyDataSetChanged()
            return
        } else {
            // create a dataset and give it a label
            val set1 = LineDataSet(values, "Marks")

            set1.label = "Marks"

            //This line for line color
            set1.color = ContextCompat.getColor(this@AnalysisActivity, R.color.colorPrimary)

            //This line for point circle color
            set1.setCircleColor(ContextCompat.getColor(this@AnalysisActivity, R.color.colorPrimary))

            set1.setLineWidth(2f)
            set1.setDrawIcons(true)
            set1.setCircleRadius(3f)
            set1.setDrawCircleHole(true)
            set1.setValueTextSize(9f)
            set1.setDrawFilled(true)
            set1.formLineWidth = 1f
            // Cubic smoothing is used, with the area under the line filled by the gradient
            // drawable down to the bound given by AxisMinFillFormatter.
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.isHighlightEnabled = true
            set1.highLightColor = ContextCompat.getColor(this@AnalysisActivity, R.color.colorPrimaryDark)
            set1.fillFormatter = AxisMinFillFormatter(this@AnalysisActivity)
            set1.fillDrawable = ContextCompat.getDrawable(this@AnalysisActivity, R.drawable.gradient_for_chart)

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            lineChart?.data = data

            lineChart?.data?.notifyDataChanged()
            lineChart?.notifyDataSetChanged()
        }

        lineChart?.invalidate()

        // The offsets are in pixels and leave space for the rotated left caption and the bottom
        // caption.
        lineChart?.setViewPortOffsets(80f, 0f, 50f, 60f)

        val description =  TextView(this@AnalysisActivity)
        val params =  FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )

        val lineParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dim_250)
        )

        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // The negative bottom margin pulls the X caption slightly below the container edge.
        params.setMargins(0, 0, 0, -5)

        var txtViewBottom = TextView(this@AnalysisActivity)
        // The rotated caption serves as the Y-axis title. Its negative left margin is -80 or -60
        // depending on the mode, to suit the caption's length.
        txtViewBottom.rotation = 270F
        val txtParamMark = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )

        if (isMarkVsStudent) {
            txtViewBottom.text = "No. of Students"
            description.text = "Marks"
            txtParamMark.setMargins(-80, 0, 0, 0)
        } else {
            txtViewBottom.text = "No. of Mark"
            description.text = "Rank"
            txtParamMark.setMargins(-60, 0, 0, 0)
        }

        txtParamMark.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

        lineParams.setMargins(resources.getDimensionPixelSize(R.dimen.dim_25), 0, 0, resources.getDimensionPixelSize(R.dimen.dim_10))
        // container holds only what renderData adds, so the previous captions and chart go first.
        container.removeAllViews()
        container.addView(description, params)
        container.addView(txtViewBottom, txtParamMark)


        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // the reused chart is detached first.
        if (lineChart?.parent != null)
            (lineChart?.parent as ViewGroup).removeView(lineChart)
        container.addView(lineChart, lineParams)
    }

    /**
     * The first view passed in is the selected one: it gets login_background tinted with
     * barGraphColor and white text. The rest get custom_border with the tint cleared. Callers
     * therefore put the chosen button first.
     */
    fun selectedComprision(vararg view: AppCompatTextView) {
        for ((index, value) in view.withIndex()) {
            if (index == 0) {
                view[index].backgroundResource = R.drawable.login_background
                view[index].backgroundTintList = ContextCompat.getColorStateList(this@AnalysisActivity, barGraphColor)
                view[index].textColorResource = R.color.colorWhite
            } else {
                // The tint is cleared before the border is set so the border drawable is not
                // tinted.
                view[index].backgroundTintList = null
                view[index].backgroundResource = R.drawable.custom_border
                view[index].textColorResource = R.color.black
            }
        }
    }

    /**
     * Works like selectedComprision, but without a tint, and the unselected views get a plain
     * white background.
     */
    fun selectedTabButton(vararg view: AppCompatTextView) {
        for ((index, value) in view.withIndex()) {
            if (index == 0) {
                view[index].backgroundResource = R.drawable.login_background
                view[index].textColorResource = R.color.colorWhite
            } else {
                view[index].backgroundResource = R.color.colorWhite
                view[index].textColorResource = R.color.black
            }
        }
    }

    /**
     * Prefers the uploaded image, prefixed with the saved image_path. It falls back to
     * socialImageUrl only when the uploaded image is empty. With no user, or with both empty, the
     * imageView is left unchanged.
     */
    fun setProfilePhoto(context: Context, imageView: ImageView) {
        var obj = UserModel.liveDataUserModel.value
        if (obj != null) {
            if (obj!!.image.isEmpty()) {
                if (obj!!.socialImageUrl.isNotEmpty()) {

                    var url = obj!!.socialImageUrl

                    Glide.with(context)
                        .load(url)
                        .placeholder(
                            R.drawable.man
                        )
                        .into(imageView)
                }
            } else {

                var url = "${SharePref.getSharePreferenceStringValue("image_path")}${obj!!.image}"
                Log.d("IMAGEURL", url)
                Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.man)
                    .into(imageView)
            }
        }
    }

    /**
     * The first lenth characters are drawn 1.5 times larger. lenth must not exceed txt.length, or
     * setSpan throws IndexOutOfBoundsException.
     */
    fun spannableText(lenth: Int, txt: String): Spannable {
        val spannable: Spannable = SpannableString(txt)
        spannable.setSpan(RelativeSizeSpan(1.5f), 0, lenth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
