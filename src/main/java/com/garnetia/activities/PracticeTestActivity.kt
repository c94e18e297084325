/*
 * Runs a practice session over one bunch of questions that it loads from the local database. Each
 * question is shown as a pager page, alongside a snapping tab strip and a side list of question
 * numbers. onCreate reads the bunch, category, section and topic ids from the intent, then loads
 * the questions on a background thread, and only after that builds the pager and number adapters
 * on the UI thread. Until then those lateinit adapter fields are unset. Visiting and answering
 * pages change arrayListQuestions in place; the adapters read that list, and createJsonParameters
 * builds the submission payload from it. Leaving the screen, through the system back key or the
 * back button, saves bunch counts and then hands control to PracticeTestFinishRunnable.
 */
package com.garnetia.activities

import app.callbacks.PracticeTestFinishRunnable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garnetia.R
import com.garnetia.adapters.PracticeTabAdapter
import com.garnetia.adapters.QuestionNumberPracticeAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.PracticeTestFragment
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.ItemOffsetDecoration
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.PracticeViewModel
import com.garnetia.viewmodels.SaveQuestionViewModel
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_practice_test.*
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts one practice bunch; the companion keeps only a weak reference to the live instance, so
 * holding it does not keep a destroyed activity in memory.
 */
class PracticeTestActivity : BaseActivity() {


    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var practiceTabAdapter: PracticeTabAdapter
    lateinit var questionNumberAdapter: QuestionNumberPracticeAdapter
    private lateinit var practiceViewModel: PracticeViewModel
    private lateinit var saveQuestionViewModel: SaveQuestionViewModel
    private lateinit var bunchName: String

    /**
     * Ids come from intent extras in onCreate and are 0 when an extra is absent; every DAO call
     * below filters on them.
     */
    var bunchId: Int = 0
    var categoryId: Int = 0
    var sectionId: Int = 0
    var topicId: Int = 0
    /**
     * Index of the page on screen, updated by onPageSelected and read by saveAndUpdateStatus and
     * ViewPagerAdapter.refresh to know which question to act on.
     */
    var curPos = 0
    /**
     * Attempted count read from the database in onCreate; when leaving, it is compared with a
     * fresh read to decide whether to save counts.
     */
    var attemptedQuestionCount = 0
    var selectedPosition = 0

    /**
     * Shared by all adapters and fragments built here; it stays empty until the background load in
     * onCreate replaces it with the database result.
     */
    var arrayListQuestions: java.util.ArrayList<QuestionsModel> =
        java.util.ArrayList<QuestionsModel>()
    /**
     * Gets one false entry per loaded question in onCreate, so its size matches the question list.
     */
    var arrayListUserInputs = java.util.ArrayList<Boolean>()
    /**
     * Attached to the tab strip in setViewPagerAdaper so flinging the strip settles on a single
     * tab.
     */
    val snapHelper = LinearSnapHelper()
    lateinit var categorySlug: String
    lateinit var sectionSlug: String
    lateinit var topicSlug: String
    /**
     * Collects subscriptions made by saveQuestion and removeSavedQuestion; cleared in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()

    companion object {
        var act: WeakReference<PracticeTestActivity>? = null
        var selectedUserInputPos: Int = -1
    }


    /**
     * Fetches the options of the question at position on a doAsync thread, and the callback runs
     * on that same background thread, so a caller touching views must switch to the UI thread, as
     * refresh does; position must be a valid index into arrayListQuestions.
     */
    fun getOptionsList(position: Int, onOptionsRecieved: (optionsList: ArrayList<QuizOptionsModel>) -> Unit) {

        doAsync {

            var optionList =
                MyDB.getDb(applicationContext)?.practiceDao()
                    ?.fetchOptionsForPractice(questionId = arrayListQuestions[position].questionId)

            onOptionsRecieved(optionList as ArrayList<QuizOptionsModel>)
        }

    }


    /**
     * Does not call super, so the key press does not finish the activity here; the work is moved
     * off the UI thread because it queries the database.
     */
    override fun onBackPressed() {

        doAsync {

            // Stored attempted count for this bunch, or 0 when the database is unavailable.
            val attempedQuestionCount = MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                ?.getAttemptedQuestionsFromBunch(
                topicId = topicId,
                categoryId = categoryId,
                sectionId = sectionId,
                bunchId = bunchId
            ) ?: 0


                // Counts are written only if the stored value does not exceed the one read at
                // start: stored 3 and start value 5 saves 5 plus the number of questions with
                // isCorrect true, while stored 7 and start value 5 writes nothing.
                if (attempedQuestionCount <= attemptedQuestionCount) {
                    MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                        ?.saveATtemptedQuestionsIntoBunch(
                            attemptedQuestionCount,
                            topicId = topicId,
                            categoryId = categoryId,
                            sectionId = sectionId,
                            bunchId = bunchId
                        )
                    MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                        ?.updateCurrectAnswerCountInBunches(arrayListQuestions.count { it.isCorrect }, bunchId, topicId)
                 }


                // The same comparison is repeated on the UI thread so the result is submitted only
                // when the count was saved; then the analysis opens, or the screen just finishes.
                runOnUiThread(PracticeTestFinishRunnable(this@PracticeTestActivity, attempedQuestionCount))

        }
    }

    /**
     * Sets up views, reads intent extras, starts the question load and the attempted-count read as
     * two independent background tasks, and wires click and page listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_test)

        act = WeakReference(this)

        // Each extra falls back to 0 or an empty string when missing.
        bunchId = intent?.extras?.getInt("bunchID") ?: 0
        categorySlug = intent?.extras?.getString("category_slug") ?: ""
        sectionSlug = intent?.extras?.getString("section_slug") ?: ""
        topicSlug = intent?.extras?.getString("topic_slug") ?: ""
        topicId = intent?.extras?.getInt("topicID") ?: 0
        sectionId = intent?.extras?.getInt("sectionId") ?: 0
        categoryId = intent?.extras?.getInt("categoryId") ?: 0
        bunchName = intent?.extras?.getString("bunch_name") ?: ""

        saveQuestionViewModel = ViewModelProviders.of(this)[SaveQuestionViewModel::class.java]

        practiceViewModel = ViewModelProviders.of(this)[PracticeViewModel::class.java]


        selectedPosition = intent?.extras?.getInt("viewPager_adapter") ?: 0
        txtQuestionNumbersSection.text = bunchName


        val itemDecoration = ItemOffsetDecoration(this, R.dimen.dim_10)
        tabPractice.addItemDecoration(itemDecoration)

        doAsync {

            // The same source value 2 is used when marking questions visited, so loading and visit
            // updates address the same rows.
            arrayListQuestions =
                MyDB.getDb(this@PracticeTestActivity)?.practiceDao()?.fetchQuestionsFromPractice(
                    topicId = topicId,
                    bunchId = bunchId,
                    source = 2,
                    categoryId = categoryId
                ) as ArrayList<QuestionsModel>

            var selectedPos = 0
            // Clears session fields on each loaded question in memory only: nothing visited, no
            // option chosen, answers hidden, so every session starts fresh whatever those objects
            // held on load.
            for (data in arrayListQuestions) {
                arrayListUserInputs.add(false)
                data.isVisited = false
                data.userSelectedOptionId = 0
                data.seeAnswer = false

                if (!data.isAnswered && selectedPos == 0) {
                    selectedPos = 1

                }
            }

            // Pager and tab adapters are built before the number list; both need the loaded list,
            // which is why they wait for the load.
            runOnUiThread {
                setViewPagerAdaper()
                setQuestionNumberAdapter()
            }

        }


        // Listeners are attached right away, while the adapters may not exist yet.
        setOnClicks()
        // The language icon follows the saved preference: "en" shows the English icon, any other
        // value shows the Hindi icon.
        if (SharePref.getSharePreferenceStringValue("selected_language") == "en") {
            imgLanguageChangePractice.setImageResource(R.drawable.ic_english_selected)
        } else {
            imgLanguageChangePractice.setImageResource(R.drawable.ic_hindi_selected)
        }

        // Runs separately from the question load, so attemptedQuestionCount can still be 0 if the
        // user leaves before this read finishes.
        doAsync {
            attemptedQuestionCount =
                MyDB.getDb(this@PracticeTestActivity)?.practiceDao()?.getAttemptedQuestionsFromBunch(
                    topicId = topicId,
                    categoryId = categoryId,
                    sectionId = sectionId,
                    bunchId = bunchId
                ) ?: 0
        }


    }

    override fun onDestroy() {
        // Clearing before super disposes pending save or remove requests so they do not deliver
        // results into a destroyed screen.
        compositeDisposable.clear()
        super.onDestroy()
    }

    // Builds the practice result payload and submits it when the device is online
    fun createJsonParameters() {
        val jsonObject = JSONObject()
        jsonObject.put(
            "category_id",
            SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()
        )
        jsonObject.put("section_slug", sectionSlug)
        jsonObject.put("topic_slug", topicSlug)
        jsonObject.put("bunch_id", bunchId)
        // is_paused is true only when the start count is one less than the question total: with 10
        // questions and a count of 9 it is true, with a count of 10 it is false.
        jsonObject.put("is_paused", attemptedQuestionCount == arrayListQuestions.size - 1)
        // current_question carries the total number of questions, not the index of the page on
        // screen.
        jsonObject.put("current_question", arrayListQuestions.size)

        val questionsArray = JSONArray()
        for (i in 0 until arrayListQuestions.size) {
            val questionObject = JSONObject()
            val question = arrayListQuestions.get(i)
            questionObject.put("id", question.questionId)
            questionObject.put(
                "given_answer",
                if (question.userSelectedOptionId != 0) question.userSelectedOptionId else ""
            )
            questionObject.put("given_answer_is_correct", question.isCorrect)
            // Skipped means opened but left without a choice; unopened questions report false.
            questionObject.put("is_skipped", question.isVisited && question.userSelectedOptionId == 0)
            questionObject.put("time_taken", 0)
            questionsArray.put(questionObject)
        }
        jsonObject.put("questions", questionsArray)

        // When offline, the built payload is dropped and nothing is queued.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            practiceViewModel.submitPractice(this, jsonObject)
        }
    }

    fun openAnalysisActivity() {
        Navigations.goToPracticeAnalysis(this, arrayListQuestions, bunchId, topicId)
    }

    fun setQuestionNumberAdapter() {
        rvQuestionNumberPractice.layoutManager = LinearLayoutManager(this)
        // Tapping a number jumps the pager straight to that question without animation.
        questionNumberAdapter = QuestionNumberPracticeAdapter(this, arrayListQuestions) { position ->
            viewPagerPractice.currentItem = position
        }
        rvQuestionNumberPractice.adapter = questionNumberAdapter
    }

    fun setViewPagerAdaper() {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        for (i in 0 until arrayListQuestions.size) {
            // One fragment per question, created up front, titled with its 1-based number: index 0
            // becomes "1".
            viewPagerAdapter.addFragment(
                PracticeTestFragment.newInstance(arrayListQuestions.get(i), topicId, i + 1),
                "" + (i + 1)
            )
        }
        viewPagerPractice.adapter = viewPagerAdapter
        tabPractice.setUpWithViewPager(viewPagerPractice)

        // Tapping a tab scrolls the pager to that page with animation.
        practiceTabAdapter = PracticeTabAdapter(this, viewPagerPractice, false, arrayListQuestions) { position ->
            viewPagerPractice.setCurrentItem(position, true)
        }
        tabPractice.setUpWithAdapter(practiceTabAdapter)
        snapHelper.attachToRecyclerView(tabPractice)

        // The first question is shown right away, so mark it visited
        doAsync {
            // The pager does not fire onPageSelected for the page it first shows, so the first
            // question is marked visited here, both in the database and in memory, matching what
            // onPageSelected does for the other pages.
            val firstQuestion = arrayListQuestions.get(0)
            MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                ?.markPracticeQuestionVisited(true, firstQuestion.questionId, 2, topicId, bunchId)
            firstQuestion.isVisited = true
        }
    }

    /**
     * Removes a bookmarked question by favorite id through the view model, but only when online;
     * offline, it shows the error dialog and makes no request.
     */
    fun removeSavedQuestion(favorite_id: Int) {


        val isConnectedToInternet = ConnectionDetector.isConnectingToInternet(this)

        // we check first whether the device is connected to internet or not
        if (!isConnectedToInternet) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }

        saveQuestionViewModel.removeSaveQuestion(compositeDisposable, this, favorite_id)

    }


    /**
     * Records the chosen option for a question, or 0 when selectedOption is null, then refreshes
     * the views; if goToNextPage is set, it advances one page or, on the last page, opens the
     * analysis screen.
     */
    fun saveAndUpdateStatus(
        questionId: Int,
        selectedOption: QuizOptionsModel? = null,
        goToNextPage: Boolean = true
    ) {

        Log.d("UPDATESTATUS", "QuestionId :$questionId")

        doAsync {

            // Gives null when no question, or more than one question, has this id, and then
            // nothing is updated.
            val question = arrayListQuestions.singleOrNull { it.questionId == questionId }

            question?.userSelectedOptionId = selectedOption?.optionsId ?: 0


            runOnUiThread {
                viewPagerAdapter.refresh()
                questionNumberAdapter.notifyDataSetChanged()
                if (goToNextPage) {
                    // With 10 questions, curPos 8 moves to page 9, while curPos 9 opens the
                    // analysis instead.
                    if (curPos < arrayListQuestions.size - 1) {
                        viewPagerPractice.setCurrentItem(curPos + 1, true)
                    } else {
                        openAnalysisActivity()
                    }
                }
            }


        }


    }

    /**
     * Bookmarks a question under the current topic and bunch only when online; offline, it shows
     * the error dialog and sends nothing.
     */
    fun saveQuestion(questionId: Int) {

        val isConnectedToInternet = ConnectionDetector.isConnectingToInternet(this)

        // we check first whether the device is connected to internet or not
        if (!isConnectedToInternet) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }

        saveQuestionViewModel.saveQuestion(
            compositeDisposable = compositeDisposable,
            context = this,
            questionId = questionId,
            topicId = topicId,
            bunchId = bunchId
        )

    }

    fun setOnClicks() {

        // The side menu and its overlay are always shown or hidden together.
        imgSideMenu.setOnClickListener {
            if (clSideMenuPractice.visibility == View.VISIBLE) {
                clSideMenuPractice.visibility = View.GONE
                imgOverlay.visibility = View.GONE
            } else {
                clSideMenuPractice.visibility = View.VISIBLE
                imgOverlay.visibility = View.VISIBLE
            }

        }



        linCrossButton.setOnClickListener {

            clSideMenuPractice.visibility = View.GONE
            imgOverlay.visibility = View.GONE

        }




        // Flips the language of each question on its own and saves each change to the database;
        // questions with mixed languages stay mixed, and the icon ends up matching the last
        // question processed.
        imgLanguageChangePractice.setOnClickListener {

            doAsync {
                for (i in 0..arrayListQuestions.size - 1) {
                    if (arrayListQuestions[i].languageSelected == 1) {
                        arrayListQuestions[i].languageSelected = 0
                        runOnUiThread { imgLanguageChangePractice.setImageResource(R.drawable.ic_hindi_selected) }
                        MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                            ?.updateLanguageInQuestionForPractice(
                                questionId = arrayListQuestions[i].questionId,
                                selectedLanguage = 0,
                                topicId = topicId,
                                categoryId = categoryId,
                                bunchId = bunchId
                            )
                    } else {
                        arrayListQuestions[i].languageSelected = 1
                        runOnUiThread { imgLanguageChangePractice.setImageResource(R.drawable.ic_english_selected) }
                        MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                            ?.updateLanguageInQuestionForPractice(
                                arrayListQuestions[i].questionId,
                                1,
                                topicId = topicId,
                                categoryId = categoryId,
                                bunchId = bunchId
                            )
                    }
                }
                runOnUiThread {
                    viewPagerAdapter.notifyDataSetChanged()
                    questionNumberAdapter.notifyDataSetChanged()
                }


            }


        }


        // Does the same as onBackPressed: reads the stored count, saves counts under the same
        // condition, then runs the finish runnable.
        linBackButton.setOnClickListener {

            //Click on Back button of Practice Test Screen
            doAsync {


                val attempedQuestionCount = MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                    ?.getAttemptedQuestionsFromBunch(
                        topicId = topicId,
                        categoryId = categoryId,
                        sectionId = sectionId,
                        bunchId = bunchId
                    ) ?: 0


                if (attempedQuestionCount <= attemptedQuestionCount) {
                    MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                        ?.saveATtemptedQuestionsIntoBunch(
                            attemptedQuestionCount,
                            topicId = topicId,
                            categoryId = categoryId,
                            sectionId = sectionId,
                            bunchId = bunchId
                        )
                    MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                        ?.updateCurrectAnswerCountInBunches(arrayListQuestions.count { it.isCorrect }, bunchId, topicId)
                }


                runOnUiThread(PracticeTestFinishRunnable(this@PracticeTestActivity, attempedQuestionCount))


            }
        }


        viewPagerPractice.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // curPos is set on the UI thread before the background work, so saveAndUpdateStatus
            // sees the new page at once.
            override fun onPageSelected(position: Int) {
                curPos = position
                doAsync {


                    var currentQuestion = arrayListQuestions[position]

                    MyDB.getDb(this@PracticeTestActivity)?.practiceDao()
                        ?.markPracticeQuestionVisited(
                            true,
                            currentQuestion.questionId,
                            2,
                            topicId,
                            bunchId
                        )

                    // The in-memory flag is set after the database write, matching the row so
                    // createJsonParameters can report skipped questions.
                    currentQuestion.isVisited = true

                    runOnUiThread {
                        Log.d("PAGESELECTED", "QuestionId :${currentQuestion.questionId}")
                    }


                }


            }


        })
    }

    /**
     * Keeps fragment instances and titles in two parallel lists that addFragment grows together,
     * so a position indexes both.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {

        private val fragmentList: ArrayList<Fragment> = ArrayList()
        private val titleList: ArrayList<String> = ArrayList()

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)


        }

        override fun getCount(): Int {

            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {

            return fragmentList[position]
        }



        override fun getPageTitle(position: Int): CharSequence? {

            return titleList[position]
        }

        /**
         * Returning POSITION_NONE makes the pager rebuild every page on each notifyDataSetChanged,
         * so the fragments redraw from the changed question objects.
         */
        override fun getItemPosition(`object`: Any): Int {

            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Loads the current page's options in the background, then calls notifyDataSetChanged on
         * the UI thread, which rebuilds the pages.
         */
        fun refresh() {
            var question = arrayListQuestions[curPos]

            getOptionsList(curPos) { listData ->

                listData.any { it.isAnswered || it.isCorrect || it.isSelected }


                runOnUiThread { notifyDataSetChanged() }

            }


        }

    }
}
