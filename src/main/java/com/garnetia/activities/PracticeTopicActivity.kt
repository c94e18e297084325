/*
 * Shows the practice topics of one section and category and keeps that section's totals in the
 * local database up to date. On each resume a background task reloads the topic rows, sums their
 * question, attempted and correct counts, and passes the sums to TopicProgressUpdater on the UI
 * thread. Leaving the screen by back or the toolbar home button waits for that task, writes the
 * attempted and correct sums back to the section through practiceDao, and then finishes the
 * activity. The topicsLoad Future links the load task to the exit paths.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.lifecycle.ViewModelProviders

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.TopicExpandableAdapter
import com.garnetia.database.MyDB
import com.garnetia.models.TopicsModel
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.PracticeViewModel

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Future

import kotlinx.android.synthetic.main.activity_practice_exam_topic.*

import org.jetbrains.anko.doAsync

import app.callbacks.TopicItemClickListener
import app.callbacks.TopicProgressUpdater

class PracticeTopicActivity : BaseActivity() {
    var sectionId = 0
    var categoryId = 0
    private lateinit var sectionName: String
    var arrayListTopics = ArrayList<TopicsModel>()
    lateinit var examTopicExpandableAdapter: TopicExpandableAdapter
    lateinit var selectedTopicName: String
    private val disposables = CompositeDisposable()
    /**
     * Holds the most recent load started in onResume and stays null until the first resume. The
     * exit paths block on it, so the sums they write come from the finished list.
     */
    private var topicsLoad: Future<Unit>? = null

    /**
     * The adapter gets the list object that is current at call time, and it does not see a later
     * reassignment of arrayListTopics in onResume.
     */
    fun setTopicAdapter() {
        examTopicExpandableAdapter = TopicExpandableAdapter(this, arrayListTopics)
        rvSubjectTopic.adapter = examTopicExpandableAdapter
        rvSubjectTopic.setExpanded(true)
        rvSubjectTopic.setOnItemClickListener(TopicItemClickListener(this))
    }

    override fun onBackPressed() {
        // The load is captured before doAsync, so the background thread waits on the load that was
        // running when back was pressed.
        val load = topicsLoad
        doAsync {
            // runCatching swallows any failure from get(), so the save still runs with whatever
            // list is present.
            load?.let { runCatching { it.get() } }
            var totalAttempted = 0
            var totalCorrect = 0
            // For topics with 3 and 5 attempted and 2 and 4 correct, this writes 8 attempted and 6
            // correct.
            for (topicModel1 in arrayListTopics) {
                totalAttempted += topicModel1.attemptedQuestion
                totalCorrect += topicModel1.totalCorrect

            }
            Log.d("RESULTUPDATED : ", "" + totalAttempted)
            // If getDb or practiceDao yields null, the safe calls skip the write and rows stays
            // null, but the activity still finishes.
            val rows = MyDB.getDb(this@PracticeTopicActivity)?.practiceDao()
                ?.updateSectionsAttemptedQuestion(
                    totalAttempted,
                    sectionId,
                    categoryId,
                    totalCorrect
                )
            Log.d("RESULTUPDATED : ", "" + rows)
            // finish runs only after the update call has returned, so the section row is written
            // before the screen closes.
            runOnUiThread {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_exam_topic)
        val practiceViewModel = ViewModelProviders.of(this).get(PracticeViewModel::class.java)
        // Missing extras fall back to 0 for the ids and an empty name.
        sectionId = intent?.extras?.getInt("sectionId") ?: 0
        categoryId = intent?.extras?.getInt("categoryId") ?: 0
        sectionName = intent?.extras?.getString("section_name") ?: ""
        SetUpToolBar.setToolBar(
            toolbar,
            this, sectionName, true, R.drawable.ic_back_arrow, false
        )
        txtShareTopicResult.setOnClickListener {
            // The message joins two string resources with the store link and this app's package
            // name, and it is shared with a screenshot of linProgressbar.
            val shareBody = getString(R.string.practice_question_daily_for_free) + "\n " + getString(R.string.get_app_now) + " " + MyApplication.playstoreLink + MyApplication.getAppPackageName(this@PracticeTopicActivity)
            MyApplication.shareScreenShot(
                act = this,
                view = linProgressbar,
                strMessage = shareBody,
                solutionView = txtShareTopicResult,
                isWhatsApp = false
            )
        }


    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the home item saves totals, and every other item goes straight to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                val load = topicsLoad
                doAsync {
                    load?.let { runCatching { it.get() } }
                    var totalAttempted = 0
                    var totalCorrect = 0
                    for (topicModel1 in arrayListTopics) {
                        totalAttempted += topicModel1.attemptedQuestion
                        totalCorrect += topicModel1.totalCorrect

                    }
                    Log.d("RESULTUPDATED : ", "" + totalAttempted)
                    val rows = MyDB.getDb(this@PracticeTopicActivity)?.practiceDao()
                        ?.updateSectionsAttemptedQuestion(
                            totalAttempted,
                            sectionId,
                            categoryId,
                            totalCorrect
                        )
                    Log.d("RESULTUPDATED : ", "" + rows)
                    runOnUiThread {
                        finish()
                    }
                }            }
        }

        // This returns the superclass result for home as well, because the save and finish only
        // happen later on the background thread.
        return super.onOptionsItemSelected(item)
    }



    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the counts are reloaded when the user returns from a
        // topic.
        topicsLoad = doAsync {
            var totalQuestions = 0
            var attemptedQue = 0
            var correctQue = 0
            arrayListTopics = MyDB.getDb(this@PracticeTopicActivity)?.practiceDao()?.getTopicsFromLocal(sectionId,categoryId) as ArrayList<TopicsModel>
            arrayListTopics.forEach {
                totalQuestions += it.numberOfQuestions
                attemptedQue += it.attemptedQuestion
                correctQue += it.totalCorrect
            }
            // For topics with 10 and 20 questions and 4 and 6 attempted, the updater gets 10
            // attempted out of 30.
            runOnUiThread(TopicProgressUpdater(this@PracticeTopicActivity, attemptedQue, totalQuestions, correctQue))
        }
    }


}
