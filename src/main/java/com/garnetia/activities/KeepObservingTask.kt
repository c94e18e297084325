/*
 * Applies an analytics response to the activity held by a JsonUiThreadObserver. It stores the
 * JSON, fills the activity's shared fields, and then draws the pie, bar and line charts and the
 * top performer list. The order matters: jsonAnalyticsData is set before pieChart, myMarks and
 * maxStudent before renderData, and barGraphColor before selectedComprision and setBarChart. A
 * null JSON leaves the screen untouched.
 */
package com.garnetia.activities

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.garnetia.R
import com.garnetia.adapters.TopPerformerAdapter
import com.garnetia.models.TopPerformer
import com.garnetia.utils.SharePref
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_analysis.*
import org.json.JSONObject
import app.callbacks.JsonUiThreadObserver

class KeepObservingTask(
    private val activityHolder: JsonUiThreadObserver<*>,
    private val jsonData: JSONObject?
) : Runnable {
    override fun run() {
        val activity = activityHolder.activity
        jsonData?.let {
            activity.jsonAnalyticsData = it
            activity.pieChart(true)
            with(activity) {
                pieChart.setUsePercentValues(true)
                mainParentLayout.visibility = View.VISIBLE

                myMarks =
                    jsonAnalyticsData.getJSONObject("mock_test").getString("score")
                // rank is optional; without it, myRanks and maxStudent keep their earlier values,
                // which start at 0.
                it.optJSONObject("rank")?.let {

                    this.myRanks = it.getInt("rank")
                    this.maxStudent = it.getInt("ranks").toFloat()
                }

                this.maxMarks =
                    jsonAnalyticsData.getJSONObject("mock_test").getString("marks").toFloat()

                this.barGraphColor = R.color.score_bar_color
                val compareTextViews = arrayOf(
                    txtCompriScore,
                    txtCompriAccuracy,
                    txtCompriTime,
                    txtCompriQuestions
                )
                selectedComprision(*compareTextViews)

                // The middle value is the topper's score, read from the same object as
                // jsonAnalyticsData, and it falls back to 0.0 when "topper" is absent.
                val valueArray = doubleArrayOf(
                    jsonAnalyticsData.getJSONObject("mock_test").getDouble("score"),
                    it.optJSONObject("topper")?.run { jsonAnalyticsData.getJSONObject(
                        "topper").getDouble("score") } ?: 0.0,
                    jsonAnalyticsData.getJSONObject("mock_test")
                        .getDouble("averageScore")
                )
                setBarChart(*valueArray)

                if (it.optJSONObject("topper") != null &&
                    it.optJSONObject("topper").optJSONObject("user") != null
                ) {
                    var url =
                        "${SharePref.getSharePreferenceStringValue("image_path")}${
                            it.optJSONObject("topper")
                                .optJSONObject("user")
                                .getString("image")
                        }"
                    Log.d("IMAGEURL", url)

                    Glide.with(activity)
                        .load(url)
                        .placeholder(R.drawable.man)
                        .into(topperImg)
                } else {
                    // Loading an empty string leaves the placeholder showing.
                    Glide.with(activity)
                        .load("")
                        .placeholder(R.drawable.man)
                        .into(topperImg)
                }

                // Marks against students is the line chart shown first.
                renderData(true)

                val gson = GsonBuilder().create()

                val listType = object : TypeToken<List<TopPerformer?>?>() {

                }.type

                // The section is hidden when topPerformers is absent or parses to an empty list.
                if (it.optJSONArray("topPerformers") != null) {

                    val listTopPerformer = gson.fromJson<Any>(
                        it.getJSONArray("topPerformers").toString(),
                        listType
                    ) as ArrayList<TopPerformer>

                    rvTopPerformance.layoutManager =
                        LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    val topPerformerAdapter =
                        TopPerformerAdapter(
                            activity,
                            listTopPerformer
                        ) {

                        }
                    rvTopPerformance.adapter = topPerformerAdapter

                    if (listTopPerformer.size == 0) {
                        layoutTopPerformer.visibility = View.GONE
                    }
                } else {
                    layoutTopPerformer.visibility = View.GONE
                }
            }
        }
    }
}
