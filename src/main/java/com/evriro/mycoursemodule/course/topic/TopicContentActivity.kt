/*
 * Shows one topic, picked by position from a list passed in the launching intent, by binding it to
 * the layout and putting its title on the toolbar. onCreate reads the list and position, binds the
 * chosen topic and builds the view model through the factory. It then asks the view model to mark
 * that topic completed, wires the previous and next buttons, and starts observing chapter
 * completion. Both buttons hand the current position and the whole list to CourseApplication. A
 * local "finish_activities" broadcast closes the screen, with the receiver registered from
 * onCreate to onDestroy.
 */
package com.evriro.mycoursemodule.course.topic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.databinding.ActivityTopicContentBinding
import com.evriro.mycoursemodule.utils.goToChapterCompleteActivity
import timber.log.Timber

class TopicContentActivity : AppCompatActivity() {
    private lateinit var viewModel: TopicDetailsViewModel
    private lateinit var binding: ActivityTopicContentBinding
    private lateinit var viewModelFactory: TopicDetailsViewModelFactory
    private var topic: TopicModel? = null
    private var topicList: ArrayList<TopicModel>? = null
    /**
     * Index into topicList, taken from the "position" extra and defaulting to 0.
     */
    private var currentPos = 0

    /**
     * Keeps only the ui mode of the requested configuration and takes every other field from the
     * base context's resources.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@TopicContentActivity, R.layout.activity_topic_content)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarTopicContent)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)

        // The position must be a valid index of the list or get throws; with no list, topic stays
        // null and nothing is bound.
        topicList = intent.getParcelableArrayListExtra("Topic")
        currentPos = intent.getIntExtra("position", 0)
        topic = topicList?.get(currentPos)

        topic?.let {
            binding.model = it
            Timber.e("TopicTitle-> ${it.getTitle}")
            supportActionBar?.title = it.getTitle ?: ""
            binding.executePendingBindings()
        }
        viewModelFactory = TopicDetailsViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            TopicDetailsViewModel::class.java
        )
        // Runs on every creation of the activity, including recreation, and passes topic even when
        // it is null.
        viewModel.apiCallMarkTopicCompleted(topic)
        clickListeners()
        keepObserving()

        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver, IntentFilter("finish_activities")
        )
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home is handled as back, yet the call still falls through to super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun clickListeners() {
        findViewById<LinearLayout>(R.id.previousBtnContent).setOnClickListener {
            topicList?.let { it1 ->
                CourseApplication.openPreviousTopic(
                    this,
                    currentPos,
                    it1
                )
            }
        }

        findViewById<LinearLayout>(R.id.nextBtnContent).setOnClickListener {
            topicList?.let { it1 -> CourseApplication.openNextTopic(this, currentPos, it1) }
        }

    }

    private fun keepObserving() {
        // Observe chapterCompleted
        viewModel.chaptercomplete.observe(this, Observer { isTopicCompleted ->
            if (isTopicCompleted != null && isTopicCompleted == 1) {
                goToChapterCompleteActivity()
            }
        })
    }

    /**
     * Set up as a property when the activity is constructed, so it already exists when onCreate
     * registers it.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            finish()
        }
    }
}
