/*
 * Runs a timed quiz for one topic, or, when opened with is_from_solution, shows the questions and
 * answers of a past attempt. onCreate reads the intent extras, sets the language toggle, attaches
 * the LiveData observers (keepObserving) and the view listeners (clickListeners), and then asks
 * TopicDetailsViewModel for either the quiz details or the solution data. When quiz data arrives,
 * the observer restores any paused answers and remaining time, builds one QuizQnAFragment page per
 * question and starts a CountDownTimer whose ticks update the remaining-time text and the progress
 * ring. A manual submit, the timer finishing and a pause each turn the question list into a JSON
 * payload for the view model. The observers of the results set refresh flags and then close the
 * screen or open the analysis screen. quizQnAModel, activeQuestion, savedTimeMills and
 * paperTimeElapsed are the state these paths share.
 */
package com.evriro.mycoursemodule.course.quiz

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager
import com.app.adprogressbarlib.AdCircleProgress
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nshmura.recyclertablayout.RecyclerTabLayout
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.topic.TopicDetailsViewModel
import com.evriro.mycoursemodule.course.topic.TopicDetailsViewModelFactory
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.ItemOffsetDecoration
import com.evriro.mycoursemodule.utils.Language
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.SharePref
import com.evriro.mycoursemodule.utils.ViewPagerFragmentAdapter
import com.evriro.mycoursemodule.utils.goToQuizAnalysisActivity
import timber.log.Timber
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import unnamed.isNetConnected

class QuizQnAActivity : AppCompatActivity() {
    /**
     * Milliseconds left on the countdown. It is set when the timer starts and again on every tick,
     * and a pause sends it as timeLeft after converting it to seconds.
     */
    var savedTimeMills: Long = 0
    // Remaining quiz time in seconds
    private var elapsedSeconds = 0f
    lateinit var questionModel: Vquestion
    /**
     * Full quiz duration in seconds, recomputed on every tick and used as the denominator of the
     * progress ratio.
     */
    var originalTimeInSeconds = 0f
    private var isRunning = false
    /**
     * Assigned only by setTimer, which runs only in quiz mode. onDestroy checks isInitialized
     * before cancelling it.
     */
    private lateinit var countDownTimerGlobal: CountDownTimer
    private var topic: TopicModel? = null
    /**
     * Total quiz duration from topic.time, in seconds. time_taken is sent as this value minus the
     * remaining time.
     */
    private var quizTimeInSeconds: Long = 0
    var isFromSolution: Boolean = false
    var topicTestId: Int = 0
    val snapHelper = LinearSnapHelper()

    private lateinit var quizTabAdapter: QuizQnATabAdapter
    lateinit var quizQnAModel: QuizQnAModel
    private lateinit var viewModelFactory: TopicDetailsViewModelFactory
    private lateinit var viewModel: TopicDetailsViewModel

    // 1 = English, 0 = Hindi
    var selectedLanguage = 1
    /**
     * Holds the remaining time from the last tick, formatted as HH:MM:SS. A submission converts it
     * back to seconds to work out the time taken.
     */
    var paperTimeElapsed = "00:00:00"

    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter

    /**
     * Index of the page currently shown, updated in onPageSelected. Reporting and pausing both use
     * it to pick the current question.
     */
    var activeQuestion = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_qn_a)
        topic = intent?.extras?.getParcelable("Topic")

        // Both extras fall back to defaults (false, 0) when absent, so a plain launch opens quiz
        // mode.
        isFromSolution = intent.getBooleanExtra("is_from_solution", false)
        topicTestId = intent.getIntExtra("topic_test_id", 0)

        selectedLanguage = 1

        // Initialised here, before any observer or listener can run.
        SharePref.initializeSharePref(this)

        viewModelFactory = TopicDetailsViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TopicDetailsViewModel::class.java)

        // Set before any page exists, because onPageSelected does not fire for the first page.
        findViewById<AppCompatTextView>(R.id.txtQuizQuestionNumber).text = "Q. 1"

        // The toggle's starting state follows the module-wide language and overrides the default
        // of 1 set above.
        if (CourseModule.languageSelected == Language.HI) {
            selectedLanguage = 0
            findViewById<AppCompatImageView>(R.id.imgLanguageChange)
                    .setImageResource(R.drawable.ic_hindi_english)
        } else {
            selectedLanguage = 1
            findViewById<AppCompatImageView>(R.id.imgLanguageChange)
                    .setImageResource(R.drawable.ic_english_hindi)
        }

        // In solution mode the submit button opens the analysis screen instead of submitting.
        if (isFromSolution) {
            findViewById<AppCompatTextView>(R.id.txtSubmitQuiz).text = getString(R.string.analysis)
        }

        // Observers and listeners are attached before any request is started below.
        keepObserving()
        clickListeners()

        val decoration = ItemOffsetDecoration(this, R.dimen.dim_10)
        findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab).addItemDecoration(decoration)

        // In quiz mode a null topic means no request is made and no progress dialog is shown.
        if (!isFromSolution) {
            topic?.let {
                if (isNetConnected(this)) {
                    DialogInfo.showProgressDialog(this)
                    viewModel.apiQuizDetails(it.topicSlug.orEmpty())
                } else {
                    Toast.makeText(this, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show()
                    // Offline, the screen closes, since nothing can be loaded.
                    finish()
                }
            }
        } else {
            if (isNetConnected(this)) {
                DialogInfo.showProgressDialog(this)
                // Solution mode loads by topicTestId, which is 0 when the extra is missing.
                viewModel.apiViewSolution(topicTestId)
            } else {
                Toast.makeText(this, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Wires the language toggle, pause, submit, report, previous and next controls, and installs
     * the module-level report callback.
     */
    fun clickListeners() {

        findViewById<AppCompatImageView>(R.id.imgLanguageChange).setOnClickListener {
            if (selectedLanguage == 1) {
                selectedLanguage = 0
                findViewById<AppCompatImageView>(R.id.imgLanguageChange)
                        .setImageResource(R.drawable.ic_hindi_english)
            } else {
                selectedLanguage = 1
                findViewById<AppCompatImageView>(R.id.imgLanguageChange)
                        .setImageResource(R.drawable.ic_english_hindi)
            }
            // Changing the language only flips selectedLanguage and redraws the pages. The adapter
            // may not exist yet if data has not loaded.
            if (::viewPagerAdapter.isInitialized) {
                viewPagerAdapter.notifyDataSetChanged()
            }
        }

        // Tapping the timer ring asks to pause the quiz.
        findViewById<AdCircleProgress>(R.id.pbQuizTime).setOnClickListener {
            showPauseQuizPopup()
        }

        findViewById<AppCompatTextView>(R.id.txtSubmitQuiz).setOnClickListener {
            if (isFromSolution) {
                // If topic is null the screen just closes without opening the analysis screen.
                topic?.let { it1 ->
                    goToQuizAnalysisActivity(topicTestId, it1)
                }
                finish()
            } else {
                // The first callback does nothing. The second one builds and sends the submission.
                DialogInfo.showConfirmationDialog(
                        this@QuizQnAActivity,
                        getString(R.string.confirmation),
                        getString(R.string.are_you_sure_to_submit_quiz),
                        {},
                        {
                            if (isNetConnected(this)) {

                                DialogInfo.showProgressDialog(this)

                                // Time taken is the full duration minus the remaining time. For
                                // example, with quizTimeInSeconds 600 and 450 seconds remaining,
                                // time_taken is 150.
                                val paperTimeElapsed = CourseApplication.convertTimeIntomilliseconds(paperTimeElapsed)
                                val toSeconds = TimeUnit.MILLISECONDS.toSeconds(paperTimeElapsed)

                                var timeInSeconds = quizTimeInSeconds - toSeconds

                                val requestBody = JSONObject()

                                val jsonArray = JSONArray()

                                // Every question is included, whether answered or not.
                                for (i in 0 until quizQnAModel.data.topic.vquestions.size) {
                                    val topic = JSONObject()
                                    topic.put("id", quizQnAModel.data.topic.vquestions[i].id)

                                    // An option id of 0 means unanswered. Such questions are still
                                    // sent, with a null given_answer, so every question appears
                                    // in the payload.
                                    if (quizQnAModel.data.topic.vquestions[i].userSelectedOptionId != 0) {
                                        topic.put("given_answer", quizQnAModel.data.topic.vquestions[i].userSelectedOptionId)
                                    } else {
                                        topic.put("given_answer", JSONObject.NULL)
                                    }
                                    jsonArray.put(topic)
                                }

                                // Payload shape: vtopic_id, time_taken in seconds, and questions
                                // as an array of {id, given_answer}.
                                requestBody.put("vtopic_id", quizQnAModel.data.topic.id)
                                requestBody.put("time_taken", timeInSeconds)
                                requestBody.put("questions", jsonArray)

                                // The org.json object is re-parsed into a Gson JsonObject, the
                                // type apiSaveQuiz takes.
                                val parser = JsonParser()
                                viewModel.apiSaveQuiz(
                                        parser.parse(requestBody.toString()) as JsonObject
                                )

                            } else {
                                Toast.makeText(this, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show()
                            }
                        }
                )
            }
        }

        findViewById<ImageView>(R.id.imgReportQuestQuiz).setOnClickListener {
            // Opening the report UI is left to the module callback; if none is set, the safe call
            // does nothing.
            CourseModule.openReportListener?.invoke(this@QuizQnAActivity)
        }

        // Module-wide callback, replaced here and cleared in onDestroy. It reports the question at
        // activeQuestion.
        CourseModule.submitReportListener = { reportType: Int, msg: String ->
            if (isNetConnected(this)) {

                DialogInfo.showProgressDialog(this)

                val moveData = com.google.gson.JsonObject()
                // Relies on quizQnAModel having been loaded, since it is lateinit.
                moveData.addProperty("vquestion_id", quizQnAModel.data.topic.vquestions[activeQuestion].id)
                moveData.addProperty("vquestion_report_type_id", reportType)
                moveData.addProperty("vtopic_id", quizQnAModel.data.topic.id)
                moveData.addProperty("description", msg)

                viewModel.apiReport(moveData)

            } else {
                Toast.makeText(
                        this@QuizQnAActivity,
                        getString(R.string.please_connect_to_internet),
                        Toast.LENGTH_SHORT
                ).show()
            }
        }

        // On the first page the button does nothing.
        findViewById<LinearLayout>(R.id.previousBtn).setOnClickListener {
            if (findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem != 0) {
                findViewById<ViewPager>(R.id.viewPagerQuiz).setCurrentItem(findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem - 1)
            }
        }

        findViewById<LinearLayout>(R.id.nextBtn).setOnClickListener {
            // On the last page the button does nothing. It relies on viewPagerAdapter having been
            // built.
            if (findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem < viewPagerAdapter.count - 1) {
                findViewById<ViewPager>(R.id.viewPagerQuiz).setCurrentItem(findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem + 1)
            }
        }

    }

    fun keepObserving() {

        // Quiz-mode data: sets the timer state, restores any pause, builds the pages and starts
        // the countdown.
        viewModel.quizData.observe(this@QuizQnAActivity, Observer {
            DialogInfo.dismissProgressDialog()
            this.quizQnAModel = it

            // Starts from the full duration. A paused attempt overrides this below.
            elapsedSeconds = CourseApplication.convertTimeIntomilliseconds(quizQnAModel.data.topic.time)
                    .let { it1 ->
                        TimeUnit.MILLISECONDS
                                .toSeconds(it1)
                    }.toFloat()

            // Restore answers and remaining time from a paused attempt
            if (topic?.pausevtopic != null) {
                // Paused entries are matched to questions by position in the list, not by question
                // id.
                for (i in 0 until topic!!.pausevtopic!!.pauseData?.pauseQuesList!!.size) {
                    quizQnAModel.data.topic.vquestions[i].isVisited = topic!!.pausevtopic!!.pauseData?.pauseQuesList?.get(i)?.isVisited!!
                    val userSelectedAnserId=topic!!.pausevtopic!!.pauseData?.pauseQuesList?.get(i)?.givenAnswer


                    // A null saved answer leaves the question unanswered. Otherwise the option
                    // with the matching id is marked selected.
                    if (userSelectedAnserId != null) {
                        quizQnAModel.data.topic.vquestions[i].userSelectedOptionId = userSelectedAnserId
                        for (j in 0 until quizQnAModel.data.topic.vquestions[i].voptions.size) {
                            val availableOptionId = quizQnAModel.data.topic.vquestions[i].voptions[j].id
                            if (userSelectedAnserId == availableOptionId) {
                                quizQnAModel.data.topic.vquestions[i].voptions[j].isSelected = true
                            }
                        }
                    }
                }

                // The saved seconds left replace the full duration, so the countdown resumes where
                // it stopped.
                elapsedSeconds = topic?.pausevtopic?.pauseData?.timeLeft!!.toFloat()
            }

            // The pages are built after the restore, so the fragments receive question objects
            // that already hold the restored state.
            setUIData()
            setViewPagerAdapter()

            if (!isFromSolution) {
                // Set before the first tick, so a pause made immediately still sends the correct
                // timeLeft.
                savedTimeMills = TimeUnit.SECONDS.toMillis(elapsedSeconds.toLong())
                setTimer(TimeUnit.SECONDS.toMillis(elapsedSeconds.toLong()))

            }

            // Always the full duration, even for a resumed attempt, so time_taken counts from the
            // quiz's full length.
            quizTimeInSeconds = CourseApplication.convertTimeIntomilliseconds(quizQnAModel.data.topic.time)
                    .let { it1 ->
                        TimeUnit.MILLISECONDS
                                .toSeconds(it1)
                    }
        })

        // Kind 0: shows the error and closes the screen.
        viewModel.errorMessage.observe(this, ErrorDialogObserver(0, this))

        // The refresh flags are set for any pause result, but the screen closes only on true.
        viewModel.quizPause.observe(this, Observer {
            DialogInfo.dismissProgressDialog()

            RefreshFlags.isTopicListingRefreshRequired = true
            RefreshFlags.isCourseDetailsRefreshRequired = true
            if (it) {
                finish()
            }
        })

        // Result of saving the quiz. A non-zero id stops the timer and opens the analysis screen
        // for that test.
        viewModel.topicTestId.observe(this, Observer {
            DialogInfo.dismissProgressDialog()
            if (it != 0) {
                RefreshFlags.isTopicListingRefreshRequired = true
                RefreshFlags.isCourseDetailsRefreshRequired = true
                countDownTimerGlobal.cancel()
                topic?.let { it1 ->
                    goToQuizAnalysisActivity(it, it1)
                }
                finish()
            }
        })

        viewModel.quizErrorMsg.observe(this, Observer {
            DialogInfo.dismissProgressDialog()
            Toast.makeText(this, getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show()
        })

        // Solution mode wraps the test's vtopic in a new model and swaps in the attempt's
        // questions.
        viewModel.viewSolutionData.observe(this, Observer {
            DialogInfo.dismissProgressDialog()

            quizQnAModel = QuizQnAModel(com.evriro.mycoursemodule.course.quiz.Data(it.data.vtopicTest.vtopic), "", true)

            quizQnAModel.data.topic.vquestions = it.data.vtopicTest.vtopicTestQuestions

            for (i in 0 until quizQnAModel.data.topic.vquestions.size) {
                // Each question's id is overwritten with its vquestionId. The !! throws if any
                // vquestionId is null.
                quizQnAModel.data.topic.vquestions.get(i).id = it.data.vtopicTest.vtopicTestQuestions.get(i).vquestionId!!
            }

            // No countdown runs in solution mode, so the timer widgets are hidden.
            findViewById<AdCircleProgress>(R.id.pbQuizTime).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.txtTimer).visibility = View.GONE

            setUIData()
            setViewPagerAdapter()

        })

        // Kind 1: shows the report result in an OK dialog and leaves the screen open.
        viewModel.reportQuestion.observe(this, ErrorDialogObserver(1, this))


    }

    /**
     * Shows the title in the module language and puts the total time string on the ring.
     */
    private fun setUIData() {
        if (CourseModule.languageSelected == Language.HI) {
            findViewById<AppCompatTextView>(R.id.txtQuizName).text = quizQnAModel.data.topic.hindiTitle
        } else {
            findViewById<AppCompatTextView>(R.id.txtQuizName).text = quizQnAModel.data.topic.title
        }
        findViewById<AdCircleProgress>(R.id.pbQuizTime).setText(quizQnAModel.data.topic.time)
    }

    /**
     * In quiz mode Back asks to pause instead of leaving.
     */
    override fun onBackPressed() {
        if (!isFromSolution) {
            showPauseQuizPopup()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clearing submitReportListener stops the module-level callback from keeping a reference to
     * this finished activity.
     */
    override fun onDestroy() {
        if (!isFromSolution) {
            if (::countDownTimerGlobal.isInitialized)
                countDownTimerGlobal.cancel()
        }
        CourseModule.submitReportListener = null
        super.onDestroy()
    }

    /**
     * Counts down from milliSeconds, ticking every 1000 ms.
     */
    fun setTimer(milliSeconds: Long) {
        countDownTimerGlobal = object : CountDownTimer(milliSeconds, 1000) {
            // When time runs out the quiz is submitted with the same payload as a manual submit.
            // Offline, only a toast is shown and nothing is sent.
            override fun onFinish() {
                isRunning = false

                if(isNetConnected(this@QuizQnAActivity)){

                    DialogInfo.showProgressDialog(this@QuizQnAActivity)

                    val paperTimeElapsed = CourseApplication.convertTimeIntomilliseconds(paperTimeElapsed)
                    val toSeconds = TimeUnit.MILLISECONDS.toSeconds(paperTimeElapsed)

                    var timeInSeconds = quizTimeInSeconds - toSeconds

                    val requestBody = JSONObject()

                    val jsonArray = JSONArray()

                    for (i in 0 until quizQnAModel.data.topic.vquestions.size) {
                        val topic = JSONObject()
                        topic.put("id", quizQnAModel.data.topic.vquestions[i].id)

                        if (quizQnAModel.data.topic.vquestions[i].userSelectedOptionId != 0) {
                            topic.put("given_answer", quizQnAModel.data.topic.vquestions[i].userSelectedOptionId)
                        } else {
                            topic.put("given_answer", JSONObject.NULL)
                        }
                        jsonArray.put(topic)
                    }

                    requestBody.put("vtopic_id", quizQnAModel.data.topic.id)
                    requestBody.put("time_taken", timeInSeconds)
                    requestBody.put("questions", jsonArray)

                    val parser = JsonParser()
                    viewModel.apiSaveQuiz(
                            parser.parse(requestBody.toString()) as JsonObject
                    )

                }else{
                    Toast.makeText(this@QuizQnAActivity, this@QuizQnAActivity.getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show()
                }

            }

            override fun onTick(millis: Long) {
                // Example: 3,725,000 ms is 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5
                // seconds, so the text reads "01:02:05".
                val paperTimeEaped = String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millis)
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millis)
                        )
                )
                savedTimeMills = millis
                paperTimeElapsed = paperTimeEaped
                isRunning = true

                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(savedTimeMills).toFloat()

                originalTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                        CourseApplication.convertTimeIntomilliseconds(quizQnAModel.data.topic.time)
                ).toFloat()

                // The ring shows the fraction of time remaining. With 300 of 600 seconds left,
                // progress is 50.
                var progress = elapsedSeconds / originalTimeInSeconds * 100.0f

                findViewById<AdCircleProgress>(R.id.pbQuizTime).setProgress(progress)
                findViewById<AppCompatTextView>(R.id.txtTimer).text = paperTimeEaped
            }
        }
        countDownTimerGlobal.start()
    }

    /**
     * Asks for confirmation, then sends the remaining time, the active question's id, and every
     * question's answer and visited flag to apiPauseQuiz.
     */
    fun showPauseQuizPopup() {
        DialogInfo.showConfirmationDialog(
                this@QuizQnAActivity,
                getString(R.string.confirmation),
                getString(R.string.are_you_sure_to_pause_quiz),
                {},
                {
                    if (isNetConnected(this)) {

                        DialogInfo.showProgressDialog(this)

                        val requestBody = JSONObject()

                        val jsonArray = JSONArray()

                        val topic = JSONObject()

                        for (i in 0 until quizQnAModel.data.topic.vquestions.size) {
                            val question = JSONObject()
                            question.put("id", quizQnAModel.data.topic.vquestions[i].id)
                            if (quizQnAModel.data.topic.vquestions[i].userSelectedOptionId != 0) {
                                question.put("given_answer", quizQnAModel.data.topic.vquestions[i].userSelectedOptionId)
                            } else {
                                question.put("given_answer", JSONObject.NULL)
                            }
                            question.put("isVisited", quizQnAModel.data.topic.vquestions[i].isVisited)
                            jsonArray.put(question)

                        }

                        // Whole seconds, truncated, so 90,999 ms is sent as 90.
                        topic.put("timeLeft", TimeUnit.MILLISECONDS.toSeconds(savedTimeMills))
                        // The question id is sent, not the index. On resume, setViewPagerAdapter
                        // looks the page up again by this id.
                        topic.put("activeQuestion", quizQnAModel.data.topic.vquestions[activeQuestion].id)
                        topic.put("questions", jsonArray)

                        requestBody.put("vtopic_id", quizQnAModel.data.topic.id)
                        requestBody.put("data", topic)

                        val parser = JsonParser()
                        viewModel.apiPauseQuiz(
                                parser.parse(requestBody.toString()) as JsonObject
                        )


                    } else {
                        Toast.makeText(
                                this@QuizQnAActivity,
                                getString(R.string.please_connect_to_internet),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        )

    }

    /**
     * Builds the pager, the tab strip and the page listener. With no questions it returns without
     * creating viewPagerAdapter.
     */
    fun setViewPagerAdapter() {
        if (quizQnAModel.data.topic.vquestions.size == 0) {
            return
        }

        // The first page opens without onPageSelected firing, so it is marked visited here.
        quizQnAModel.data.topic.vquestions.get(0).isVisited = true


        viewPagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager)

        for (i in 0 until quizQnAModel.data.topic.vquestions.size) {
            // One page per question, titled with its 1-based number.
            viewPagerAdapter.addFragment(QuizQnAFragment.newInstance(quizQnAModel.data.topic.vquestions.get(i), quizQnAModel.data.topic.id, i), (i + 1).toString())
        }

        findViewById<ViewPager>(R.id.viewPagerQuiz).adapter = viewPagerAdapter
        findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab).setUpWithViewPager(findViewById<ViewPager>(R.id.viewPagerQuiz))

        // Tapping a tab scrolls the pager smoothly to that page.
        quizTabAdapter = QuizQnATabAdapter(this, findViewById<ViewPager>(R.id.viewPagerQuiz), isFromSolution, quizQnAModel.data.topic.vquestions, { it: Int ->
            findViewById<ViewPager>(R.id.viewPagerQuiz).setCurrentItem(it, true)
        })

        findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab).setUpWithAdapter(quizTabAdapter)
        snapHelper.attachToRecyclerView(findViewById<RecyclerTabLayout>(R.id.rvTavQuizTab))

        findViewById<ViewPager>(R.id.viewPagerQuiz).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each page shown is marked visited, and this visited flag is what a pause sends.
            override fun onPageSelected(position: Int) {
                findViewById<AppCompatTextView>(R.id.txtQuizQuestionNumber).text = "Q. ${position + 1}"
                quizQnAModel.data.topic.vquestions.get(position).isVisited = true
                activeQuestion = position
            }

        })

        // When resuming, finds the index whose id equals the saved activeQuestion. If several
        // match the last one wins, and with no match the pager stays on page 0.
        if (!isFromSolution) {
            var pausedQuestionIndex = 0
            for ((index, value) in quizQnAModel.data.topic.vquestions.withIndex()) {
                val questionId = value.id
                if (topic?.pausevtopic != null) {
                    if (topic!!.pausevtopic!!.pauseData != null && questionId == topic!!.pausevtopic!!.pauseData!!.activeQuestion) {
                        pausedQuestionIndex = index
                    }
                }
            }

            if (topic?.pausevtopic != null) {
                // Moves the pager only when the index is within the tab adapter's list.
                if (pausedQuestionIndex <= quizTabAdapter.arrayList.size - 1) {
                    findViewById<ViewPager>(R.id.viewPagerQuiz).currentItem = pausedQuestionIndex
                }
            }
        }

    }

    /**
     * kind 0 dismisses the progress dialog and, for a non-null message, shows a toast and closes
     * the activity. Any other kind shows the message in an OK dialog, and the !! throws on a null
     * message.
     */
    class ErrorDialogObserver(val kind: Int, val activity: QuizQnAActivity) : Observer<String> {
        override fun onChanged(t: String?) {
            if (kind == 0) {
                DialogInfo.dismissProgressDialog()

                Timber.e("ErrMsg: " + t)
                t?.let {
                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            } else {
                DialogInfo.dismissProgressDialog()
                DialogInfo.showGeneralDialogWithOkBtn(
                        activity,
                        t!!,
                        {

                        }
                )
            }
        }
    }

}
