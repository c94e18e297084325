/*
 * Shows the topics of one chapter, received through the intent together with its course and
 * payable amount, in a list. Each tap passes purchase, login, lock and meeting-expiry checks
 * before opening a video, quiz, assignment, content or Zoom screen. onCreate sets up the toolbar,
 * the view model and the adapter, observes the view model's topic and error streams, and then
 * fetches the topics by chapter slug. fetchTopics shows a shimmer, and the error observer hides it
 * and offers a retry. onResume fetches again when a shared refresh flag is set, and a local
 * "finish_activities" broadcast closes the screen.
 */
package com.evriro.mycoursemodule.course.chapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.course.chapter.click.ChapterTopicsObserver

import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.course.courseFreeDemo.CourseFreeDemoTopicListingAdapter
import com.evriro.mycoursemodule.data.ChapterModel
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.databinding.ActivityChapterTopicsListingBinding
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.MyDateTimeUtils
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.SharePref
import com.evriro.mycoursemodule.utils.goToPaymentActivity
import com.evriro.mycoursemodule.utils.goToQuizActivity
import com.evriro.mycoursemodule.utils.goToQuizAnalysisActivity
import com.evriro.mycoursemodule.utils.goToTopicContentScreen
import com.evriro.mycoursemodule.utils.goToTopicPdfScreen
import com.evriro.mycoursemodule.utils.goToTopicVideoDetailScreen
import com.evriro.mycoursemodule.utils.showNetworkError
import com.evriro.mycoursemodule.utils.extensionFunctions.getTopicsWithVideosAndPurchasedOnly
import com.evriro.mycoursemodule.utils.extensionFunctions.toArrayList

import org.json.JSONObject

import timber.log.Timber

import unnamed.isNetConnected

import us.zoom.sdk.ZoomSDK

class ChapterTopicsListingActivity : AppCompatActivity() {

    /**
     * Public and lateinit; it is assigned first thing in onCreate, so anything reading it before
     * then throws.
     */
    lateinit var binding: ActivityChapterTopicsListingBinding
    private lateinit var viewModelFactory: ChapterTopicListingViewModelFactory
    private lateinit var viewModel: ChapterTopicListingViewModel

    /**
     * Passed on to the payment screen when an unpurchased course's paid topic is tapped.
     */
    var course: CourseModel? = null
    private var chapter: ChapterModel? = null
    /**
     * Read with getDoubleExtra, so it holds 0.0 rather than null when the extra is absent.
     */
    private var totalPayableAmount: Double? = null
    /**
     * Used by the video paths as the source for getTopicsWithVideosAndPurchasedOnly; nothing in
     * this class assigns it, so while it is null those screens get null for topicsWhichAreVideos.
     */
    var topics: ArrayList<TopicModel>? = null
    var topicListAdapter: CourseFreeDemoTopicListingAdapter? = null
    /**
     * Starts true; onResume clears it before a refresh, so an offline refresh keeps the current
     * list instead of showing the network error view.
     */
    var animateList = true

    /**
     * Copies the base context's configuration over the requested one and then restores only the
     * requested uiMode, so night mode is the one setting this override can change.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chapter_topics_listing)
        binding.lifecycleOwner = this
        // Initialised before any later code in this screen reads shared preferences.
        SharePref.initializeSharePref(this)

        // Setup ToolBar
        setSupportActionBar(binding.toolbarChapterTopicListing)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Either extra may be missing; a null chapter leaves the toolbar title unset and fetches
        // with a blank slug.
        chapter = intent?.extras?.getParcelable("Chapter")
        course = intent?.extras?.getParcelable("Course")
        totalPayableAmount = intent.getDoubleExtra("TotalPayableAmount", 0.0)

        // executePendingBindings fills the bound views right away instead of on the next frame.
        chapter?.let {
            binding.model = it
            supportActionBar?.title = it.getTitle ?: ""
            binding.executePendingBindings()
        }

        viewModelFactory = ChapterTopicListingViewModelFactory(application)
        // Scoping the provider to this activity keeps the same view model across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ChapterTopicListingViewModel::class.java]

        // Dispatches a tap by topicType once the adapter callback has allowed access; position
        // indexes the adapter's current topics, and an unknown type does nothing.
        val topicClickHandler: (Int) -> Unit = { position: Int ->
            val topic = topicListAdapter?.topics?.get(position)
            topic?.topicType?.let {
                when (it) {
                    "video" -> {
                        // The whole adapter list plus the position lets the video screen move
                        // between topics, with the filtered list passed separately.
                        val topics = topicListAdapter?.topics?.toArrayList() ?: throw NullPointerException()
                        val supportTopics = this.topics?.getTopicsWithVideosAndPurchasedOnly()
                        goToTopicVideoDetailScreen(
                            topics = topics,
                            pos = position,
                            topicsWhichAreVideos = supportTopics
                        )
                    }

                    "quiz" -> {
                        // A quiz with zero questions does nothing; one with a vtopicTest opens
                        // analysis for that test id converted to Int, otherwise a fresh quiz
                        // starts.
                        if (topic.questionCount!! > 0) {
                            if (topic.vtopicTest != null) {
                                topic.vtopicTest?.id?.let { quizId ->
                                    goToQuizAnalysisActivity(
                                        topicTestId = quizId.toInt(),
                                        topic = topic
                                    )
                                }
                            } else {
                                goToQuizActivity(topic, false, 0)
                            }
                        }
                    }

                    "assignment" -> {
                        goToTopicPdfScreen(
                            topics = topicListAdapter?.topics?.toArrayList() ?: throw NullPointerException(),
                            pos = position
                        )
                    }

                    "content" -> {
                        val topics = topicListAdapter?.topics?.toArrayList() ?: throw NullPointerException()
                        goToTopicContentScreen(
                            topics = topics,
                            pos = position
                        )
                    }

                    "zoom meeting" -> {
                        // A meeting whose status is false only shows the "not started" dialog.
                        if (topic.zoomMeetingStatus) {
                            if (!CourseModule.isUserLoggedIn) {
                                DialogInfo.showGeneralErrorDialogWithoutTitle(
                                    this,
                                    getString(R.string.please_login_to_attend_meeting)
                                ) {}
                                // Leaves only the let block, so the login dialog is the only
                                // effect of this tap.
                                return@let
                            }

                            val zoom = ZoomSDK.getInstance()
                            if (zoom.isInitialized) {
                                val jsonString = topic.zoomMeetingJson
                                // Both a real null and the literal text "null" skip joining, and
                                // the tap then has no visible effect.
                                if (jsonString != null && jsonString != "null") {
                                    val jsonObject = JSONObject(jsonString)
                                    val meetingNo = topic.zoomMeetingId.toString()
                                    // optString does not throw when the "password" key is missing,
                                    // so joining still goes ahead with the meeting id as the
                                    // number.
                                    val meetingPass = jsonObject.optString("password")
                                    CourseApplication.joinMeeting(this, meetingNo, meetingPass)
                                }
                            } else {
                                Toast.makeText(this, "Zoom not initialized yet", Toast.LENGTH_SHORT)
                                    .show()
                            }


                        } else {
                            DialogInfo.showGeneralErrorDialogWithoutTitle(
                                this,
                                getString(R.string.meeting_isnt_started_yet)
                            ) {}
                        }

                    }
                }
            }
        }




        // Guards against building a second adapter; the adapter and its click gate are made once
        // per activity instance.
        if (topicListAdapter == null) {
            // Gate order: expired-meeting handling first, then the purchase/free check, then the
            // unlock state, and only then topicClickHandler.
            topicListAdapter = CourseFreeDemoTopicListingAdapter { position: Int ->
                val topic = topicListAdapter?.topics?.get(position)

                Timber.d("TopicTitle -> ${topic?.getTitle ?: ""}")
                Timber.d("TopicInfo -> Free: ${topic?.isFree} & isCoursePurchased: ${CourseDetailActivity.isCoursePurchased}")
                if (topic?.topicType == "zoom meeting") {
                    // An expired meeting with recordings opens the video screen even before the
                    // purchase check: with vtopicVideoCount 2 it plays, and with 0 the toast below
                    // shows instead.
                    if (topic.isMeetingExpired && topic.vtopicVideoCount > 0) {
                        val topics = topicListAdapter?.topics?.toArrayList() ?: throw NullPointerException()
                        val supportTopics = this.topics?.getTopicsWithVideosAndPurchasedOnly()
                        goToTopicVideoDetailScreen(
                            topics = topics,
                            pos = position,
                            topicsWhichAreVideos = supportTopics
                        )
                        return@CourseFreeDemoTopicListingAdapter
                    } else if (topic.isMeetingExpired) {
                        Toast.makeText(
                            this,
                            getString(R.string.live_class_not_avail_check_back_later),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@CourseFreeDemoTopicListingAdapter
                    }
                }
                // A null isFree counts as paid, so in an unpurchased course such a topic prompts
                // for purchase, or for login when signed out.
                if (!CourseDetailActivity.isCoursePurchased && topic?.isFree != true) {
                    if (CourseModule.isUserLoggedIn) {
                        DialogInfo.showPurchaseCoursePromptDialog(this) {
                            // The prompt's callback sends the course and the amount from the
                            // intent to payment.
                            goToPaymentActivity(course, true, totalPayableAmount)
                        }
                    } else {
                        DialogInfo.showLoginPromptDialog(this)
                    }
                } else {
                    // Reached when the course is purchased or the topic is free; only purchased
                    // courses go through the unlock check, while free topics in unpurchased
                    // courses open directly.
                    if (CourseDetailActivity.isCoursePurchased) {
                        if (topic!!.isTopicUnlocked ?: throw NullPointerException()) {

                            topicClickHandler(position)

                        } else {
                            // The topic is marked unlocked locally, reported through the view
                            // model and redrawn, then opened at once without waiting for the API
                            // result.
                            if (topic.shouldTopicBeUnlocked) {
                                topic.topicUnlockFlag = 1
                                viewModel.apiCallChapterUpdateTopicUnlockStatus(topic)
                                topicListAdapter?.updateSingleTopicItem(topic)

                                topicClickHandler(position)
                            } else {
                                // Locked meetings still go to the handler, which applies its own
                                // started and login checks.
                                if (topic.topicType == "zoom meeting") {
                                    topicClickHandler(position)
                                } else {
                                    var message = getString(R.string.topic_lock_message)
                                    // The unlock date turns from "yyyy-MM-dd HH:mm:ss" into "MMMM
                                    // dd, yyyy hh:mm a", so a time of 14:30:00 reads as 02:30 PM
                                    // after the month name, day and year.
                                    topic.topicUnlockDate?.let {
                                        val displayDateTime =
                                            MyDateTimeUtils.changeDateFormat(
                                                date = it,
                                                strFromFormat = "yyyy-MM-dd HH:mm:ss",
                                                strToFormat = "MMMM dd, yyyy hh:mm a"
                                            )
                                        message = getString(R.string.topic_lock_message_with_date, displayDateTime)
                                    }
                                    DialogInfo.showGeneralErrorDialogWithoutTitle(
                                        this,
                                        message
                                    ) {}
                                }

                            }


                        }
                    } else {
                        topicClickHandler(position)
                    }

                }


            }
            // Attached to the RecyclerView only in the branch that created it.
            binding.rvChapterTopics.adapter = topicListAdapter
        }



        viewModel.topics.observe(this, ChapterTopicsObserver<Any>(this))
        // Any error emission stops the shimmer, and the network error view with retry appears only
        // for a non-null message.
        viewModel.errorMessage.observe(this, Observer { errorMessage ->
            hideLoading()
            errorMessage?.let {
                showNetworkError(
                    rootLayoutNetworkError = findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError),
                    onClickRetry = { fetchTopics() }
                )
            }
        })


        // Fetch chapter topics
        fetchTopics()


        // Registered after the first fetch starts; any local "finish_activities" broadcast then
        // finishes this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver,
            IntentFilter("finish_activities")
        )
    }

    /**
     * Property initialisers run during construction, so the receiver already exists when onCreate
     * registers it.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            finish()
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }


    fun fetchTopics() {
        // Public and used by retry lambdas, so it does nothing until onCreate has set viewModel.
        if (this::viewModel.isInitialized) {
            if (isNetConnected(this)) {
                // The shimmer is shown before the request and is hidden by hideLoading.
                binding.shimmerTopics.visibility = View.VISIBLE
                binding.shimmerTopics.startShimmer()
                viewModel.apiCallChapterTopicsList(chapter?.chapterSlug ?: "")
            } else {
                // When offline during an onResume refresh, animateList is false, so the existing
                // list stays with no error view.
                if (animateList) {
                    showNetworkError(
                        rootLayoutNetworkError = findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError),
                        onClickRetry = { fetchTopics() }
                    )
                }
            }
        }
    }

    /**
     * Public so the error observer, and others holding this activity, can stop the loading
     * shimmer.
     */
    fun hideLoading() {
        binding.shimmerTopics.stopShimmer()
        binding.shimmerTopics.visibility = View.GONE
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home arrow acts like the back button, and the superclass result is
                // still returned.
                onBackPressed()
                super.onOptionsItemSelected(item)
            } else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onResume() {
        super.onResume()
        // The shared flag is cleared before fetching, so later resumes do not refetch unless
        // something sets it again.
        if (RefreshFlags.isTopicListingRefreshRequired) {
            animateList = false
            RefreshFlags.isTopicListingRefreshRequired = false
            fetchTopics()
        }
    }

}
