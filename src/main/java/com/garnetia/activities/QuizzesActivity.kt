/*
 * Shows a paged list of quizzes for one category, optionally filtered by a label, and lets the
 * user start, resume or review a quiz and toggle its bookmark. onCreate reads the category and
 * label from the intent, builds the adapter with its click, scroll and bookmark callbacks, and
 * binds the LiveData of four view models to observer objects that receive this activity. It then
 * requests the first page. onResume replaces the list with rows read from the local database. The
 * page, lastPage and isLoading fields are shared by the scroll callback, the label and category
 * pickers, and loadQuizzes. Database work runs in doAsync blocks, and view changes are posted back
 * with runOnUiThread.
 */
package com.garnetia.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BookmarkSaveObserver
import app.callbacks.DialogStopBooleanObserver
import app.callbacks.HideLabelButtonObserver
import app.callbacks.LabelsObserver
import app.callbacks.LastPageObserver
import app.callbacks.QuizAdapterRefreshRunnable
import app.callbacks.QuizAnalysisRunnable
import app.callbacks.QuizListRefresher
import app.callbacks.QuizSelectedObserver
import app.callbacks.QuizzesEmptyObserver
import app.callbacks.QuizzesListObserver
import app.callbacks.ResumeQuizRunnable
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.CurrentAffairsQuizAdapter
import com.garnetia.adapters.OverFlowMenuAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.dialogs.LabelBottomSheetDialog
import com.garnetia.dialogs.SelectExamsDialog
import com.garnetia.models.LabelModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.models.QuizModel
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.BookmarkViewModel
import com.garnetia.viewmodels.HomeViewModel
import com.garnetia.viewmodels.LabelViewModel
import com.garnetia.viewmodels.QuizzesViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_quizzes.*
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import unnamed.StopDialogOnTextObserverE
import java.util.concurrent.TimeUnit

/**
 * Implements View.OnClickListener, and onClick reacts only to the view with id spinnerTextView.
 */
class QuizzesActivity : BaseActivity(), View.OnClickListener {

    /**
     * The adapter holds this same instance, so the callbacks index into it by adapter position.
     * onResume clears and refills it in place instead of assigning a new list, which keeps the
     * adapter and the list in step.
     */
    var quizzes: ArrayList<QuizModel> = ArrayList()
    lateinit var quizAdapter: CurrentAffairsQuizAdapter
    /**
     * Stays 0 when the intent carries no "category_id" extra, and is replaced when a new exam
     * category is picked in onClick.
     */
    var categoryId: Int = 0
    private var categoryName: String = ""
    private var categorySlug: String = ""
    /**
     * The 1-based page that loadQuizzes requests. It is reset to 1 whenever the label or category
     * changes.
     */
    var page: Int = 1
    /**
     * Set to true by loadQuizzes before each request, and the scroll callback skips loading while
     * it is true. In this file it is cleared only by a category change in onClick.
     */
    var isLoading = false
    /**
     * Starts at 0, so no further page is loaded on scroll until it is raised above page.
     */
    var lastPage: Int = 0
    /**
     * The labels offered by the bottom sheet. The dialog receives this same instance.
     */
    var list = ArrayList<LabelModel>()
    private var labelId: String = ""


    private lateinit var homeViewModel: HomeViewModel
    private lateinit var quizViewModel: QuizzesViewModel
    lateinit var labelViewModel: LabelViewModel
    private lateinit var bookmarkViewModel: BookmarkViewModel


    /**
     * Shared by every view model call made here, and cleared in onDestroy.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quizzes)

        // Each view model is scoped to this activity through ViewModelProviders.of(this).
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        bookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel::class.java)
        quizViewModel = ViewModelProviders.of(this).get(QuizzesViewModel::class.java)
        labelViewModel = ViewModelProviders.of(this).get(LabelViewModel::class.java)



        // Missing extras fall back to "" or 0.
        categorySlug = intent?.extras?.getString("category_slug") ?: ""
        categoryId = intent?.extras?.getInt("category_id") ?: 0
        categoryName = intent?.extras?.getString("category_name") ?: ""
        // The label screen opens this list for one label (extra "label_id"); others send "".
        labelId = intent?.extras?.getString("label_id") ?: ""

        // The saved JSON is decoded by Gson into the category list that onClick hands to
        // SelectExamsDialog.
        val overflowlistString = SharePref.getSharePreferenceStringValue("over_flow_menu")
        val typeToken = object : TypeToken<ArrayList<OverFlowMenuModel>>() {}.type
        overFlowMenuItems = Gson().fromJson(overflowlistString, typeToken)

        val toolBar: Toolbar = findViewById(R.id.toolbar)
        SetUpToolBar.setToolBar(toolBar, this, categoryName, true, null, true, this)

        // The toolbar shows the category name as plain text, and the spinner view is hidden.
        spinnerTextView.visibility = View.GONE
        txtToolbarHeader.visibility = View.VISIBLE
        txtToolbarHeader.text = categoryName

        rvCurrentAffairs.layoutManager = LinearLayoutManager(this)
        // Each adapter callback gets an adapter position and reads the matching entry from
        // quizzes.
        quizAdapter = CurrentAffairsQuizAdapter(this, quizzes, onClickItem = { position ->

            val modelData = quizzes[position]
            Log.d(
                "QUIZIDCHECK",
                "QUIZLIST  QuizId : ${modelData.quizId}" + "\n" + "QUIZState : ${modelData.quizState}"
            )

            when (modelData.quizState) {

                "quiz_state_not_start" ->
                    startQuiz(quizzes[position].quizSlug)

                "quiz_state_finished" ->
                    doAsync {
                        // Looks up a stored solution by quizTestId on a background thread, then
                        // hands the quiz and the lookup result to QuizAnalysisRunnable on the UI
                        // thread. When MyDB.getDb returns null, the result is null.
                        val quizzesList =
                            MyDB.getDb(this@QuizzesActivity)?.quizDao()?.checkIfQuizSolutionExists(
                                modelData.quizTestId
                            )
                        runOnUiThread(QuizAnalysisRunnable(this@QuizzesActivity, modelData, quizzesList))
                    }

                "quiz_state_paused" -> {
                    Log.d("QUIZRESUMEDATA", "${modelData.pausedData}")
                    // When online, a paused quiz resumes from its saved state. When offline, the
                    // progress dialog is stopped and the question screen opens directly with the
                    // stored elapsed time.
                    if (ConnectionDetector.isConnectingToInternet(this)) {

                        // paperTime starts as the stored elapsed time and is overwritten below
                        // when saved pause data is parsed.
                        val quizSelected = QuizSelectedModel(
                            quizId = modelData.quizId,
                            quizSlug = modelData.quizSlug,
                            paperTime = modelData.timeElasped,
                            originalTime = modelData.quizTime
                        )
                        // With no saved pause data, the quiz is fetched again and started like a
                        // new one.
                        if (modelData.pausedData.isEmpty()) {
                            startQuiz(modelData.quizSlug)
                        } else {
                            doAsync {
                                // A malformed pausedData string makes the JSONObject constructor
                                // throw, and the rest of the block, including the resume, is
                                // skipped.
                                val selectedData = JSONObject(modelData.pausedData)
                                // Posts ResumeQuizRunnable to the UI thread. It is called only
                                // after the loop below has written every saved answer, so the
                                // resumed screen reads the updated rows.
                                fun controlThreadSwitch(selectedData: QuizSelectedModel) {
                                    runOnUiThread(
                                        ResumeQuizRunnable(
                                            this@QuizzesActivity,
                                            selectedData
                                        )
                                    )
                                }

                                selectedData?.let {
                                    val quizID = it.getInt("quiz_id")
                                    val selectedDataObject = it.getJSONObject("data")
                                    val timeLeft = selectedDataObject.getLong("timeLeft")
                                    // timeLeft is stored in seconds. For example, 3725 s becomes
                                    // 3725000 ms.
                                    val finalObject = TimeUnit.SECONDS.toMillis(
                                        timeLeft
                                    )
                                    // The time is split into HH:MM:SS by subtracting whole hours
                                    // from the minutes and whole minutes from the seconds. For
                                    // example, 3725000 ms gives 1 h, 62-60=2 min and 3725-3720=5
                                    // s, so the text is "01:02:05". Hours are not wrapped at 24,
                                    // so 90000 s gives "25:00:00".
                                    quizSelected.paperTime = String.format(
                                        "%02d:%02d:%02d",
                                        TimeUnit.MILLISECONDS.toHours(
                                            finalObject
                                        ),
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            finalObject
                                        ) - TimeUnit.HOURS.toMinutes(
                                            TimeUnit.MILLISECONDS.toHours(
                                                finalObject
                                            )
                                        ),
                                        TimeUnit.MILLISECONDS.toSeconds(
                                            finalObject
                                        ) - TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(
                                                finalObject
                                            )
                                        )
                                    )
                                    // Falls back to the first question (index 0) when
                                    // "activeQuestion" is absent.
                                    val quest = selectedDataObject.optInt("activeQuestion", 0)
                                    quizSelected.selectedQuestion = quest
                                    val questionsArray = selectedDataObject.getJSONArray("questions")
                                    val questionsArrayLength = questionsArray.length()
                                    // Writes each question's given answer and visited flag back to
                                    // the database for this quiz. getInt and getBoolean throw when
                                    // a key is missing, and that stops the block before the resume
                                    // is posted.
                                    for (i in 0 until questionsArrayLength) {
                                        val questionObject: JSONObject = questionsArray.getJSONObject(i)
                                        val questId = questionObject.getInt("id")
                                        val answer = questionObject.getInt("givenAnswer")
                                        val isVisited = questionObject.getBoolean("isVisited")
                                        val updated = MyDB.getDb(this@QuizzesActivity)
                                            ?.quizDao()
                                            ?.updateQuizFromPause(questId, answer, isVisited, quizID)
                                        Log.d("ISUPDATED", "" + updated)

                                    }

                                } ?: run {
                                    quizSelected.selectedQuestion = 0
                                }
                                controlThreadSwitch(quizSelected)
                            }
                        }
                    } else {
                        // Offline path: no pause data is applied and no network call is made.
                        MyApplication.dialogStop()
                        Navigations.goToQuizQuestionActivity(
                            this, quizId = modelData.quizId, quizSlug =
                            modelData.quizSlug,
                            paperTime = modelData.timeElasped, originalTime = modelData.quizTime
                        )
                    }

                }

            }

        }, lastItemReached = {
            if (page < lastPage) {
                // The next page loads only while page < lastPage and no request is in flight. For
                // example, with page 2 and lastPage 5, page 3 is requested.
                if (!isLoading) {
                    page += 1
                    loadQuizzes()
                }
            }
        },
            onBookmarkClicked = {
                val currentNewsModel = quizzes[it]
                Log.d("ModelAffected", "" + currentNewsModel)
                if (currentNewsModel.isBookmarked) {
                    // Removal sends the server call, clears the database flag with bookmark id 0,
                    // and updates the row at once, without waiting for the server reply.
                    bookmarkViewModel.removeBookmark(
                        this,
                        disposables,
                        currentNewsModel.bookmarkId
                    )
                    doAsync {
                        MyDB.getDb(this@QuizzesActivity)?.bookmarkDao()?.changeBookmarkStatusQuiz(
                            currentNewsModel.quizId,
                            false,
                            0
                        )
                    }
                    currentNewsModel.isBookmarked = false
                    quizAdapter.notifyItemChanged(it)
                } else if (!currentNewsModel.isBookmarked) {
                    // The database is marked as bookmarked with the current bookmarkId, and the
                    // save request is made from the background thread. The in-memory row is
                    // flipped right away, before the server answers.
                    doAsync {

                        MyDB.getDb(this@QuizzesActivity)?.bookmarkDao()?.changeBookmarkStatusQuiz(
                            currentNewsModel.quizId,
                            true,
                            currentNewsModel.bookmarkId
                        )
                        bookmarkViewModel.saveBookmark(
                            this@QuizzesActivity,
                            disposables,
                            3,
                            0,
                            0,
                            currentNewsModel.quizId
                        )
                    }
                    currentNewsModel.isBookmarked = true
                    quizAdapter.notifyItemChanged(it)
                }

                if (quizzes.isEmpty()) {
                    relNoDataLayoutCA.visibility = View.VISIBLE
                    rvCurrentAffairs.visibility = View.GONE
                    imgNoDataImageCA.setImageResource(R.drawable.video_placeholder)
                    txtNoDataCA.text = getString(R.string.error_no_quiz_found)
                }

            })
        rvCurrentAffairs.adapter = quizAdapter


        // quizzes is always empty at this point, so the placeholder is shown until the list is
        // filled later.
        relNoDataLayoutCA.visibility = View.GONE
        rvCurrentAffairs.visibility = View.VISIBLE
        if (quizzes.isEmpty()) {
            relNoDataLayoutCA.visibility = View.VISIBLE
            rvCurrentAffairs.visibility = View.GONE
            imgNoDataImageCA.setImageResource(R.drawable.jobs_placeholder)
            txtNoDataCA.text = getString(R.string.error_no_quiz_found)
        }


        // Results of getQuizzes are delivered to these observers, each of which is given this
        // activity.
        homeViewModel.quizResponseSuccess.observe(this, QuizzesListObserver(this))
        homeViewModel.quizResponseFailure.observe(this, QuizzesEmptyObserver(this))
        homeViewModel.pageNumber.observe(this, LastPageObserver(this))

        bookmarkViewModel.getSaveBookmarkSuccess().observe(this, BookmarkSaveObserver<Any>(this))
        // The failure and remove-success streams share singleton observers instead of per-activity
        // objects.
        bookmarkViewModel.getSaveBookmarkFailed().observe(this, StopDialogOnTextObserverE.FIRST)
        bookmarkViewModel.getRemoveBookmarkSuccess().observe(this, DialogStopBooleanObserver.INSTANCE)
        bookmarkViewModel.getRemoveBookmarkFailure().observe(this, StopDialogOnTextObserverE.SECOND)

        // A successful question fetch started by startQuiz is delivered to QuizSelectedObserver.
        quizViewModel.getQuizQuestionsResponseSuccess().observe(this, QuizSelectedObserver(this))
        quizViewModel.getQuizQuestionsResponseFailure().observe(this, StopDialogOnTextObserverE.THIRD)


        labelViewModel.labelList.observe(this, LabelsObserver(this))
        labelViewModel.responseFailure.observe(this, HideLabelButtonObserver(this))



        // Choosing a label resets paging and reloads with the new filter. The current list is not
        // cleared here.
        selectLabelBtn.setOnClickListener {
            val labelBottomSheetDialog = LabelBottomSheetDialog(
                con = this,
                list = list,
                onLabelSelected = { selectedModel ->
                    labelId = selectedModel.labelId.toString()

                    if (labelId == "0") {
                        // The id 0 is stored as the empty string, the same value that means no
                        // label filter in loadQuizzes and onResume.
                        labelId = ""
                    }

                    val labelName = if (SharePref.getSharePreferenceStringValue(
                            "selected_language"
                        ) == "en"
                    ) {
                        // English uses name. Other languages use hindiName, unless it is empty or
                        // the literal text "null".
                        selectedModel.name
                    } else {
                        if (selectedModel.hindiName == "null" || selectedModel.hindiName == "") {
                            selectedModel.name
                        } else {
                            selectedModel.hindiName
                        }
                    }

                    selectLabelBtn.text = labelName
                    SharePref.saveSharedPreferenceStringValue("label_id", labelId)
                    SharePref.saveSharedPreferenceStringValue("label_name", selectedModel.name)
                    SharePref.saveSharedPreferenceStringValue(
                        "label_name_hindi",
                        selectedModel.hindiName
                    )
                    page = 1
                    lastPage = 0
                    loadQuizzes()

                }
            )
            labelBottomSheetDialog.show()
        }


        // The saved label is restored only when the label option is enabled for quizzes and no label
        // came with the intent. The label list is then fetched for this category.
        if (SharePref.getSharedPreferennceBooleanValue("label_option_quiz")) {
            // The saved name is shown only when the label in use equals the saved one. For
            // example, an intent label "7" with a saved "4" keeps the default button text, while
            // the list is still filtered by "7".
            if (labelId == "") labelId = SharePref.getSharePreferenceStringValue("label_id")
            if (labelId != "" && labelId == SharePref.getSharePreferenceStringValue("label_id")) {

                //getting label_name and label Hindi name
                val labelNAME = SharePref.getSharePreferenceStringValue("label_name")
                val labelNAMEHindi = SharePref.getSharePreferenceStringValue("label_name_hindi")

                val labelName = if (SharePref.getSharePreferenceStringValue(
                        "selected_language"
                    ) == "en"
                ) {
                    labelNAME
                } else {
                    if (labelNAMEHindi == "null" || labelNAMEHindi == "") {
                        labelNAME
                    } else {
                        labelNAMEHindi
                    }
                }
                selectLabelBtn.text = labelName
            }
            // The label list is fetched only when the label option is on.
            callGetLabelApi()
        }



        // Requests page 1 with the category and label resolved above.
        loadQuizzes()
        // A fresh CompositeDisposable is passed here instead of the activity's disposables.
        MyApplication.callClearNotificationCount(
            CompositeDisposable(),
            this,
            "quizzes_notification"
        )
    }

    /**
     * Uses the current page, categoryId and labelId, so callers must set page first. When offline,
     * it returns silently without setting isLoading or showing the progress bar.
     */
    fun loadQuizzes() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            return
        }
        isLoading = true
        pwQuizzes.visibility = View.VISIBLE
        homeViewModel.getQuizzes(this, categoryId, labelId, disposables, page)
    }

    /**
     * Offline calls return without a request. Labels are fetched by categorySlug, not by
     * categoryId.
     */
    fun callGetLabelApi() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            return
        }
        labelViewModel.getLabelData(disposables, this@QuizzesActivity, categorySlug)
    }

    /**
     * Adds no menu items of its own and only delegates.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Clearing before super disposes every pending request started here, so no result arrives
        // after destruction. The container stays usable.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Returns the current category, which may differ from the launch one after onClick switched
     * it, and finishes without calling super.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("category_name", categoryName)
        intent.putExtra("category_id", categoryId)
        intent.putExtra("category_slug", categorySlug)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through onBackPressed, so the same result is set.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A new exam category updates the toolbar text, the global selection in MyApplication and the
     * paging state, then hides the list and loads page 1. labelId is kept across the switch.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.spinnerTextView) {
                SelectExamsDialog(
                    this, overFlowMenuItems
                ) { overflowModel ->

                    val toolBar: Toolbar = findViewById(R.id.toolbar)
                    SetUpToolBar.updateSpinnerText(toolBar, overflowModel.name)

                    categorySlug = overflowModel.slug
                    categoryName = overflowModel.name
                    categoryId = overflowModel.id
                    MyApplication.selectedCategoryName = overflowModel.name
                    MyApplication.selectedCategoryId = overflowModel.id

                    page = 1
                    lastPage = 0
                    // Cleared so that the new category's first page and later scroll loads are not
                    // blocked by a request for the old category.
                    isLoading = false
                    rvCurrentAffairs.visibility = View.GONE
                    loadQuizzes()

                }.show(supportFragmentManager, "selectExam")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        doAsync {
            // A label filter takes priority over the category when reading stored quizzes.
            val quizzesList = if (labelId != "") {
                MyDB.getDb(this@QuizzesActivity)?.bookmarkDao()
                    ?.fetchQuizzesByLabel(false, labelId) as ArrayList<QuizModel>
            } else {
                MyDB.getDb(this@QuizzesActivity)?.bookmarkDao()
                    ?.fetchQuizzesByCategory(categoryId, false) as ArrayList<QuizModel>
            }

            // The rows are read on a background thread. The shared list is replaced and the
            // adapter refreshed on the UI thread.
            runOnUiThread {
                quizzes.clear()
                quizzes.addAll(quizzesList)
                QuizListRefresher(this@QuizzesActivity).run()
            }
        }
    }

    /**
     * When offline, an error dialog is shown and nothing is requested. Otherwise a progress dialog
     * opens and the questions are requested, with the reply going to the observers bound in
     * onCreate.
     */
    fun startQuiz(quizSlug: String) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }
        MyApplication.dialogStart(this, getString(R.string.please_wait))
        quizViewModel.getQuizQuestions(disposables, this@QuizzesActivity, quizSlug)
    }

    // Stores the bookmark state in the database and updates the matching quizzes in the list
    fun setBookmarkLocally(quizId: Int, isBookmarked: Boolean, bookmarkId: Int) {
        doAsync {
            Log.d("Rx_BOOKMARKSAVE", "QuizId : $quizId\nBookmark Id : $bookmarkId")
            MyDB.getDb(this@QuizzesActivity)?.bookmarkDao()
                ?.changeBookmarkStatusQuiz(quizId, isBookmarked, bookmarkId)
            runOnUiThread {
                // Every entry with this quizId is updated, not just the first one. Nothing changes
                // when the quiz is not in the list.
                quizzes.filter { it.quizId == quizId }.forEach {
                    it.isBookmarked = isBookmarked
                    it.bookmarkId = bookmarkId
                }
                QuizAdapterRefreshRunnable(this@QuizzesActivity).run()
            }
        }
    }

    /**
     * Clears the selected flag on every item of the given menu. Each item must be an
     * OverFlowMenuModel, or the cast throws.
     */
    private fun resetMenuArrayList(builder: CustomPowerMenu<*, *>) {
        for (item in builder.itemList) {
            (item as OverFlowMenuModel).selected = false
        }
    }

    /**
     * Replaced in onCreate by the list decoded from the "over_flow_menu" preference, and read by
     * onClick.
     */
    private var overFlowMenuItems: ArrayList<OverFlowMenuModel> = ArrayList()
    private lateinit var builder: CustomPowerMenu<Any, MenuBaseAdapter<Any>>
    private val overFlowMenuAdapter = OverFlowMenuAdapter()
}//END OF CLASS
