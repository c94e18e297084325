/*
 * Runs a timed mock test paper that is split into sections, showing one section's questions at a
 * time in a swipeable pager with a question-number palette. onCreate reads the paper details from
 * the intent and loads every section and its questions from the local database on a background
 * thread. Back on the UI thread it registers the view-model observers, builds the section menu,
 * selects the first section and builds the pager, and only then starts the paper countdown. Three
 * timers run together: the paper countdown, the section countdown and a one-second question timer
 * whose per-question totals live in questionMapTime. Remaining times and question times are
 * written to the database on pause and destroy, and submitting or pausing builds a JSON body in
 * the background and hands it to MockTestViewModel, whose results come back through the observers.
 */
package com.garnetia.activities

import app.callbacks.RestrictionMockTestResultObserver
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.QuestionNumberAdapter
import com.garnetia.adapters.QuestionsViewPagerAdapter
import com.garnetia.adapters.SectionOverFlowMenuAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuestionSectionFragment
import com.garnetia.models.FillInTheBlackOptionsModel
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
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.textColorResource
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class QuestionSectionRestrictionActivity: BaseActivity() {

    var sectionWiseTime: Boolean = false
    lateinit var mockTestViewModel: MockTestViewModel
    lateinit var mQuestionNumberAdapter: QuestionNumberAdapter
    /**
     * Sections of the paper in database order, filled in onCreate's background load;
     * selectedSectionPosition and the menu entries index into this list.
     */
    lateinit var arrayListSections: List<SectionModel>
    var sectionRestriction: Boolean = false
    /**
     * Every question of every section, concatenated in section order; totalQuestions is its size.
     */
    lateinit var arrayAllQuestions: ArrayList<MockQuestionsModel>
    /**
     * Index of the page currently shown in the pager, kept up to date by onPageSelected and reset
     * to 0 when the pager is built with timers.
     */
    var currentQuestionPosition: Int = 0
    lateinit var builder: CustomPowerMenu<Any, MenuBaseAdapter<Any>>
    var myDialog: Dialog? = null
    var currentSelectedFragment: QuestionSectionFragment? = null
    lateinit var categorySlug:String
    lateinit var packageSLug:String
    lateinit var countDownTimerGlobal:CountDownTimer
    var countDownTimerSectional:CountDownTimer?=null
    var paperId : Int = 0
    var packageId : Int =0
    var categoryId : Int =0
    var totalQuestions = 0
    /**
     * Remaining time of the selected section in milliseconds, parsed from the section's stored
     * "HH:MM:SS" value by sectionTimeParameters and used to start the section countdown.
     */
    var currentSectionTimeMills : Long  = 0
    /**
     * Remaining section milliseconds from the last section tick; set to 0 when the section
     * countdown finishes.
     */
    var savedTimeMills : Long  = 0
    var selectedSectionId : Int = 0
    var selectedSectionPosition : Int = 0
    var selectedSectionIdForDialog : Int = 0
    var isDialogOpened:Boolean = false
    lateinit var paperTime:String
    /**
     * Either "GRID" or "LINEAR"; stored so that each refresh of the question-number list keeps the
     * layout the user picked.
     */
    var selectedManagerTag : String = "GRID"
    /**
     * Holds the remaining paper time as "HH:MM:SS" from the last global tick; "00:00:00" is
     * treated as nothing to save on pause and destroy.
     */
    var paperTimeElapsed = "00:00:00"
    /**
     * Remaining section time as "HH:MM:SS" from the last section tick, saved under
     * selectedSectionId.
     */
    var sectionTimeElapsed = "00:00:00"
    var isFromSolution : Boolean = false
    var compositeDisposible = CompositeDisposable()
    var currentlanguage : String = ""
    /**
     * 1 when the intent asked for "en", otherwise 0.
     */
    var languageSelected : Int = 1
    /**
     * Questions of the selected section, or a filtered subset of them; it backs both the pager
     * fragments and the number palette.
     */
    var arrayListSectionQuestions : ArrayList<MockQuestionsModel> = arrayListOf()
    /**
     * The global timer text turns red while the remaining paper time is below this value.
     */
    var paperWarningTimeMills : Long  = 0
    var arrayListCompletedQuestion :ArrayList<MockQuestionsModel> = arrayListOf()
    lateinit var sectionOverflowModel: SectionOverFlowModel
    var sectionOverFlowMenuAdapter = SectionOverFlowMenuAdapter()
    var clearSelectionTextView:TextView?=null
    lateinit var customPowerMenu: CustomPowerMenu.Builder<SectionOverFlowModel, SectionOverFlowMenuAdapter>
    private val powerMenuItemClickListener = OnMenuItemClickListener<SectionOverFlowModel> { _, _ -> }
    /**
     * While true, the per-question timer re-arms itself after every one-second run.
     */
    var isQuestionTimeStart : Boolean = true
    val handler= Handler()
    /**
     * Milliseconds spent on the current question; seeded from questionMapTime when a question is
     * shown and increased by 1000 per second.
     */
    var lastTimeStop : Long = 0
    /**
     * Each run adds one second and reposts itself one second later, so once posted it keeps
     * counting until it is removed from the handler.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            lastTimeStop += 1000L
            handler.postDelayed(this, 1000L)
        }
    }
    private var questionCountDownTimer : CountDownTimer?= null
    /**
     * Section entries for the overflow menu; without the "All" entry, index i matches
     * arrayListSections[i].
     */
    var arrayListMenu : ArrayList<SectionOverFlowModel> =ArrayList<SectionOverFlowModel>()
    /**
     * Maps a questionId to the milliseconds spent on it; created in onCreate before any timer can
     * write to it.
     */
    var questionMapTime : HashMap<Int, Long>? = null
    /**
     * handlePauseRequest refuses to pause and only shows an error message unless this is true.
     */
    var pausepaper = false
    /**
     * 1 when the paper is submitted automatically by a timer running out, 0 when the user submits.
     */
    var submitOn : Int = 0
    var previousSelectedSectionID : Int = 0
    /**
     * Mirrors currentQuestionPosition.
     */
    var currentpos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // Blocks screenshots and screen recording while the test is open.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_questions)
        // Created before the background load starts, because the question timer writes into it as
        // soon as the pager is up.
        questionMapTime = HashMap<Int, Long>()
        clearSelectionTextView = findViewById<TextView>(R.id.clearSelectionTextView)

        // getInt returns 0 for a missing key, and the elvis fallbacks only cover a missing extras
        // bundle; a missing paper_time becomes "00:00:00".
        paperId = intent?.extras?.getInt("paper_id") ?: 0
        packageId = intent?.extras?.getInt("package_id") ?: 0
        paperTime = intent?.extras?.getString("paper_time") ?: "00:00:00"
        packageSLug = intent?.extras?.getString("package_slug") ?: ""
        categorySlug = intent?.extras?.getString("category_slug") ?: ""
        categoryId = intent?.extras?.getInt("category_id") ?: 0
        isFromSolution = intent?.extras?.getBoolean("is_solution") ?: false
        currentlanguage =intent?.extras?.getString("selected_language") ?: "en"
        // In solution mode the back arrow is shown and back presses leave directly instead of
        // asking to pause.
        if(isFromSolution) findViewById<ImageView>(ViewIds.backBtn).visibility = View.VISIBLE
        languageSelected = if(currentlanguage == "en") 1 else 0
        mockTestViewModel = ViewModelProvider(this).get(MockTestViewModel::class.java)
        setOnClicks()
        // Database reads run off the main thread; every step that touches views waits in
        // runOnUiThread until sections and questions are assigned.
        doAsync {
            val mockTestDao = MyDB.getDb(applicationContext)?.mockTestDao()
            // An unavailable database or no rows gives an empty section list, so the loop below
            // adds nothing.
            arrayListSections = mockTestDao?.fetchFromSections(paperId)?.filterNotNull() ?: arrayListOf()
            val allQuestions = ArrayList<MockQuestionsModel>()
            for (section in arrayListSections) {
                mockTestDao?.fetchQuestionsSectionWise(section.sectionId, paperId)?.let { allQuestions.addAll(it.filterNotNull()) }
            }
            arrayAllQuestions = allQuestions
            totalQuestions = allQuestions.size
            // Order matters: observers are registered before any request can be sent, and the
            // first menu entry is selected before setupQuestionsAndViewPager because that query
            // uses selectedSectionId.
            runOnUiThread {
                keepObserving()
                initializePopUpMenu(false)
                if (arrayListMenu.isNotEmpty()) {
                    updateSelectedSection(arrayListMenu[0])
                }
                setupQuestionsAndViewPager {
                    // The paper timer starts only after the pager exists; for example, a
                    // paper_time of "01:30:00" gives 5,400,000 ms.
                    startCOuntDownTimer(timeToMillis(paperTime))
                }
            }
        }
    }

    /**
     * Parses "HH:MM:SS" into milliseconds, e.g. "00:20:30" gives 0 + 1,200,000 + 30,000 =
     * 1,230,000; null or a value without exactly three parts gives 0.
     */
    private fun timeToMillis(time: String?): Long {
        val parts = time?.split(":") ?: return 0L
        if (parts.size != 3) return 0L
        return TimeUnit.HOURS.toMillis(parts[0].toLong()) + TimeUnit.MINUTES.toMillis(parts[1].toLong()) + TimeUnit.SECONDS.toMillis(parts[2].toLong())
    }

    /**
     * Binds the view-model results to this activity's lifecycle: failures show a message, a
     * successful pause closes the screen and submit results go to
     * RestrictionMockTestResultObserver. Each call registers another set of observers, so it is
     * called once.
     */
    fun keepObserving() {
        mockTestViewModel.mockTestResponseFailure.observe(this, Observer {
            DialogInfo.showMessageDialog(this, it.toString())
        })
        mockTestViewModel.mockTestModel.observe(this, RestrictionMockTestResultObserver(this))
        mockTestViewModel.pauseMockTestSuccess.observe(this, Observer {
            finish()
        })
        mockTestViewModel.pauseMockTestFailure.observe(this, Observer {
            DialogInfo.showMessageDialog(this, it.toString())
        })
    }

    /**
     * Adds one menu entry per section, marking a section finished when its stored remaining time
     * is "00:00:00". Entries are appended without clearing arrayListMenu, so it is meant to run
     * once; addAllOption puts an "All" entry with id 0 at index 0 and shifts every section entry
     * by one.
     */
    fun initializePopUpMenu(addAllOption: Boolean) {
        for (i in 0 until arrayListSections.size) {
            sectionOverflowModel = SectionOverFlowModel(arrayListSections[i].sectionId, arrayListSections[i].name)
            if (arrayListSections[i].sectionTimeElapsed == "00:00:00") {
                sectionOverflowModel.isSectionFinished = true
            }
            arrayListMenu.add(sectionOverflowModel)
        }
        if (addAllOption) {
            sectionOverflowModel = SectionOverFlowModel(0, "All")
            arrayListMenu.add(0, sectionOverflowModel)
        }
        createOverflowMenuData(arrayListMenu)
    }

    /**
     * Builds the drop-down section menu from the given entries with SectionOverFlowMenuAdapter;
     * the built menu is kept in builder so updateSelectedSection can dismiss it.
     */
    fun createOverflowMenuData(menuArray: ArrayList<SectionOverFlowModel>) {
        customPowerMenu = CustomPowerMenu.Builder<SectionOverFlowModel, SectionOverFlowMenuAdapter>(this, sectionOverFlowMenuAdapter)
        customPowerMenu.addItemList(menuArray)
        customPowerMenu.setWidth(resources.getDimension(R.dimen.dim_230).toInt())
        customPowerMenu.setDividerHeight(0)
        customPowerMenu.setOnMenuItemClickListener(powerMenuItemClickListener)
        customPowerMenu.setAnimation(MenuAnimation.DROP_DOWN)
        builder  = (customPowerMenu.build()) as CustomPowerMenu<Any, MenuBaseAdapter<Any>>
    }
    /**
     * During a test, back goes through the pause flow instead of closing the screen; in solution
     * mode it behaves normally.
     */
    override fun onBackPressed() {
        if(!isFromSolution) {
            handlePauseRequest()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Three outcomes: pausing not allowed shows an error dialog; an open question palette is
     * closed; otherwise a confirmation dialog is shown, and its yes action builds the pause JSON
     * in the background and sends it.
     */
    fun handlePauseRequest() {
        if (!pausepaper) {
            Toast.makeText(this, getString(R.string.error_pause_paper), Toast.LENGTH_SHORT)
            val error_pause_paper = resources.getString(R.string.error_pause_paper);
            DialogInfo.showMessageDialog(this, error_pause_paper)
            return
        }
        val mainParentLayout = findViewById<ConstraintLayout>(ViewIds.mainParentLayout)
        // The palette overlay being visible means back only closes it, without asking to pause.
        if (mainParentLayout.visibility == View.VISIBLE) {
            hideDialog()
        } else {
            val message = resources.getString(R.string.confirmation_quit_test)
            val yes = resources.getString(R.string.yes_pause)
            val no = resources.getString(R.string.no)
            DialogInfo.showPauseConfirmationDialog(this, message, yes, no, {
                createJsonForPause { jsonObject -> pauseMockTest(jsonObject) }
            })
        }

    }

    /**
     * The callback handed to SectionRestrictionPauseJsonTask posts onCreated to the UI thread, so
     * onCreated runs there whichever thread the task calls back on.
     */
    fun createJsonForPause(onCreated: (JSONObject) -> Unit) {
        doAsync(task = SectionRestrictionPauseJsonTask(this) { json -> runOnUiThread { onCreated(json) } })
    }

    /**
     * Without a connection the screen simply closes and nothing is sent; otherwise a progress
     * dialog is shown and the pauseMockTestSuccess observer closes the screen when the request
     * succeeds.
     */
    fun pauseMockTest(jsonObject: JSONObject) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            finish()
        } else {
            MyApplication.dialogStart(this, "")
            mockTestViewModel.pauseMockTest(this, jsonObject, compositeDisposible)
        }
    }

    /**
     * Wires every button once from onCreate, before the questions load; handlers that read
     * arrayListSectionQuestions depend on that load having finished.
     */
    fun setOnClicks() {

        findViewById<ImageView>(ViewIds.backBtn).setOnClickListener {
            finish()
        }

        // Tapping the paper timer starts the pause flow.
        findViewById<LinearLayout>(ViewIds.globalTimerLayout).setOnClickListener {
            handlePauseRequest()
        }

        findViewById<LinearLayout>(ViewIds.linCrossButton).setOnClickListener {
            hideDialog()
        }
        findViewById<ImageView>(ViewIds.dotsImageView).setOnClickListener {
            openDialog()
        }
        findViewById<AppCompatTextView>(ViewIds.sectionsTextView).setOnClickListener { }
        findViewById<RelativeLayout>(ViewIds.linDialogAll).setOnClickListener { }
        // Switches the palette icons and rebuilds the number list with a four-column grid.
        findViewById<LinearLayout>(ViewIds.gridParentLayout).setOnClickListener {
            runOnUiThread {
                findViewById<ImageView>(ViewIds.listImageView).setImageResource(R.drawable.ic_listing_unselect_info_board)
                findViewById<ImageView>(ViewIds.gridImageView).setImageResource(R.drawable.ic_grid_select_info_board)
            }
            questionNumberAdapter("GRID")
        }
        // Switches the palette icons and rebuilds the number list as a vertical list.
        findViewById<LinearLayout>(ViewIds.listParentLayout).setOnClickListener {
            runOnUiThread {
                findViewById<ImageView>(ViewIds.listImageView).setImageResource(R.drawable.ic_listing_select_info_board)
                findViewById<ImageView>(ViewIds.gridImageView).setImageResource(R.drawable.ic_grid_unselect_info_board)
            }
            questionNumberAdapter("LINEAR")
        }
        // Clears the answer of the question on the current page off the main thread, then rebuilds
        // the palette so its status updates.
        clearSelectionTextView?.setOnClickListener {
            val item = (findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(currentQuestionPosition) as QuestionSectionFragment
            doAsync {
                item.clearSelection()
                runOnUiThread { questionNumberAdapter(selectedManagerTag) }
            }
        }
        findViewById<AppCompatTextView>(ViewIds.markForReviewButton).setOnClickListener {
            val fragmentAt = (findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(currentQuestionPosition) as QuestionSectionFragment
            // Flips the mark-for-review flag of the current question; the new value is saved and
            // the pager refreshed in updateMarkStatusOfQues.
            updateMarkStatusOfQues(currentQuestionPosition,arrayListSectionQuestions[currentQuestionPosition].questionId,!arrayListSectionQuestions[currentQuestionPosition].isMarkedForReview)
        }
        findViewById<AppCompatTextView>(ViewIds.saveAndNextButton).setOnClickListener {
            // Moves to the next page; ViewPager keeps the index in range, so on the last page
            // nothing changes.
            findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).currentItem = (findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).currentItem + 1)
        }
        findViewById<AppCompatTextView>(ViewIds.submitMocktestButton).setOnClickListener {
            // Manual submit, so submit_on is sent as 0.
            submitPaper(false)
        }
        // Flips each question of the current section between language 1 and 0 on its own, saves it
        // and updates the icon, so the icon ends up showing the last question's state; the pager
        // is then rebuilt without restarting the timers.
        findViewById<ImageView>(ViewIds.languageChangeImageView).setOnClickListener {

            doAsync {
                for (i in arrayListSectionQuestions.indices) {
                    if (arrayListSectionQuestions[i].languageSelected == 1) {
                        runOnUiThread { findViewById<ImageView>(ViewIds.languageChangeImageView).setImageResource(R.drawable.ic_languages_english) }
                        arrayListSectionQuestions[i].languageSelected = 0
                        MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.updateLanguageInQuestion(arrayListSectionQuestions[i].questionId, 0)
                    } else {
                        runOnUiThread { findViewById<ImageView>(ViewIds.languageChangeImageView).setImageResource(R.drawable.ic_languages_hindi) }
                        arrayListSectionQuestions[i].languageSelected = 1
                        MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.updateLanguageInQuestion(arrayListSectionQuestions[i].questionId, 1)
                    }
                }
                runOnUiThread { resetQuestions() }
            }


        }

    }

    /**
     * Shows the palette overlay and reloads the selected section's questions from the database,
     * which drops any filter applied before, then rebuilds the number list.
     */
    fun openDialog() {
        isDialogOpened = true
        findViewById<ConstraintLayout>(ViewIds.mainParentLayout).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.transparentImageView).visibility = View.VISIBLE
        doAsync {
            arrayListSectionQuestions = (MyDB.getDb(applicationContext)?.mockTestDao()
            ?.fetchQuestionsSectionWise(selectedSectionId, paperId)) as ArrayList<MockQuestionsModel>
            try {
            runOnUiThread { questionNumberAdapter(selectedManagerTag) }
            }
            catch (e:java.lang.Exception){

            }
        }

    }

    /**
     * Hides the palette overlay and its dim background.
     */
    fun hideDialog() {
        findViewById<ConstraintLayout>(ViewIds.mainParentLayout).visibility  =View.GONE
        findViewById<ImageView>(ViewIds.transparentImageView).visibility = View.GONE
        isDialogOpened = false
    }

    /**
     * Sets the layout manager for the tag (any other tag keeps the current one but is still
     * remembered) and rebuilds the number adapter over arrayListSectionQuestions.
     */
    fun questionNumberAdapter(managerTag: String) {
        selectedManagerTag = managerTag

        when (managerTag) {
            "GRID" -> {
                findViewById<RecyclerView>(ViewIds.rvQuestionNumber).layoutManager = GridLayoutManager(this, 4)
            }
            "LINEAR" -> {
                findViewById<RecyclerView>(ViewIds.rvQuestionNumber).layoutManager = LinearLayoutManager(this)
            }
        }
        // The clicked index is used as a pager page, so it points at the right question when the
        // list holds the whole section in pager order.
        mQuestionNumberAdapter = QuestionNumberAdapter(this, arrayListSectionQuestions, managerTag,isFromSolution, { quesIndex ->
            System.out.print("quesIndex" + quesIndex)
            doAsync {
                runOnUiThread { setQuestionSelected(quesIndex) }
            }
        })

        findViewById<RecyclerView>(ViewIds.rvQuestionNumber).adapter = mQuestionNumberAdapter
    }

    /**
     * Closes the palette and scrolls the pager; the page listener then saves time, updates the
     * position and restarts the question timer.
     */
    fun setQuestionSelected(position: Int) {
        hideDialog()
        findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).setCurrentItem(position, true)
    }

    /**
     * Passes the question's serial number and the paper-wide question count to the fragment's
     * header text.
     */
    fun setQuestionNumberinFragment(position: Int) {
        val fragment = (findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(position) as QuestionSectionFragment
        fragment.changeQuestiontext(arrayListSectionQuestions[position].serialNumber, totalQuestions)
    }

    /**
     * Loads the selected section's questions, builds the pager with timers started, attaches the
     * page listener, builds the palette and then runs onComplete. Each call adds another page
     * listener, so it runs once.
     */
    fun setupQuestionsAndViewPager(onComplete: () -> Unit) {
        doAsync {
            arrayListSectionQuestions = (MyDB.getDb(applicationContext)?.mockTestDao()
                ?.fetchQuestionsSectionWise(selectedSectionId, paperId)) as ArrayList<MockQuestionsModel>
            runOnUiThread {
                setUpQuestionsViewPager(true)
                findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).addOnPageChangeListener(pageChangeListner())
                questionNumberAdapter(selectedManagerTag)
                onComplete()
            }
        }
    }

    /**
     * Creates a new adapter with one fragment per question, keyed by questionId and given its
     * index, and sets the current fragment. With startTimers the position resets to 0 and the
     * question and section timers start; e.g. a warningTime of 300 seconds turns the section timer
     * red below 300,000 ms.
     */
    fun setUpQuestionsViewPager(startTimers: Boolean) {
        val paperToQuestionsViewPagerFragAdapter = QuestionsViewPagerAdapter(supportFragmentManager)
        paperToQuestionsViewPagerFragAdapter.clearFragments()
        for ((index, model) in arrayListSectionQuestions.withIndex()) {
            paperToQuestionsViewPagerFragAdapter.addFragment(
                QuestionSectionFragment.newInstance(model, paperId, packageId, model.sectionId, index),
                "" + model.questionId
            )
        }
        val swipableViewPager = findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager)
        swipableViewPager.adapter = paperToQuestionsViewPagerFragAdapter
        // Read before the reset below, so it uses the position from before this call; in onCreate
        // that is still 0.
        val fragment = (swipableViewPager.adapter as QuestionsViewPagerAdapter).getItem(currentQuestionPosition) as QuestionSectionFragment
        currentSelectedFragment = fragment
        fragment.changeQuestiontext(arrayAllQuestions[currentQuestionPosition].serialNumber, totalQuestions)
        if (startTimers) {
            currentpos = 0
            currentQuestionPosition = 0
            startQuestionTimer()
            startSectionCountDownTimer(currentSectionTimeMills, TimeUnit.SECONDS.toMillis(arrayListSections[selectedSectionPosition].warningTime.toLong()))
        }
    }

    fun pageChangeListner(): ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // saveQuestionTime must run before the position changes, because it captures the old
        // position and lastTimeStop; startQuestionTimer then loads the new question's saved time.
        // In any other order the time spent would be saved under the wrong question.
        override fun onPageSelected(position: Int) {
            saveQuestionTime()
            currentQuestionPosition = position
            currentpos = position
            currentSelectedFragment = (findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).adapter as QuestionsViewPagerAdapter).getItem(position) as QuestionSectionFragment
            updateSerialNumberAndMarkQuesVisited()
            startQuestionTimer()
        }
    }

    /**
     * Rebuilds the pager in place, keeping the current position and leaving the timers running.
     */
    fun resetQuestions() {
        runOnUiThread {
            setUpQuestionsViewPager(false)
        }
    }

    /**
     * Safe to call from a background thread because the fragment update is posted to the UI
     * thread.
     */
    fun updateSerialNumberAndMarkQuesVisited() {
        doAsync {
            runOnUiThread { setQuestionNumberinFragment(currentQuestionPosition) }
        }
    }

    /**
     * Stores the chosen option id, or 0 when optionsModel is null, in the question table. For
     * optionsType 2 a selected-state row is also saved, and there optionsModel must not be null.
     * The in-memory question with that id is then updated and the palette rebuilt; no match, or
     * more than one, leaves memory unchanged.
     */
    fun saveAndUpdateStatus(questionId: Int, optionsModel: OptionsModel? = null, saveInDb: Boolean = true) {
        Log.d("UPDATESTATUS", "QuestionId :" + questionId)
        doAsync {
            MyDB.getDb(applicationContext)?.mockTestDao()?.updateIntoQuestionTable(optionsModel?.optionsId ?: 0, questionId)
            if (arrayAllQuestions[currentQuestionPosition].optionsType == 2) {
                var selectedOptionsModel = SelectedOptionsModel(optionsModel?.optionsId!!, questionId, optionsModel!!.isSelected)
                MyDB.getDb(applicationContext)?.mockTestDao()?.updateSelectOptionTable(selectedOptionsModel)
            }
            val model: MockQuestionsModel? = arrayListSectionQuestions.singleOrNull { it.questionId == questionId }
            model?.userSelectedOptionId = optionsModel?.optionsId ?: 0
            runOnUiThread { questionNumberAdapter(selectedManagerTag) }
        }
    }

    /**
     * Highlights the first view passed in and gives every other view the plain white style.
     */
    fun selectedTabButton(vararg view: AppCompatTextView) {
        for ((i, string) in view.withIndex()) {
            when (i) {
                0 -> {
                    view[i].setBackgroundResource(R.drawable.login_background)
                    view[i].textColorResource = R.color.colorWhite
                }
                else -> {
                    view[i].setBackgroundResource(R.color.colorWhite)
                    view[i].textColorResource = R.color.black
                }
            }
        }

    }
    /**
     * Saves the flag for questionId in this paper, mirrors it into arrayListSectionQuestions at
     * position, which must be a valid index, then refreshes the header text and the pager.
     */
    fun updateMarkStatusOfQues(position: Int, questionId: Int,markForReview:Boolean){
        doAsync{
            MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.updateMarkedForReview(questionId,paperId,markForReview)
            arrayListSectionQuestions[position].isMarkedForReview = markForReview
            updateSerialNumberAndMarkQuesVisited()
            runOnUiThread {
                findViewById<SwipeLockableViewPager>(ViewIds.questionsViewPager).adapter?.notifyDataSetChanged()
            }
        }
    }
    /**
     * Wires the four filter buttons. "All" reloads the whole section, and each other filter
     * replaces the list only when its query returns at least one question, so an empty result
     * keeps the previous list on screen.
     */
    fun    filterQue(){
        findViewById<AppCompatTextView>(ViewIds.allButton).setOnClickListener {
            currentSelectedFragment?.analyticRecylerShowHide(false)
            doAsync {
                arrayListSectionQuestions = (MyDB.getDb(applicationContext)?.mockTestDao()?.fetchQuestionsSectionWise(selectedSectionId, paperId)) as ArrayList<MockQuestionsModel>
                runOnUiThread { questionNumberAdapter(selectedManagerTag) }
            }
        }
        findViewById<AppCompatTextView>(ViewIds.correctButton).setOnClickListener {
            currentSelectedFragment?.analyticRecylerShowHide(false)
            doAsync {
                var arrFilterPendingQues = MyDB.getDb(applicationContext)?.mockTestDao()?.fetchCorrectQuestionsSectionWise(selectedSectionId, paperId) as ArrayList<MockQuestionsModel>
                if (arrFilterPendingQues.size > 0) {
                    arrayListSectionQuestions=arrFilterPendingQues
                    runOnUiThread { questionNumberAdapter(selectedManagerTag) }
                }
            }
        }
        findViewById<AppCompatTextView>(ViewIds.wrongButton).setOnClickListener {
            currentSelectedFragment?.analyticRecylerShowHide(false)
            doAsync {
                var arrFilterPendingQues = MyDB.getDb(applicationContext)?.mockTestDao()?.fetchInCorrectQuestionsSectionWise(selectedSectionId, paperId) as ArrayList<MockQuestionsModel>
                if (arrFilterPendingQues.size > 0) {
                    arrayListSectionQuestions=arrFilterPendingQues
                    runOnUiThread { questionNumberAdapter(selectedManagerTag) }
                }
            }
        }
        findViewById<AppCompatTextView>(ViewIds.skippedButton).setOnClickListener {
            currentSelectedFragment?.analyticRecylerShowHide(false)
            doAsync {
                var arrFilterPendingQues = MyDB.getDb(applicationContext)?.mockTestDao()?.fetchSkippedQuestionsSectionWise(selectedSectionId, paperId) as ArrayList<MockQuestionsModel>
                if (arrFilterPendingQues.size > 0) {
                    arrayListSectionQuestions=arrFilterPendingQues
                    runOnUiThread { questionNumberAdapter(selectedManagerTag) }
                }
            }
        }
    }

    /**
     * Timers are cancelled and subscriptions cleared at once, while the remaining times are saved
     * in the background; the isInitialized check covers a screen closed before the paper timer was
     * created.
     */
    override fun onDestroy() {
        doAsync {

            if (paperTimeElapsed != "00:00:00") MyDB.getDb(this@QuestionSectionRestrictionActivity)?.packagesDao()?.savePaperTimeElapsed(paperTimeElapsed, paperId)
            if (sectionTimeElapsed != "00:00:00") MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.updateTimeElapsed(sectionTimeElapsed, selectedSectionId, paperId)
        }
        if (::countDownTimerGlobal.isInitialized) countDownTimerGlobal.cancel()
        countDownTimerSectional?.cancel()
        questionCountDownTimer?.cancel()
        compositeDisposible.clear()
        super.onDestroy()
    }

    /**
     * Besides the remaining times, the accumulated time of every question in the paper is written.
     * Questions in arrayAllQuestions without an entry in questionMapTime are skipped.
     */
    override fun onPause() {
        super.onPause()
        doAsync {
            // A stored time is never overwritten by "00:00:00", so a timer that never ticked
            // leaves the saved value unchanged.
            if (paperTimeElapsed != "00:00:00") {
                MyDB.getDb(this@QuestionSectionRestrictionActivity)?.packagesDao()?.savePaperTimeElapsed(paperTimeElapsed, paperId)
            }
            if (sectionTimeElapsed != "00:00:00") {
                MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.updateTimeElapsed(sectionTimeElapsed, selectedSectionId, paperId)
            }
            for (i in 0 until arrayAllQuestions.size) {
                val model = arrayAllQuestions[i]
                val questionTime = questionMapTime?.get(model.questionId) ?: continue
                MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.updateTimerStateInQuestionsModel(
                        questionTime, model.questionId, model.sectionId, paperId)
            }
        }
    }

    /**
     * Counts down the whole paper in one-second ticks, showing the remaining time and
     * auto-submitting when it reaches zero.
     */
    fun startCOuntDownTimer(paperTimeMillis: Long) {
        countDownTimerGlobal = object : CountDownTimer(paperTimeMillis, 1000L) {

            override fun onTick(millis: Long) {

                // Splits the remaining time into hours, minutes and seconds; e.g. 3,725,000 ms
                // gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as
                // "01:02:05".
                val hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
                paperTimeElapsed = hms
                if ((paperWarningTimeMills > millis)) {
                    findViewById<AppCompatTextView>(ViewIds.globalTimerTextView).setTextColor(ContextCompat.getColor(this@QuestionSectionRestrictionActivity, R.color.warning_red))
                } else {
                    findViewById<AppCompatTextView>(ViewIds.globalTimerTextView).setTextColor(ContextCompat.getColor(this@QuestionSectionRestrictionActivity, R.color.text_color))
                }
                findViewById<AppCompatTextView>(ViewIds.globalTimerTextView).text = hms
            }

            // Running out of paper time submits automatically, so submit_on is 1.
            override fun onFinish() {
                findViewById<AppCompatTextView>(ViewIds.globalTimerTextView).text = "00:00:00"
                submitPaper(true)
            }
        }
        countDownTimerGlobal.start()
    }

    /**
     * Restores the time already spent on the current question, 0 when it has none or the position
     * is out of range, then starts the one-second timer on the UI thread.
     */
    fun startQuestionTimer() {
        doAsync {
            lastTimeStop = questionMapTime?.get(arrayListSectionQuestions.getOrNull(currentQuestionPosition)?.questionId) ?: 0L
            runOnUiThread { startQuestionCountDownTimer() }
        }
    }

    /**
     * Cancels any running question timer first, so there is only one chain at a time. Each
     * one-second run adds 1000 ms to lastTimeStop, stores it for the current question and starts
     * the next run; e.g. a question restored at 4,000 ms reads 7,000 ms after three runs.
     */
    fun startQuestionCountDownTimer() {
        if (questionCountDownTimer != null) {
            questionCountDownTimer?.cancel()
            questionCountDownTimer = null
        }
        questionCountDownTimer = object : CountDownTimer(1000L, 1000L) {
            override fun onTick(millis: Long) {}

            override fun onFinish() {
                lastTimeStop += 1000L
                arrayListSectionQuestions.getOrNull(currentQuestionPosition)?.let {
                    questionMapTime?.put(it.questionId, lastTimeStop)
                }
                if (isQuestionTimeStart) {
                    startQuestionCountDownTimer()
                }
            }
        }
        questionCountDownTimer?.start()
    }

    /**
     * Offline, only an error dialog is shown and every timer keeps running. Online, the paper and
     * section timers stop, the request body is built in the background, submit_on is added and the
     * view model sends it with a progress dialog showing.
     */
    fun submitPaper(autoSubmit: Boolean) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            countDownTimerGlobal.cancel()
            countDownTimerSectional?.cancel()
            createJsonParameterObject { jsonObject ->
                submitOn = if (autoSubmit) 1 else 0
                jsonObject.put("submit_on", submitOn)
                MyApplication.dialogStart(this, "")
                mockTestViewModel.submitMockTest(this, jsonObject, compositeDisposible)
            }
        }
    }

    /**
     * Runs CreateJsonParameterObjectTask through doAsync and hands it the callback that receives
     * the finished JSON.
     */
    private fun createJsonParameterObject(onCreated: (JSONObject) -> Unit) {
        doAsync(task = CreateJsonParameterObjectTask(this, onCreated))
    }

    /**
     * Finds the selected section's index and its remaining time, e.g. "00:20:00" gives 1,200,000
     * ms; if no section matches, both values stay as they were. The work runs in the background
     * and onComplete runs afterwards on the UI thread.
     */
    fun sectionTimeParameters(onComplete: () -> Unit) {
        doAsync {
            for (i in arrayListSections.indices) {
                if (arrayListSections[i].sectionId == selectedSectionId) {
                    selectedSectionPosition = i
                    currentSectionTimeMills = timeToMillis(arrayListSections[i].sectionTimeElapsed)
                }
            }
            runOnUiThread { onComplete() }
        }
    }

    /**
     * Decides whether the current question has an answer and saves that flag. For optionsType 2,
     * an option with a stored selected row counts; for other types, a non-empty fill-in answer
     * counts.
     */
    fun saveFillInTheAnswer(position: Int) {
        var answerGiven = false;

        doAsync {
            val mockQuesModel = arrayListSectionQuestions[currentQuestionPosition]
            if(mockQuesModel.optionsType == 2) {

                (MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.fetchFromOptions(
                    arrayListSectionQuestions[currentQuestionPosition].questionId
                ) as ArrayList<OptionsModel>).forEach {

                    val selectedOption =
                        MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()
                            ?.fetchSelectedOption(
                                arrayListSectionQuestions[currentQuestionPosition].questionId,
                                it.optionsId
                            )
                    if (selectedOption is SelectedOptionsModel && selectedOption.isSelected) {
                        answerGiven = true;
                    }
                }
            } else {
                val fillInTheBlackOptionsModel: Any? = MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.fillInBlackAnswer(
                    arrayListSectionQuestions[currentQuestionPosition].questionId
                )

                if (fillInTheBlackOptionsModel is FillInTheBlackOptionsModel && fillInTheBlackOptionsModel.answer?.isNotEmpty() == true){
                    answerGiven = true;
                }

            }

                MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()
                    ?.updateGivenAnswer(
                        arrayListSectionQuestions[currentQuestionPosition].questionId,
                        answerGiven
                    )
        }
    }

    /**
     * Position, list and time are captured before going async because onPageSelected changes them
     * right after this call; reading them later would save the next question's values.
     */
    fun saveQuestionTime() {
        val position = currentQuestionPosition
        val questions = arrayListSectionQuestions
        val timeSpent = lastTimeStop
        doAsync {
            MyDB.getDb(this@QuestionSectionRestrictionActivity)?.mockTestDao()?.updateTimerStateInQuestionsModel(timeSpent, questions[position].questionId, selectedSectionId, paperId)
            MyDB.getDb(applicationContext)?.mockTestDao()?.updateTimeElapsed(sectionTimeElapsed, selectedSectionId, paperId)
        }
    }

    /**
     * Replaces any running section timer. With milliSec of 0, for example a section with no time
     * left, the timer is created but not started, so it neither ticks nor auto-submits.
     */
    fun startSectionCountDownTimer(milliSec: Long, warnTimeMilli: Long) {
        if(countDownTimerSectional!=null) {
            countDownTimerSectional!!.cancel()
            countDownTimerSectional = null
        }
        countDownTimerSectional = object : CountDownTimer(milliSec, 1000L) {
            // A finished section is marked in the menu, saved as "00:00:00" and then auto-submits
            // the paper on the UI thread.
            override fun onFinish() {
                Log.d("SECTIONTIMEFINISHED","Finished")
                var DEFAULT_TIME = "00:00:00"
                val secTime : AppCompatTextView =findViewById(ViewIds.sectionTimerTextView)
                secTime.text = DEFAULT_TIME
                savedTimeMills= (0)
                Log.d("SAVEDTIMESMILLI_SEC",savedTimeMills.toString())

                arrayListMenu[selectedSectionPosition].isSectionFinished = true
                doAsync {
                    MyDB.getDb(applicationContext)?.mockTestDao()?.updateTimeElapsed(DEFAULT_TIME, selectedSectionId, paperId)
                    Log.d("SECTIONID_FINISH",previousSelectedSectionID.toString())
                    runOnUiThread { submitPaper(true) }
                }
            }

            @SuppressLint("ResourceAsColor")
            override fun onTick(millis: Long) {

                // Same hour, minute and second split as the paper timer; the raw milliseconds and
                // the formatted string are both kept for saving.
                val hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))

                savedTimeMills = millis
                sectionTimeElapsed = hms
                Log.d("WARNINGTIME_Countdown :", "Section Warning Time : ${arrayListSections[0].warningTime}")
                Log.d("SAVEDTIMESMILLI_OVERALL",savedTimeMills.toString())
                if ((warnTimeMilli > millis)) {
                    val secTime : AppCompatTextView =findViewById(ViewIds.sectionTimerTextView)
                    secTime.setTextColor(ContextCompat.getColor(this@QuestionSectionRestrictionActivity, R.color.warning_red))

                } else {
                    val secTime : AppCompatTextView =findViewById(ViewIds.sectionTimerTextView)
                    secTime.setTextColor(ContextCompat.getColor(this@QuestionSectionRestrictionActivity, R.color.text_color))
                }

                findViewById<AppCompatTextView>(ViewIds.sectionTimerTextView).text = hms
            }
        }
        if(milliSec > 0)
        {
            countDownTimerSectional?.start()
        }
    }

    /**
     * Records the previous section, switches to the given one and updates the section labels and
     * the palette; the pager is not rebuilt here. The remaining time is recalculated only when the
     * section actually changes, and because that runs in the background, currentSectionTimeMills
     * is updated after this method returns.
     */
    fun updateSelectedSection(sectionOverflowModel: SectionOverFlowModel, mFromPauseDialog: Boolean = false, fromStart: Boolean = false) {
        previousSelectedSectionID = selectedSectionId
        selectedSectionId = sectionOverflowModel.sectionId
        selectedSectionIdForDialog = sectionOverflowModel.sectionId

        if(previousSelectedSectionID!=selectedSectionId){
            sectionTimeParameters { }
        }

        findViewById<AppCompatTextView>(ViewIds.sectionsTextView).text = sectionOverflowModel.sectionName
        findViewById<AppCompatTextView>(ViewIds.txtQuestionNumbersSection).text = sectionOverflowModel.sectionName
        questionNumberAdapter(selectedManagerTag)
        // When called from the pause dialog the section menu is still open, so it is closed here.
        if(mFromPauseDialog) {
            builder.dismiss()
        }

    }
}
