/*
 * Downloads and shows the PDF of one topic, picked by position from a list in the launching
 * intent. onCreate registers its view model observers first and then requests topic details by
 * slug. When details arrive, an unforced download starts, and any progress emission shows the
 * download card. A file path ends loading and opens the PDF in a horizontally swiping viewer.
 * Reaching the last page asks the view model to mark the topic completed, and a chapter-complete
 * value of 1 opens the chapter-complete screen. A menu item forces a fresh download, and a local
 * "finish_activities" broadcast closes the activity.
 */
package com.evriro.mycoursemodule.course.topic

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.barteksc.pdfviewer.PDFView
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.databinding.ActivityTopicPdfBinding
import com.evriro.mycoursemodule.utils.goToChapterCompleteActivity
import timber.log.Timber
import java.io.File

@SuppressLint("SetTextI18n")
class TopicPdfActivity : AppCompatActivity() {
    private lateinit var viewModelFactory: TopicDetailsViewModelFactory
    lateinit var viewModel: TopicDetailsViewModel
    /**
     * Null until onCreateOptionsMenu runs, hidden there, and made visible only by hideLoading.
     */
    private var reDownloadItem: MenuItem? = null
    lateinit var binding: ActivityTopicPdfBinding
    private var topic: TopicModel? = null
    private var topicList: ArrayList<TopicModel>? = null
    private var currentPos = 0

    /**
     * Takes every field except ui mode from the base context's resources.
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
            DataBindingUtil.setContentView(this@TopicPdfActivity, R.layout.activity_topic_pdf)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarTopicTitlePdf)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)

        viewModelFactory = TopicDetailsViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            TopicDetailsViewModel::class.java
        )

        viewModel.topicDetails.observe(this, Observer { details ->
            details?.let { viewModel.downloadPdfFile(it, false) }
        })
        // An error ends loading and also reveals the re-download item as a way to retry.
        viewModel.errorMessage.observe(this, Observer {
            hideLoading()
        })
        // The progress value is never read; any emission just shows the progress card.
        viewModel.downloadProgress.observe(this, Observer {
            startDownloadUi()
        })
        viewModel.downloadedFilePath.observe(this, Observer { path ->
            path?.let {
                hideLoading()
                loadPDF(it)
            }
        })
        viewModel.chaptercomplete.observe(this, Observer { isTopicCompleted ->
            if (isTopicCompleted != null && isTopicCompleted == 1) {
                goToChapterCompleteActivity()
            }
        })

        clickListners()


        // The position must be a valid index of the list; with no list, topic stays null, so no
        // shimmer shows and no details request is made.
        topicList = intent.getParcelableArrayListExtra("Topic")
        currentPos = intent.getIntExtra("position", 0)
        topic = topicList?.get(currentPos)

        topic?.let {
            supportActionBar?.title = it.getTitle ?: ""
            showShimmer()
            // A missing slug is sent as an empty string.
            viewModel.apiCallTopicDetails(it.topicSlug ?: "")
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver, IntentFilter("finish_activities")
        )
    }

    fun showShimmer() {
        binding.shimmerTopic.visibility = View.VISIBLE
        binding.shimmerTopic.startShimmer()
    }

    fun hideLoading() {
        binding.shimmerTopic.stopShimmer()
        binding.shimmerTopic.visibility = View.GONE
        binding.cardDownloadProgress.visibility = View.GONE
        // Has no effect before the menu exists, since the item is still null then.
        reDownloadItem?.isVisible = true
    }

    fun startDownloadUi() {
        binding.cardDownloadProgress.visibility = View.VISIBLE
    }

    fun apiCallMarkTopicCompleted() {
        viewModel.apiCallMarkTopicCompleted(topic)
    }

    fun loadPDF(path: String) {
        Timber.d("LoadingPDf -> $path")
        findViewById<PDFView>(R.id.pdfView).visibility = View.VISIBLE
        findViewById<PDFView>(R.id.pdfView).fromFile(File(path)).swipeHorizontal(true)
            .enableSwipe(true).enableDoubletap(true).pageFling(true).autoSpacing(true)
            .onPageChange { page, pageCount ->
                binding.txtPageNo.visibility = View.VISIBLE
                // page counts from zero: on a 5-page file, page 4 shows "5/5" and, being the last
                // page, triggers the completion call each time it becomes current.
                binding.txtPageNo.text = "${page + 1}/$pageCount"
                // The topic counts as completed once its last page is shown
                if (page + 1 == pageCount) {
                    apiCallMarkTopicCompleted()
                }
            }
            .load()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_topic_pdf_screen, menu)
        reDownloadItem = menu?.findItem(R.id.menuItemReDownload)
        reDownloadItem?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Acts only once topic details have loaded; otherwise the item does nothing, but
            // selection still passes to super.
            R.id.menuItemReDownload ->
                viewModel.topicDetails.value?.let {
                    with(viewModel) {
                        downloadPdfFile(it, forceDownload = true)
                        with(binding) {
                            // Hides the old document and page count so the shimmer and progress
                            // card show during the forced download; the path observer makes the
                            // viewer visible again.
                            pdfView.visibility = View.GONE
                            txtPageNo.visibility = View.GONE
                        }
                        showShimmer()
                        binding.cardDownloadProgress.visibility = View.VISIBLE
                    }
                }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun clickListners() {
        findViewById<LinearLayout>(R.id.previousBtnPdf).setOnClickListener {
            topicList?.let { it1 ->
                CourseApplication.openPreviousTopic(
                    this,
                    currentPos,
                    it1
                )
            }
        }


        findViewById<LinearLayout>(R.id.nextBtnPdf).setOnClickListener {
            topicList?.let { it1 -> CourseApplication.openNextTopic(this, currentPos, it1) }
        }
    }

    /**
     * Set up as a property at construction, then registered in onCreate and unregistered in
     * onDestroy.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            finish()
        }
    }
}
