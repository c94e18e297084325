/*
 * Runs a timed mock test screen that shows one section's questions at a time in a swipeable pager.
 * Sections and questions are read from the local database on background threads, and the results
 * are applied on the UI thread. Startup loads the sections, picks the first one, then registers
 * view-model observers, builds the section menu and fills the pager. Changing page saves the time
 * spent on the outgoing question into questionMapTime, then restarts a one-second ticker from the
 * incoming question's saved time. The question-number overlay, section drop-down, pause and submit
 * all work from the shared arrayAllQuestions, currentQuestionIndex and selectedSectionId fields.
 */
package com.garnetia.activities

import app.callbacks.MocktestResultObserver
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.QuestionNumberAdapter
import com.garnetia.adapters.QuestionsViewPagerAdapter
import com.garnetia.adapters.SectionOverFlowMenuAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuestionSectionWiseFragment
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SectionOverFlowModel
import com.garnetia.models.SelectedOptionsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SwipeLockableViewPager
import com.garnetia.viewmodels.MockTestViewModel
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.MenuBaseAdapter
import com.skydoves.powermenu.OnMenuItemClickListener
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.doAsync
import org.json.JSONObject

class QuestionSectionWiseActivity : BaseActivity() {

    /**
     * Index into arrayAllQuestions of the page on screen. saveQuestionTime and startQuestionTimer
     * both read it, so it moves only after the outgoing question's time is saved.
     */
    var currentQuestionIndex: Int = 0
    /**
     * Remaining paper time as "HH:MM:SS". It starts from the "paper_time" extra, with "00:00:00"
     * as the default, and the paper countdown rewrites it each second.
     */
    lateinit var paperTime: String
    var sectionWiseTime: Boolean = false
    var sectionRestriction: Boolean = false
    /**
     * Milliseconds left on the section countdown, updated on each of its ticks.
     */
    var savedTimeMills: Long = 0
    var isFromSolution: Boolean = false
    var paperWarningTimeMills: Long = 0
    /**
     * Gates pausing: openConfirmationDialog offers the pause dialog only when this is true.
     */
    var pausepaper: Boolean = false
    /**
     * 1 when the paper is submitted because the countdown finished, 0 when it is submitted with
     * the button.
     */
    var submitOn: Int = 0
    var clearSelectionTextView: TextView? = null
    var myDialog: Dialog? = null

    //this map stores <question_id,time_spend> pair
    var questionMapTime: HashMap<Int, Long>? = null

    var questionMapServerTime: HashMap<Int, Long>? = null

    var previousSelectedSectionID: Int = 0
    /**
     * Milliseconds the current question has been on screen. The ticker advances it and
     * saveQuestionTime stores it per question.
     */
    var lastTimeStop: Long = 0
    var currentSelectedFragment: QuestionSectionWiseFragment? = null
    var currentpos: Int = 0
    lateinit var arrayAllQuestions: ArrayList<MockQuestionsModel>
    lateinit var builder: CustomPowerMenu<Any, MenuBaseAdapter<Any>>
    lateinit var mQuestionNumberAdapter: QuestionNumberAdapter
    var startQuestionCountDownTimer: CountDownTimer? = null
    lateinit var categorySlug: String
    lateinit var customPowerMenu: CustomPowerMenu.Builder<SectionOverFlowModel, SectionOverFlowMenuAdapter>
    lateinit var mockTestViewModel: MockTestViewModel
    var totalQuestions: Int = 0
    lateinit var packageSLug: String
    lateinit var countDownTimerGlobal: CountDownTimer
    var countDownTimerSectional: CountDownTimer? = null
    var paperId: Int = 0
    var packageId: Int = 0
    var categoryId: Int = 0
    lateinit var sectionOverflowModel: SectionOverFlowModel
    lateinit var arrayListSections: List<SectionModel>
    var selectedSectionId: Int = 0
    var selectedSectionPosition: Int = 0
    var selectedSectionIdForDialog: Int = 0
    var isDialogOpened = false
    /**
     * Layout of the question-number list, "GRID" or "LINEAR". It is kept so that refreshes reuse
     * the last choice.
     */
    var selectedManagerTag = "GRID"
    /**
     * Elapsed paper time as "HH:MM:SS", saved per paper in onPause and onDestroy.
     */
    var paperTimeElapsed = "00.00.00"
    /**
     * Holds the pause and submit request subscriptions and is cleared in onDestroy.
     */
    var compositeDisposible = CompositeDisposable()
    var currentlanguage: String = ""
    /**
     * 1 when the selected_language extra is "en", otherwise 0.
     */
    var languageSelected = 1

    var sectionOverFlowMenuAdapter = SectionOverFlowMenuAdapter()
    /**
     * Picking a section from the drop-down switches the pager to it and rebuilds the number list
     * in the current layout.
     */
    private val menuItemClickListener: OnMenuItemClickListener<SectionOverFlowModel> =
            object : OnMenuItemClickListener<SectionOverFlowModel> {
                override fun onItemClick(position: Int, item: SectionOverFlowModel) {
                    updateSectionAsPerQues(item, true)
                    questionNumberAdapter(selectedManagerTag)
                }
            }

    /**
     * Section menu entries. initializePopUpMenu appends to this list and createOverflowMenuData
     * builds the drop-down from it.
     */
    var arrayListMenu: ArrayList<SectionOverFlowModel> = ArrayList()
    /**
     * Created with the activity on the main thread, so the ticker runs there and can touch
     * fragment views.
     */
    val handler = Handler()

    // ticks every second and shows the time spent on the current question
    val runnable: Runnable = object : Runnable {

        override fun run() {
            // Each run adds one second, so the count advances only while this runnable stays
            // posted.
            lastTimeStop += 1000
            // Shows minutes and seconds with whole hours dropped: 3,725,000 ms gives 62 − 60 = 2
            // minutes and 3725 − 3720 = 5 seconds, shown as "02:05".
            val time = String.format("%02d:%02d",

                    TimeUnit.MILLISECONDS.toMinutes(lastTimeStop) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(lastTimeStop)),

                    TimeUnit.MILLISECONDS.toSeconds(lastTimeStop) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(lastTimeStop)))

            currentSelectedFragment?.setTimerText(time)

            // Reposts itself, so it keeps ticking until removeCallbacks(runnable) is called.
            handler.postDelayed(this, 1000)
        }

    }

    var isQuestionTimeStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        clearSelectionTextView = findViewById(R.id.clearSelectionTextView)
        // FLAG_SECURE keeps this screen out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        questionMapTime = HashMap()
        questionMapServerTime = HashMap()

        // getInt and getBoolean already return 0 and false for a missing key, so those defaults
        // matter only when extras is null. The string defaults also cover missing keys.
        paperId = intent?.extras?.getInt("paper_id") ?: 0
        packageId = intent?.extras?.getInt("package_id") ?: 0
        paperTime = intent?.extras?.getString("paper_time")
                ?: "00:00:00"
        categoryId = intent?.extras?.getInt("category_id") ?: 0
        packageSLug = intent?.extras?.getString("package_slug") ?: ""
        categorySlug = intent?.extras?.getString("category_slug") ?: ""
        isFromSolution = intent?.extras?.getBoolean("is_solution") ?: false
        currentlanguage = intent?.extras?.getString("selected_language")
                ?: "en"
        languageSelected = if (currentlanguage == "en") 1 else 0


        // The back arrow is shown only when reviewing solutions.
        if (isFromSolution) {
            findViewById<ImageView>(R.id.backBtn).visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.listImageView).setBackgroundResource(R.drawable.ic_listing_select_info_board)
        findViewById<ImageView>(R.id.gridImageView).setBackgroundResource(R.drawable.ic_grid_unselect_info_board)

        findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).setPagingEnabled(true)

        val snackbarLayout = findViewById<LinearLayout>(R.id.sectionTimerlayout)
        snackbarLayout.visibility = View.GONE

        mockTestViewModel = ViewModelProviders.of(this).get(MockTestViewModel::class.java)

        setOnClicks()

        // Sections are read off the UI thread. The first one becomes the selected section, or the
        // id is 0 when the paper has no sections.
        doAsync {
            val db = MyDB.getDb(this@QuestionSectionWiseActivity)
            arrayListSections = db?.mockTestDao()?.fetchFromSections(paperId)?.filterNotNull() ?: ArrayList()
            selectedSectionId = arrayListSections.firstOrNull()?.sectionId ?: 0
            selectedSectionIdForDialog = selectedSectionId

            // The menu and pager are built only after arrayListSections and selectedSectionId are
            // assigned, because both read those fields.
            runOnUiThread {
                keepObserving()
                // The "All" entry is added only when there are at least two sections.
                initializePopUpMenu(arrayListSections.size > 1)
                setupQuestionsAndViewPager()
            }
        }
    }

    /**
     * Without pausepaper the user only gets a message. Otherwise the call toggles: an open
     * question overlay is closed first. With no overlay open, the pause confirmation appears, and
     * confirming it stops the ticker and sends the pause request.
     */
    fun openConfirmationDialog() {
        if (!pausepaper) {
            Toast.makeText(this, getString(R.string.error_pause_paper), Toast.LENGTH_SHORT)
            DialogInfo.showMessageDialog(this, getString(R.string.error_pause_paper))
        } else {

            val relativeLayout = findViewById<ViewGroup>(R.id.mainParentLayout)

            if (relativeLayout.visibility == View.VISIBLE) {
                hideDialog()
            } else {

                val msg = getString(R.string.confirmation_quit_test)
                val confirmBtntext = getString(R.string.yes_pause)
                val cancelBtnText = getString(R.string.no)

                DialogInfo.showPauseConfirmationDialog(this, msg, confirmBtntext, cancelBtnText) {
                        // Stops the per-question ticker before the pause request is built and
                        // sent. DialogInfo dismisses the dialog, and closes it on cancel.
                        handler.removeCallbacks(runnable)
                        createJsonForPause { jsonObject -> pauseMockTest(jsonObject) }
                }
            }
        }
    }

    /**
     * Switches the pager to a section. If the loaded list already holds a question of that
     * section, its position is used. Otherwise the section's questions are read from the database
     * and replace the list.
     */
    fun updateSectionAsPerQues(sectionOverFlowModel: SectionOverFlowModel, calculatePause: Boolean = false, fromDialog: Boolean = false) {
        doAsync {
            previousSelectedSectionID = selectedSectionId
            selectedSectionId = sectionOverFlowModel.sectionId
            // Position of the first question of the new section, or -1 when the loaded list holds
            // none of its questions.
            val position = arrayAllQuestions.indexOfFirst { it.sectionId == sectionOverFlowModel.sectionId }
            // The pager holds one section's questions, so another section's are loaded in their place.
            val sectionQuestions = if (position < 0) MyDB.getDb(applicationContext)?.mockTestDao()?.fetchQuestionsSectionWise(selectedSectionId, paperId)?.filterNotNull() else null

            runOnUiThread {
                findViewById<AppCompatTextView>(R.id.sectionsTextView).text = sectionOverFlowModel.sectionName
                // The pager jumps only when the caller asks for it and the question is in the
                // loaded list.
                if (calculatePause && position >= 0) {
                    setQuestionSelected(position)
                }
                if (!sectionQuestions.isNullOrEmpty()) {
                    // Saved before the list is replaced, because saveQuestionTime looks up the
                    // outgoing question by currentQuestionIndex in the old list.
                    saveQuestionTime()
                    arrayAllQuestions = ArrayList(sectionQuestions)
                    totalQuestions = arrayAllQuestions.size
                    // The rebuilt pager starts on its first page, matching the index that
                    // setUpQuestionsViewPager and the ticker read.
                    currentQuestionIndex = 0
                    setUpQuestionsViewPager()
                }
            }
        }
    }

    /**
     * Replaces any running section countdown with a new one that records the remaining time in
     * savedTimeMills. With a sectionTimeMills of 0, the timer is stored but never started, so
     * savedTimeMills keeps its previous value.
     */
    fun countDownTimerForSection(sectionTimeMills: Long, elapsedTimeMills: Long) {
        if (countDownTimerSectional != null) {
            countDownTimerSectional?.cancel()
            countDownTimerSectional = null
        }

        val timer = object : CountDownTimer(sectionTimeMills, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                savedTimeMills = millisUntilFinished
            }

            override fun onFinish() {
                countDownTimerSectional = null
            }
        }
        countDownTimerSectional = timer

        if (sectionTimeMills > 0) {
            timer.start()
        }
    }

    /**
     * Builds the pause payload on a background thread and passes it to onJsonCreated on the UI
     * thread.
     */
    fun createJsonForPause(onJsonCreated: (JSONObject) -> Unit) {
        doAsync(task = CreateJsonForPauseAsync(this) { json -> runOnUiThread { onJsonCreated(json) } })
    }

    /**
     * Builds the submit payload in the background and passes onJsonCreated to JsonParameterTask
     * unchanged.
     */
    private fun createJsonParameterObject(onJsonCreated: (JSONObject) -> Unit) {
        doAsync(task = JsonParameterTask(this, onJsonCreated))
    }

    // builds the section menu; with addAllOption an "All" entry is put first
    fun initializePopUpMenu(addAllOption: Boolean) {
        // One entry is added per section, in database order. With three sections and addAllOption,
        // the menu has four entries, with "All" (id 0) first.
        for (i in 0 until arrayListSections.size) {
            sectionOverflowModel = SectionOverFlowModel(arrayListSections[i].sectionId, arrayListSections[i].name)
            arrayListMenu.add(sectionOverflowModel)
        }

        if (addAllOption) {
            sectionOverflowModel = SectionOverFlowModel(0, "All")
            arrayListMenu.add(0, sectionOverflowModel)
        }

        createOverflowMenuData(arrayListMenu)
    }

    /**
     * Observers are bound to this activity's lifecycle. A successful pause closes the screen, and
     * a failed pause or test request shows the error text in a dialog. Test results go to
     * MocktestResultObserver.
     */
    fun keepObserving() {
        mockTestViewModel.mockTestResponseFailure.observe(this, Observer { DialogInfo.showMessageDialog(this, it.toString()) })
        mockTestViewModel.mockTestModel.observe(this, MocktestResultObserver<Any>(this))
        mockTestViewModel.pauseMockTestSuccess.observe(this, Observer { finish() })
        mockTestViewModel.pauseMockTestFailure.observe(this, Observer { DialogInfo.showMessageDialog(this, it.toString()) })
    }

    /**
     * builder is lateinit, so createOverflowMenuData must have run first.
     */
    private fun openOptionMenu(view: View) {
        builder.showAsDropDown(view)
    }

    fun pageChangeListner() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Order matters. The outgoing question's time is saved under the old currentQuestionIndex
        // before the index moves to the new page. The new question's timer then starts from its
        // own saved time, except in solution review.
        override fun onPageSelected(position: Int) {
            saveQuestionTime()
            currentQuestionIndex = position
            currentpos = position
            currentSelectedFragment = (findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(position) as QuestionSectionWiseFragment
            setQuestionNumberinFragment(position)
            updateSerialNumberAndMarkQuesVisited()
            if (!isFromSolution) {
                startQuestionTimer()
            }
        }
    }

    /**
     * Offline, the activity closes without sending the pause. Online, a progress dialog is shown,
     * and the pauseMockTestSuccess observer closes the activity when the request succeeds.
     */
    fun pauseMockTest(jsonObject: JSONObject) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            finish()
        } else {
            MyApplication.dialogStart(this, "")
            mockTestViewModel.pauseMockTest(this, jsonObject, compositeDisposible)
        }
    }

    fun saveQuestionTime() {
        // An empty list leaves no question to charge the time to, so nothing is stored. Saving a
        // question again overwrites its entry, and startQuestionTimer resumes from that value, so
        // the entry holds the running total across visits.
        if (arrayAllQuestions.isNotEmpty()) {
            questionMapTime?.put(arrayAllQuestions[currentQuestionIndex].questionId, lastTimeStop)
        }
    }

    fun setQuestionNumberinFragment(position: Int) {
        val fragment = (findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(position) as QuestionSectionWiseFragment
        fragment.changeQuestiontext(arrayAllQuestions[position].serialNumber, totalQuestions)
    }

    /**
     * Closes the number overlay and scrolls to the page. When the page actually changes, the page
     * listener saves and restarts the question timing.
     */
    fun setQuestionSelected(position: Int) {
        hideDialog()
        findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).setCurrentItem(position, true)
    }

    /**
     * Builds a fresh adapter with one fragment per question, tagged by question id, and shows page
     * 0. The header text uses currentQuestionIndex, which both callers leave at 0, so it matches
     * the first page.
     */
    fun setUpQuestionsViewPager() {
        Log.d("NoOfPages", "" + arrayAllQuestions.size)

        val adapter = QuestionsViewPagerAdapter(supportFragmentManager)
        adapter.clearFragments()

        for ((index, questionsModel) in arrayAllQuestions.withIndex()) {
            adapter.addFragment(QuestionSectionWiseFragment.newInstance(questionsModel, paperId, packageId, questionsModel.sectionId, index), "" + questionsModel.questionId)
        }

        val viewPager = findViewById<SwipeLockableViewPager>(R.id.questionsViewPager)
        viewPager.adapter = adapter

        val fragment = (viewPager.adapter as QuestionsViewPagerAdapter).getItem(0) as QuestionSectionWiseFragment
        currentSelectedFragment = fragment
        fragment.changeQuestiontext(arrayAllQuestions[currentQuestionIndex].serialNumber, totalQuestions)

        if (!isFromSolution) {
            startQuestionTimer()
        }
    }

    /**
     * Loads the selected section's questions in the background. With no questions, the pager stays
     * empty and no listener is added. Otherwise the page listener is attached once here, and later
     * section switches reuse the same ViewPager and listener.
     */
    fun setupQuestionsAndViewPager() {
        doAsync {
            val db = MyDB.getDb(applicationContext)
            val questions = db?.mockTestDao()?.fetchQuestionsSectionWise(selectedSectionId, paperId)
            arrayAllQuestions = ArrayList(questions?.filterNotNull() ?: emptyList())
            totalQuestions = arrayAllQuestions.size

            runOnUiThread {
                if (arrayAllQuestions.isNotEmpty()) {
                    setUpQuestionsViewPager()
                    findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).addOnPageChangeListener(pageChangeListner())
                }
            }
        }
    }

    /**
     * Counts the whole paper down in one-second ticks and keeps both elapsed and remaining time as
     * "HH:MM:SS". For a 3,600,000 ms paper with 3,540,000 ms left, elapsed is 60,000 ms, giving
     * "00:01:00", and paperTime becomes "00:59:00". When the time runs out, the paper is submitted
     * as an auto-submit.
     */
    fun startCOuntDownTimer(paperTimeMills: Long) {
        countDownTimerGlobal = object : CountDownTimer(paperTimeMills, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val elapsed = paperTimeMills - millisUntilFinished
                paperTimeElapsed = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(elapsed),
                        TimeUnit.MILLISECONDS.toMinutes(elapsed) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(elapsed) % 60)
                paperTime = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)
            }

            override fun onFinish() {
                submitPaper(true)
            }
        }
        countDownTimerGlobal.start()
    }

    /**
     * Reads the question's saved time off the UI thread so the ticker resumes instead of
     * restarting at zero. A question not seen before starts at 0.
     */
    fun startQuestionTimer() {
        doAsync {
            val questionId = arrayAllQuestions[currentQuestionIndex].questionId
            lastTimeStop = questionMapTime?.get(questionId) ?: 0L

            runOnUiThread {
                // Removing pending ticks first keeps a single ticker posted. With two posted,
                // lastTimeStop would advance two seconds every second.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1000)
            }
        }
    }

    /**
     * Offline, only an internet error dialog is shown and nothing is sent. Online, the payload is
     * built first. Then the ticker stops, submitOn records whether the countdown or the user
     * triggered the submit, and the request goes out.
     */
    fun submitPaper(isAutoSubmit: Boolean) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            createJsonParameterObject { jsonObject ->
                handler.removeCallbacks(runnable)
                submitOn = if (isAutoSubmit) 1 else 0
                MyApplication.dialogStart(this, "")
                mockTestViewModel.submitMockTest(this, jsonObject, compositeDisposible)
            }
        }
    }

    /**
     * Renumbers the loaded questions 1..n in list order on a background thread, then writes each
     * one back to the database with one update per question.
     */
    fun updateSerialNumberAndMarkQuesVisited() {

        doAsync {
            var count = 1

            for (arrayQuestion in arrayAllQuestions) {
                arrayQuestion.serialNumber = count++
            }

            val myDB = MyDB.getDb(this@QuestionSectionWiseActivity)
            arrayAllQuestions.forEach { myDB?.mockTestDao()?.updateMockTestModel(it) }
        }
    }

    /**
     * Stores the chosen option for a question, or 0 when optionsModel is null. When the question
     * on screen has optionsType 2, its selected-option row is stored too, and that case needs a
     * non-null optionsModel. With nextRequired, the pager moves one page on, which triggers the
     * usual time save.
     */
    fun saveAndUpdateStatus(questionId: Int, optionsModel: OptionsModel? = null, nextRequired: Boolean = true) {
        Log.d("UPDATESTATUS", "QuestionId :$questionId")

        doAsync {
            val db = MyDB.getDb(applicationContext)
            db?.mockTestDao()?.updateIntoQuestionTable(optionsModel?.optionsId ?: 0, questionId)

            // This type check reads the question at currentQuestionIndex, not the one matched by
            // questionId.
            if (arrayAllQuestions[currentQuestionIndex].optionsType == 2) {
                val selectedOptionsModel = SelectedOptionsModel(optionsModel?.optionsId
                        ?: throw NullPointerException(), questionId, optionsModel!!.isSelected)

                val selectOptionsDb = MyDB.getDb(applicationContext)
                selectOptionsDb?.mockTestDao()?.updateSelectOptionTable(selectedOptionsModel)

            }

            // singleOrNull yields null when no loaded question, or more than one, has this id, and
            // then the in-memory list is left unchanged.
            val questionsModel = arrayAllQuestions.singleOrNull { it.questionId == questionId }
            questionsModel?.userSelectedOptionId = optionsModel?.optionsId ?: 0
            runOnUiThread {
                if (nextRequired) {
                    val viewPager = findViewById<SwipeLockableViewPager>(R.id.questionsViewPager)
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }

        }
    }

    /** Saves the single choice picked on a question, staying on its page. */
    fun checkOneOptionCorrectOrnot(optionsModel: OptionsModel, questionModel: MockQuestionsModel) {
        saveAndUpdateStatus(questionModel.questionId, optionsModel, false)
    }

    /** Marks the question shown last as visited. */
    fun setLastSeenQuestion(questionModel: MockQuestionsModel) {
        doAsync { MyDB.getDb(applicationContext)?.mockTestDao()?.markVisited(questionModel.questionId, paperId, true) }
    }

    /**
     * Builds the section drop-down from menuArray and keeps the result in builder for
     * openOptionMenu. It must run before any section menu click.
     */
    fun createOverflowMenuData(menuArray: ArrayList<SectionOverFlowModel>) {
        customPowerMenu = CustomPowerMenu.Builder(this, sectionOverFlowMenuAdapter)
        customPowerMenu.addItemList(menuArray)

        customPowerMenu.setWidth(resources.getDimension(R.dimen.dim_230).toInt())
        customPowerMenu.setDividerHeight(0)
        customPowerMenu.setOnMenuItemClickListener(menuItemClickListener)

        customPowerMenu.setAnimation(MenuAnimation.DROP_DOWN)
        builder = customPowerMenu.build() as CustomPowerMenu<Any, MenuBaseAdapter<Any>>
    }

    /**
     * During a test, back goes through the pause flow instead of leaving. In solution review, back
     * behaves normally.
     */
    override fun onBackPressed() {
        if (!isFromSolution) {
            openConfirmationDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Stops every timer before the screen goes away. countDownTimerGlobal is lateinit and may
     * never have been set, hence the check. Elapsed paper time is then saved and pending requests
     * are dropped.
     */
    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        countDownTimerSectional?.cancel()
        if (::countDownTimerGlobal.isInitialized) {
            countDownTimerGlobal.cancel()
        }
        doAsync {
            val db = MyDB.getDb(this@QuestionSectionWiseActivity)
            db?.packagesDao()?.savePaperTimeElapsed(paperTimeElapsed, paperId)
        }
        compositeDisposible.clear()
        super.onDestroy()
    }

    /**
     * Saves the elapsed paper time, then each loaded question's stored time on screen, keyed by
     * question, section and paper.
     */
    override fun onPause() {
        super.onPause()
        doAsync {
            val db = MyDB.getDb(this@QuestionSectionWiseActivity)
            db?.packagesDao()?.savePaperTimeElapsed(paperTimeElapsed, paperId)

            for (questionsModel in arrayAllQuestions) {
                val db1 = MyDB.getDb(this@QuestionSectionWiseActivity)
                // A question with no entry in questionMapTime is skipped, and the rest are still
                // saved.
                val timeSpent = questionMapTime?.get(questionsModel.questionId) ?: continue
                db1?.mockTestDao()?.updateTimerStateInQuestionsModel(timeSpent, questionsModel.questionId, questionsModel.sectionId, paperId)
            }
        }
    }


    /**
     * Shows the question-number overlay and refills its list.
     */
    fun openDialog() {

        isDialogOpened = true

        findViewById<ViewGroup>(R.id.mainParentLayout).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.transparentImageView).visibility = View.VISIBLE
        questionNumberAdapter(selectedManagerTag)

    }

    /**
     * "GRID" sets four columns and "LINEAR" a vertical list. Any other tag keeps the current
     * layout manager but is still remembered. The list is read fresh from the database each time,
     * so it reflects the latest writes. Tapping an entry jumps the pager to that position.
     */
    fun questionNumberAdapter(managerTag: String) {
        selectedManagerTag = managerTag

        if (managerTag == "GRID") {
            findViewById<RecyclerView>(R.id.rvQuestionNumber).layoutManager = GridLayoutManager(this, 4)
        } else if (managerTag == "LINEAR") {
            findViewById<RecyclerView>(R.id.rvQuestionNumber).layoutManager = LinearLayoutManager(this)
        }

        doAsync {
            val db = MyDB.getDb(applicationContext)
            // The cast expects the DAO to return an ArrayList for this section.
            val questionsList = db?.mockTestDao()?.fetchQuestionsSectionWise(selectedSectionId, paperId) as ArrayList<MockQuestionsModel>
            runOnUiThread {
                mQuestionNumberAdapter = QuestionNumberAdapter(this@QuestionSectionWiseActivity, questionsList, selectedManagerTag, isFromSolution) { position -> setQuestionSelected(position) }
                findViewById<RecyclerView>(R.id.rvQuestionNumber).adapter = mQuestionNumberAdapter
            }

        }
    }

    /**
     * openConfirmationDialog checks this overlay's visibility to decide between closing the
     * overlay and offering a pause.
     */
    fun hideDialog() {
        findViewById<ViewGroup>(R.id.mainParentLayout).visibility = View.GONE
        findViewById<ImageView>(R.id.transparentImageView).visibility = View.GONE
        isDialogOpened = false
    }

    /**
     * Wires every control. It must run after setContentView, because each lookup expects its view
     * to exist.
     */
    fun setOnClicks() {

        findViewById<ImageView>(R.id.backBtn).setOnClickListener { finish() }

        findViewById<LinearLayout>(R.id.globalTimerLayout).setOnClickListener { openConfirmationDialog() }

        findViewById<LinearLayout>(R.id.linCrossButton).setOnClickListener { hideDialog() }
        findViewById<ImageView>(R.id.dotsImageView).setOnClickListener { openDialog() }

        // The section menu opens only when there are at least two sections, and the same rule
        // applies to the overlay's section header below.
        findViewById<AppCompatTextView>(R.id.sectionsTextView).setOnClickListener { v ->
            if (arrayListSections != null && arrayListSections.size > 1) {
                openOptionMenu(v)
            }
        }

        findViewById<RelativeLayout>(R.id.linDialogAll).setOnClickListener { v ->
            if (arrayListSections != null && arrayListSections.size > 1) {
                openOptionMenu(v)
            }
        }

        // Swaps the grid and list icons and rebuilds the number list in grid layout. The list
        // handler below does the reverse.
        findViewById<LinearLayout>(R.id.gridParentLayout).setOnClickListener {
            runOnUiThread {
                kotlin.run {
                    findViewById<ImageView>(R.id.listImageView).setImageResource(R.drawable.ic_listing_unselect_info_board)
                    findViewById<ImageView>(R.id.gridImageView).setImageResource(R.drawable.ic_grid_select_info_board)
                }
            }
            questionNumberAdapter("GRID")
        }

        findViewById<LinearLayout>(R.id.listParentLayout).setOnClickListener {
            runOnUiThread {
                kotlin.run {
                    findViewById<ImageView>(R.id.listImageView).setImageResource(R.drawable.ic_listing_select_info_board)
                    findViewById<ImageView>(R.id.gridImageView).setImageResource(R.drawable.ic_grid_unselect_info_board)
                }
            }
            questionNumberAdapter("LINEAR")
        }

        // Clears the answer on the current page, calling clearSelection off the UI thread, then
        // refreshes the number list to show the change.
        clearSelectionTextView?.setOnClickListener {

            val questionsFragment = (findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(currentQuestionIndex) as QuestionSectionWiseFragment

            doAsync {
                questionsFragment.clearSelection()
                runOnUiThread { questionNumberAdapter(selectedManagerTag) }
            }
        }

        // Toggles the review mark of the question on screen.
        findViewById<AppCompatTextView>(R.id.markForReviewButton).setOnClickListener {
            val questionsFragment = (findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(currentQuestionIndex) as QuestionSectionWiseFragment
            updateMarkStatusOfQues(currentQuestionIndex, arrayAllQuestions[currentQuestionIndex].questionId, !arrayAllQuestions[currentQuestionIndex].isMarkedForReview)
        }

        // Only advances one page. The outgoing question's time is saved by the page listener.
        findViewById<AppCompatTextView>(R.id.saveAndNextButton).setOnClickListener { findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).currentItem = findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).currentItem + 1 }

        findViewById<AppCompatTextView>(R.id.submitMocktestButton).setOnClickListener { submitPaper(false) }

        // Flips each loaded question's language between 1 and 0, stores the new value, then
        // redraws the pager. The icon is set once per question, so it ends up matching the last
        // question's new value.
        findViewById<ImageView>(R.id.languageChangeImageView).setOnClickListener {

            doAsync {
                for (i in arrayAllQuestions.indices) {
                    if (arrayAllQuestions[i].languageSelected == 1) {
                        runOnUiThread { findViewById<ImageView>(R.id.languageChangeImageView).setImageResource(R.drawable.ic_languages_english) }
                        arrayAllQuestions[i].languageSelected = 0

                        val db = MyDB.getDb(this@QuestionSectionWiseActivity)
                        db?.mockTestDao()?.updateLanguageInQuestion(arrayAllQuestions[i].questionId, 0)
                    } else {
                        runOnUiThread { findViewById<ImageView>(R.id.languageChangeImageView).setImageResource(R.drawable.ic_languages_hindi) }
                        arrayAllQuestions[i].languageSelected = 1

                        val db = MyDB.getDb(this@QuestionSectionWiseActivity)
                        db?.mockTestDao()?.updateLanguageInQuestion(arrayAllQuestions[i].questionId, 1)
                    }
                }

                runOnUiThread { findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter?.notifyDataSetChanged() }
            }
        }
    }

    /**
     * Writes the review flag to the database and to the loaded list, renumbers the questions, then
     * refreshes the number list. position must be a valid index into arrayAllQuestions.
     */
    fun updateMarkStatusOfQues(position: Int, questionID: Int, check: Boolean) {

        doAsync {
            val db = MyDB.getDb(this@QuestionSectionWiseActivity)
            db?.mockTestDao()?.updateMarkedForReview(questionID, paperId, check)

            arrayAllQuestions[position].isMarkedForReview = check

            updateSerialNumberAndMarkQuesVisited()
            runOnUiThread { questionNumberAdapter(selectedManagerTag) }
        }
    }
}
