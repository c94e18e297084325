/*
 * Runs a quiz screen in two modes: a timed live attempt, or a read-only review of a finished
 * quiz's solutions where questions can be starred. It pages one QuizFragment per question through
 * a ViewPager, with a RecyclerView tab strip kept in step. onCreate reads ids, times and mode from
 * the intent extras and wires the view-model observers and buttons. It then resolves quizTestId on
 * a background thread before handing control to QuizInitializer on the UI thread. Questions are
 * loaded either from the local database or from a JSON copy kept in shared preferences, and both
 * paths end in setViewPagerAdaper. arrayListQuestions is the shared state that pausing, submitting
 * and starring all read answers and flags from.
 */
package com.garnetia.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.garnetia.MyApplication
import app.callbacks.QuizInitializer
import app.callbacks.QuizNameUpdater
import app.callbacks.QuizSubmitObserver
import com.garnetia.R
import com.garnetia.adapters.QuizTabAdapter
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuizFragment
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.QuizSubmitModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.ItemOffsetDecoration
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.QuizzesViewModel
import com.garnetia.viewmodels.SaveQuestionViewModel

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_quiz.*

import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

/**
 * isFromSolutions switches every branch of the screen: when false there is a countdown, back asks
 * to pause and the last page offers submit; when true back simply closes and the star button is
 * shown.
 */
class QuizActivity : BaseActivity() {

    /**
     * Gathers every option parsed by populateQuestions across all questions; nothing here clears
     * it.
     */
    var arrayListOptions = ArrayList<QuizOptionsModel>()
    lateinit var quizSlug: String
    var quizTestId: Int = 0
    /**
     * Total quiz length in seconds; submitQuiz subtracts the remaining seconds from it to report
     * time_taken.
     */
    var quizTimeInSeconds: Long = 0
    /**
     * Despite the name, this holds the time still remaining as HH:MM:SS, rewritten on every timer
     * tick.
     */
    var paperTimeElapsed = "00:00:00"
    /**
     * Milliseconds left at the last tick; createParametersForPause reports it in whole seconds as
     * timeLeft.
     */
    var savedTimeMills: Long = 0
    var isFromSolutions: Boolean = false
    /**
     * Full paper length as HH:MM:SS; showProgress uses it as the denominator of the progress bar.
     */
    var originalTime: String = "00:00:00"
    /**
     * Value the countdown starts from, as HH:MM:SS; setViewPagerAdaper converts it to
     * milliseconds.
     */
    lateinit var paperTime: String
    lateinit var appSelectedLanguage: String
    var originalTimeInSeconds: Float = 0f
    var paperTimeInSeconds: Float = 0f
    /**
     * Page to show once the adapter exists; set from the "viewPager_adapter" extra, which yields 0
     * when absent.
     */
    var viewPagerPosition: Int? = 0

    var quizId = 0
    /**
     * Index of the page last reported by onPageSelected; the star button acts on the question at
     * this index.
     */
    var curPos = 0

    /**
     * Must be assigned by one of the loaders before any handler that indexes it runs, or access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var arrayListQuestions: ArrayList<QuestionsModel>

    var countDownTimerGlobal: CountDownTimer? = null
    /**
     * Set true when the timer starts and never reset; onDestroy checks it before cancelling.
     */
    var isRunning = false
    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var quizViewModel: QuizzesViewModel
    val snapHelper = LinearSnapHelper()
    private lateinit var quizTabAdapter: QuizTabAdapter
    /**
     * Passed to every view-model request; clearing it in onDestroy disposes pending subscriptions
     * so results are not delivered to a destroyed screen.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    lateinit var saveQuestionViewModel: SaveQuestionViewModel

    /**
     * During a live attempt back never leaves directly; it asks whether to pause instead.
     */
    override fun onBackPressed() {
        if (!isFromSolutions) {
            openConfirmationDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        // Placeholder title until the first onPageSelected call replaces it.
        txtQuizQuestionNumber.text = "Q. 1"

        // Missing extras fall back to quiz id 0, an empty slug and zero times.
        quizId = intent?.extras?.getInt("quiz_id") ?: 0
        quizSlug = intent?.extras?.getString("quiz_slug") ?: ""
        paperTime = intent?.extras?.getString("paper_time") ?: "00:00:00"
        isFromSolutions = intent?.extras?.getBoolean("is_solution") ?: false
        originalTime = intent?.extras?.getString("original_time") ?: "00:00:00"
        viewPagerPosition = intent?.extras?.getInt("viewPager_adapter") ?: 0

        // Questions can only be saved while viewing solutions
        if (isFromSolutions) {
            imgSaveQuestionQuiz.visibility = View.VISIBLE
        } else {
            imgSaveQuestionQuiz.visibility = View.GONE
        }

        // Only a stored "hi" selects Hindi content; any other value, including none, gives
        // English.
        appSelectedLanguage =
            if (SharePref.getSharePreferenceStringValue("selected_language") == "hi")
                "hi" else "en"

        Log.d(
            "TIMECHECK",
            "PaperTIME :" + paperTime + "\nORIGINALTIME : " + originalTime
        )

        // ViewModelProviders.of(this) scopes both view models to this activity, so they outlive
        // configuration changes.
        saveQuestionViewModel = ViewModelProviders.of(this)[SaveQuestionViewModel::class.java]
        quizViewModel = ViewModelProviders.of(this)[QuizzesViewModel::class.java]

        // Adds spacing between the question tabs.
        val itemDecoration = ItemOffsetDecoration(this, R.dimen.dim_10)
        rvTavQuizTab.addItemDecoration(itemDecoration)

        // A successful submit marks the quiz finished and opens its analysis; a successful pause
        // closes the screen.
        quizViewModel.getQuizSubmitSuccess().observe(this, QuizSubmitObserver(this))

        // The view model posts "" to clear an earlier failure before each outcome.
        quizViewModel.getQuizSubmitFailure().observe(
            this,
            Observer { if (it.isNotEmpty()) DialogInfo.showInternetErrorDialog(this) }
        )

        quizViewModel.getPauseQuizSuccess().observe(
            this,
            Observer { finish() }
        )

        quizViewModel.getPauseQuizFailure().observe(
            this,
            Observer { }
        )

        saveQuestionViewModel.saveQuestionSuccess.observe(
            this,
            Observer { }
        )

        saveQuestionViewModel.saveQuestionFailure.observe(
            this,
            Observer { }
        )

        saveQuestionViewModel.removeQuestionSuccess.observe(
            this,
            Observer { }
        )

        saveQuestionViewModel.removeQuestionFailure.observe(
            this,
            Observer { }
        )

        // The database read stays off the main thread. QuizInitializer is posted only after
        // quizTestId is set, so it always sees the resolved value. A live attempt looks the id up
        // by quizId (0 if not found); review mode takes it from the "quiz_test_id" extra.
        doAsync {
            if (!isFromSolutions) {
                quizTestId =
                    MyDB.getDb(this@QuizActivity)?.quizDao()
                        ?.getQuizTestId(quizId) ?: 0

            } else {
                quizTestId = intent?.extras?.getInt("quiz_test_id") ?: 0
                Log.d("QuizIds_Quiz", "" + quizTestId)
            }
            runOnUiThread(QuizInitializer(this@QuizActivity))
        }

        // Runs independently of the block above, so the title may arrive before or after the
        // questions. Unlike the content language, here only an exact "en" picks the English name;
        // any other stored value reads the Hindi name.
        doAsync {
            var quizNAme = ""
            if (SharePref.getSharePreferenceStringValue("selected_language") == "en")
                quizNAme = MyDB.getDb(this@QuizActivity)?.quizDao()
                    ?.getQuizNameByQuizId(quizId) ?: ""
            else
                quizNAme = MyDB.getDb(this@QuizActivity)?.quizDao()
                    ?.getQuizHindiNameByQuizId(quizId) ?: ""
            runOnUiThread(QuizNameUpdater(this@QuizActivity, quizNAme))
        }

        // Submitting by button always goes through a yes/no confirmation first.
        txtSubmitQuiz.setOnClickListener {
            DialogInfo.showConfirmationDialog(
                this,
                getString(R.string.submit_quiz_confirmation),
                getString(R.string.yes),
                getString(R.string.no)
            ) {
                DialogInfo.dismissDialog()
                submitQuiz()
            }
        }

        // Flips between the two languages and has every page rebuilt through changeLanguage.
        imgLanguageChange.setOnClickListener {
            appSelectedLanguage = if (appSelectedLanguage == "hi") "en" else "hi"
            changeLanguage()
        }

        // Tapping the timer bar in a live attempt offers the same pause dialog as back.
        pbQuizTime.setOnClickListener {
            if (!isFromSolutions) {
                openConfirmationDialog()
            }
        }

        // On the first page the index stays 0 because ViewPager clamps currentItem to the valid
        // range.
        previousBtn.setOnClickListener {
            viewPagerQuiz.currentItem = viewPagerQuiz.currentItem - 1
        }

        // askToSubmit runs before the move, so it checks the page being left. On the answered last
        // question it shows the submit dialog, and the increment is clamped and stays on that
        // page.
        nextBtn.setOnClickListener {
            askToSubmit()
            viewPagerQuiz.currentItem = viewPagerQuiz.currentItem + 1
        }

        // Reads the question at curPos, so it depends on onPageSelected having run for the visible
        // page.
        imgSaveQuestionQuiz.setOnClickListener {
            Log.d("IMGQUESTIONCLICK", "View Clicked")
            val questionModel = arrayListQuestions[curPos]
            if (questionModel.isSaved) {
                removeSaved(it, questionModel)
            } else {
                saveQuestion(it, questionModel)
            }
        }
    }


    /**
     * A null optionModel clears the answer, stored as 0, which submitQuiz later sends as an empty
     * string. The in-memory list is updated on the UI thread and the database row on a background
     * thread. singleOrNull leaves the list unchanged when no question, or more than one, matches
     * the id.
     */
    fun saveAndUpdateStatus(
        questionId: Int, optionModel: QuizOptionsModel? = null, goToNextPage: Boolean = true
    ) {
        Log.d("UPDATESTATUS", "QuestionId :$questionId")
        // Update the option id in the list
        runOnUiThread {
            arrayListQuestions
                .singleOrNull { it.questionId == questionId }?.userSelectedOptionId = optionModel?.optionsId ?: 0
        }
        doAsync {
            // Save the selected option id
            MyDB.getDb(applicationContext)
                ?.quizDao()
                ?.updateIntoQuizQuestionTable(
                    optionModel?.optionsId ?: 0,
                    questionId
                )

            runOnUiThread { }
        }
    }

    /**
     * On confirmation, pausing continues off the main thread in ConfirmationDbTask.
     */
    private fun openConfirmationDialog() {
        DialogInfo.showConfirmationDialog(
            this,
            getString(R.string.quiz_pause_confirmation),
            getString(R.string.yes),
            getString(R.string.no)
        ) {
            DialogInfo.dismissDialog()
            doAsync(task = ConfirmationDbTask(this@QuizActivity))
        }
    }

    /**
     * Does nothing in review mode or on any page but the last.
     */
    fun askToSubmit() {
        if (!isFromSolutions) {
            // Only offer submitting from the last question once it has been answered
            if (viewPagerQuiz.currentItem == arrayListQuestions.size - 1) {
                // An option id of 0 means the last question is still unanswered, so no dialog
                // appears.
                if (arrayListQuestions[arrayListQuestions.size - 1].userSelectedOptionId != 0) {
                    DialogInfo.showConfirmationDialog(
                        this,
                        getString(R.string.submit_quiz_confirmation),
                        getString(R.string.yes),
                        getString(R.string.no)
                    ) {
                        DialogInfo.dismissDialog()
                        submitQuiz()
                    }
                }
            }
        }
    }

    /**
     * notifyDataSetChanged combined with getItemPosition returning POSITION_NONE makes the pager
     * rebuild every page. The background hop only defers the refresh to a later UI-thread turn.
     */
    fun changeLanguage() {
        doAsync {
            runOnUiThread { viewPagerAdapter.notifyDataSetChanged() }
        }
    }

    /**
     * Builds the pause body {quiz_id, data: {timeLeft, activeQuestion, questions: [{id,
     * givenAnswer, isVisited}]}} and passes it to the callback. For example, savedTimeMills 125400
     * gives timeLeft 125, because toSeconds truncates.
     */
    fun createParametersForPause(onCreated: (JSONObject) -> Unit) {
        val timeLeft = TimeUnit.MILLISECONDS.toSeconds(savedTimeMills)
        val params = JSONObject()
        params.put("quiz_id", quizId)
        val data = JSONObject()
        data.put("timeLeft", timeLeft)
        data.put("activeQuestion", viewPagerQuiz.currentItem)
        val questions = JSONArray()
        for (i in 0 until arrayListQuestions.size) {
            val questionObject = JSONObject()
            val questionsModel = arrayListQuestions[i]
            questionObject.put("id", questionsModel.questionId)
            questionObject.put("givenAnswer", questionsModel.userSelectedOptionId)
            questionObject.put("isVisited", questionsModel.isVisited)
            questions.put(questionObject)
        }
        data.put("questions", questions)
        params.put("data", data)
        onCreated(params)
    }

    /**
     * A missing database yields an empty list, which builds a pager with no pages.
     */
    fun getQuestionListFromLocal() {
        doAsync {
            val questions = MyDB.getDb(this@QuizActivity)?.quizDao()
                ?.getQuizQuestionByQuizId(quizId, quizSlug) ?: ArrayList()
            // Copies the DAO result, so later clear or add calls on arrayListQuestions work on
            // this activity's own list.
            arrayListQuestions = ArrayList(questions)
            runOnUiThread { setViewPagerAdaper(arrayListQuestions) }
        }
    }

    /**
     * Returns a new listener on each call; only onPageSelected has any effect.
     */
    fun pageChangeListner() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            curPos = position
            txtQuizQuestionNumber.text = "Q. ${position + 1}"
            // The star icon mirrors the isSaved flag of the question now shown.
            if (arrayListQuestions[position].isSaved) {
                imgSaveQuestionQuiz.setImageResource(R.drawable.ic_star_marked)
            } else {
                imgSaveQuestionQuiz.setImageResource(R.drawable.ic_star)
            }
        }
    }

    /**
     * When offline the screen closes without sending progress. When online a progress dialog is
     * shown, and the pause-success observer closes the screen.
     */
    fun pauseQuiz(params: JSONObject) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            finish()
        } else {
            MyApplication.dialogStart(this, "")
            quizViewModel.pauseQuiz(this, params, compositeDisposable)
        }
    }

    /**
     * Nothing happens if no stored solution row exists for quizTestId. populateQuestions runs on
     * this background thread, so its database writes stay off the main thread.
     */
    fun populateFromSolution() {
        doAsync {
            val quizSubmitModel = MyDB.getDb(this@QuizActivity)?.quizDao()
                ?.checkIfQuizSolutionExists(quizTestId)
            if (quizSubmitModel != null) {
                populateQuestions(quizSubmitModel)
            }
        }
    }

    /**
     * Parses the JSON kept under "quiz_question" plus quizTestId and saves every question and
     * option locally. Any parse failure aborts the whole load and shows the error dialog. Examples
     * are a missing question_id, options_type, option id or is_correct, or an unreadable string.
     * Rows saved before the failure stay in the database.
     */
    fun populateQuestions(quizSubmitModel: QuizSubmitModel) {
        try {
            val questionsJson =
                SharePref.getSharePreferenceStringValue("quiz_question" + quizSubmitModel.quizTestId)
            val questionsArray = JSONArray(questionsJson)
            arrayListQuestions = ArrayList()
            for (i in 0 until questionsArray.length()) {
                val questionObject = questionsArray.getJSONObject(i)
                val questionsModel = QuestionsModel(
                    questionObject.getInt("question_id"),
                    0,
                    quizSubmitModel.quizId,
                    "",
                    questionObject.optInt("direction_id", 0),
                    getDirectionValue(questionObject, "text"),
                    getDirectionValue(questionObject, "hindi"),
                    getDirectionValue(questionObject, "image"),
                    getDirectionValue(questionObject, "imageHindi"),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("text", "")),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_text")),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("image", "")),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_image", "")),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("explanation", "")),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_explanation", "")),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("explanation_link", "")),
                    questionObject.getInt("options_type"),
                    true,
                    questionObject.optInt("given_answer", 0),
                    true,
                    questionObject.optBoolean("is_answered", false),
                    questionObject.optBoolean("is_correct", false),
                    questionObject.optInt("quiz_test_id", 0),
                    checkIffavourite(questionObject),
                    0,
                    1,
                    0,
                    FastNetworking.giveEmptyIfNull(questionObject.optString("explanation_image", "")),
                    FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_explanation_image", ""))
                )
                questionsModel.categoryName = ""
                questionsModel.quizName = ""
                questionsModel.quizHindiName = ""
                // Uses the same presence test as checkIffavourite: the nested object's id when
                // present, otherwise 0.
                questionsModel.favouriteId =
                    if (questionObject.optJSONObject("favorite_question") != null)
                        questionObject.optJSONObject("favorite_question").getInt("id")
                    else 0
                MyDB.getDb(this)?.quizDao()?.saveQuizQuestionsLocal(questionsModel)

                // Options go to the database and to arrayListOptions; they are not attached to the
                // question model here.
                val optionsArray = questionsArray.getJSONObject(i).getJSONArray("quiz_question_options")
                for (j in 0 until optionsArray.length()) {
                    val optionObject = optionsArray.getJSONObject(j)
                    val optionsModel = QuizOptionsModel(
                        optionObject.getInt("id"),
                        optionObject.getInt("question_id"),
                        FastNetworking.giveEmptyIfNull(optionObject.optString("text", "")),
                        FastNetworking.giveEmptyIfNull(optionObject.optString("hindi_text", "")),
                        FastNetworking.giveEmptyIfNull(optionObject.optString("image", "")),
                        FastNetworking.giveEmptyIfNull(optionObject.optString("hindi_image")),
                        false,
                        false,
                        optionObject.getBoolean("is_correct"),
                        0,
                        1
                    )
                    arrayListOptions.add(optionsModel)
                    MyDB.getDb(this)?.quizDao()?.saveQuizOptionsLocal(optionsModel)
                }
                arrayListQuestions.add(questionsModel)
            }
            // Questions with a direction come first, followed by the standalone ones
            val directionQuestions = arrayListQuestions
                .filter { it.directionId > 0 }
                .sortedBy { it.directionId }
            val standaloneQuestions = arrayListQuestions
                .filter { it.directionId == 0 }
                .sortedBy { it.questionId }
            // The filters return new lists, so clearing arrayListQuestions does not empty them.
            // For example, direction ids [0, 5, 3, 0] with question ids [9, 2, 4, 7] end up
            // ordered as 4, 2, 7, 9. sortedBy is stable, so questions sharing a direction keep
            // their JSON order.
            arrayListQuestions.clear()
            arrayListQuestions.addAll(directionQuestions)
            arrayListQuestions.addAll(standaloneQuestions)
            // The pager can only be built on the main thread, so construction is posted there.
            runOnUiThread { setViewPagerAdaper(arrayListQuestions) }
        } catch (e: Exception) {
            Log.d("Exc_FromSolution", "" + e.localizedMessage)
            runOnUiThread { DialogInfo.showErrorDialog(this) }
        }
    }

    /**
     * Returns "" when direction_id is absent or 0, or when type is not one of the four handled
     * keys. A nonzero direction_id without a "direction" object makes getJSONObject throw, which
     * aborts populateQuestions.
     */
    fun getDirectionValue(questionObject: JSONObject, type: String): String {
        var text = ""
        if (questionObject.optInt("direction_id", 0) != 0)
            when (type) {
                "text" -> text = FastNetworking.giveEmptyIfNull(
                    questionObject.getJSONObject("direction").optString("text", "")
                )
                "hindi" -> text = FastNetworking.giveEmptyIfNull(
                    questionObject.getJSONObject("direction").optString("hindi_text", "")
                )
                "image" -> text = FastNetworking.giveEmptyIfNull(
                    questionObject.getJSONObject("direction").optString("image", "")
                )
                "imageHindi" -> text = FastNetworking.giveEmptyIfNull(
                    questionObject.getJSONObject("direction").optString("hindi_image", "")
                )
            }
        return text
    }

    /**
     * A question counts as favourited when it carries a "favorite_question" object, whatever that
     * object holds.
     */
    fun checkIffavourite(questionObject: JSONObject): Boolean {
        return questionObject.optJSONObject("favorite_question") != null
    }

    /**
     * The flag and icon change at once, before any database or network work runs in
     * QuizActivityRemoveSaved1.
     */
    private fun removeSaved(view: View, questionsModel: QuestionsModel) {
        questionsModel.isSaved = false
        imgSaveQuestionQuiz.setImageResource(R.drawable.ic_star)
        doAsync(task = QuizActivityRemoveSaved1(this, questionsModel))
    }

    /**
     * Pages are refreshed before the connectivity check, so the local change shows even when
     * offline. Offline, only the error dialog appears and no request is made.
     */
    fun removeSavedQuestion(questionId: Int) {
        viewPagerAdapter.notifyDataSetChanged()
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            saveQuestionViewModel.removeSaveQuestion(compositeDisposable, this, questionId)
        }
    }

    /**
     * Follows the same pattern as removeSavedQuestion: refresh pages, then either show the offline
     * dialog or send the save request.
     */
    fun saveQuestion(questionId: Int, quizTestId: Int) {
        viewPagerAdapter.notifyDataSetChanged()
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            Log.d("SAVEQUESTION_Activity", "" + questionId)
            saveQuestionViewModel.saveQuestion(compositeDisposable, this, questionId, quizTestId)
        }
    }

    /**
     * The local save state is written on a background thread first, and the server request is sent
     * from the UI thread only afterwards. From the star handler, questionModel and questionsModel
     * are the same list element.
     */
    private fun saveQuestion(view: View, questionsModel: QuestionsModel) {
        Log.d(
            "QUIZQUESTIONS",
            "QUIZQUESTIONID : ${questionsModel.questionId}\nQUIZTESTID : ${questionsModel.quizTestId}"
        )
        questionsModel.isSaved = true
        val questionModel = arrayListQuestions[curPos]
        imgSaveQuestionQuiz.setImageResource(R.drawable.ic_star_marked)
        doAsync {
            MyDB.getDb(this@QuizActivity)?.savedQuestionDao()?.changeSaveStateLocal(
                true,
                questionModel.questionId,
                questionModel.quizTestId,
                questionModel.quizId
            )
            runOnUiThread { saveQuestion(questionsModel.questionId, questionModel.quizTestId) }
        }
    }

    /**
     * Builds a new adapter on every call, with fragments numbered from 1 and titled "1", "2" and
     * so on.
     */
    fun setViewPagerAdaper(questionsList: ArrayList<QuestionsModel>) {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        for (i in 0 until questionsList.size) {
            Log.d("Question__", "" + questionsList[i].questionId)
            viewPagerAdapter.addFragment(
                QuizFragment.newInstance(questionsList[i], questionsList[i].quizId, i + 1),
                "" + (i + 1)
            )
        }
        viewPagerQuiz.adapter = viewPagerAdapter
        rvTavQuizTab.setUpWithViewPager(viewPagerQuiz)

        // Tapping a tab moves the pager to that tab's position.
        quizTabAdapter = QuizTabAdapter(
            this,
            viewPagerQuiz,
            isFromSolutions,
            questionsList
        ) { position ->
            viewPagerQuiz.currentItem = position
        }
        rvTavQuizTab.setUpWithAdapter(quizTabAdapter)
        snapHelper.attachToRecyclerView(rvTavQuizTab)
        // The listener, start page and timer are applied in a later UI-thread turn, after the
        // adapter is attached. The timer starts only in a live attempt.
        doAsync {
            runOnUiThread {
                val pageListener = pageChangeListner()
                viewPagerQuiz.addOnPageChangeListener(pageListener)
                viewPagerQuiz.currentItem = viewPagerPosition ?: 0
                // onPageSelected does not fire for page 0, so the shown page is applied here too.
                if (viewPagerAdapter.count > 0) pageListener.onPageSelected(viewPagerQuiz.currentItem)
                if (!isFromSolutions) {
                    startCOuntDownTimer(MyApplication.convertTimeIntomilliseconds(paperTime))
                }
            }
        }
        if (appSelectedLanguage == "hi") {
            changeLanguage()
        }
    }

    /**
     * Shows the remaining time as a percentage of the full paper. For example, 600000 ms left with
     * originalTime "00:20:00" gives 600 / 1200 * 100 = 50. originalTimeInSeconds is recomputed on
     * every tick.
     */
    fun showProgress(millisUntilFinished: Long) {
        paperTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toFloat()
        originalTimeInSeconds =
            TimeUnit.MILLISECONDS.toSeconds(MyApplication.convertTimeIntomilliseconds(originalTime)).toFloat()
        val progress = paperTimeInSeconds / originalTimeInSeconds * 100.0f
        pbQuizTime.setProgress(progress)
        Log.d(
            "TIMERPROGRESS",
            "PaperTimeSeconds" + paperTimeInSeconds + "\nOriginalTImeInSeconds : " + originalTimeInSeconds + "\nProgress : " + progress
        )
    }

    /**
     * Ticks once a second. For example, 3725000 ms left becomes 1 h, 2 min and 5 s, shown as
     * "01:02:05". When time runs out, onFinish submits the quiz without a dialog.
     */
    fun startCOuntDownTimer(millisInFuture: Long) {
        val countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                savedTimeMills = millisUntilFinished
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                paperTimeElapsed = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                showProgress(millisUntilFinished)
            }

            override fun onFinish() {
                submitQuiz()
            }
        }
        countDownTimerGlobal = countDownTimer
        countDownTimer.start()
        isRunning = true
    }

    /**
     * Sends {quiz_id, time_taken, questions: [{id, given_answer}]}, with unanswered questions sent
     * as an empty string. For example, quizTimeInSeconds 1200 and "00:15:00" remaining give
     * timeLeft 900 and time_taken 300. When offline only the error dialog appears, and the timer
     * is not stopped.
     */
    fun submitQuiz() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            MyApplication.dialogStart(this, "")
            val onCreated: (JSONObject) -> Unit = { params ->
                quizViewModel.submitQuiz(this, params, compositeDisposable)
            }
            val params = JSONObject()
            val timeLeft =
                TimeUnit.MILLISECONDS.toSeconds(MyApplication.convertTimeIntomilliseconds(paperTimeElapsed))
            val timeTaken = quizTimeInSeconds - timeLeft
            params.put("quiz_id", quizId)
            params.put("time_taken", timeTaken)
            val questions = JSONArray()
            for (i in 0 until arrayListQuestions.size) {
                val questionObject = JSONObject()
                questionObject.put("id", arrayListQuestions[i].questionId)
                val givenAnswer: Any =
                    if (arrayListQuestions[i].userSelectedOptionId != 0)
                        arrayListQuestions[i].userSelectedOptionId
                    else ""
                questionObject.put("given_answer", givenAnswer)
                questions.put(questionObject)
            }
            params.put("questions", questions)
            onCreated(params)
        }
    }

    /**
     * Cancelling the timer keeps onFinish from submitting after the screen is gone.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        countDownTimerGlobal?.let {
            if (isRunning) {
                countDownTimerGlobal?.cancel()
            }
        }
        super.onDestroy()
    }

    /**
     * The toolbar home button goes through onBackPressed, so in a live attempt it also asks to
     * pause.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds fragments built in advance, together with their titles at matching indexes; getItem
     * returns the stored instance for a position.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager) {
        private val fragments: ArrayList<Fragment> = ArrayList()
        private val titles: ArrayList<String> = ArrayList()

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Reporting POSITION_NONE for every page makes each notifyDataSetChanged drop and
         * re-create all pages. The language toggle and the save and remove refreshes rely on this.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

    }

}
