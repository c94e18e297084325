/*
 * Lists the practice bunches of one topic. onCreate reads the category, section and topic ids and
 * slugs from the launching intent, links the PracticeViewModel's success and failure live data to
 * observers, and then asks PracticeBunchesWorkManager for the topic's bunches. onResume reloads
 * bunchesList from the local database on a background thread and passes control to
 * BunchesLoadRunnable on the UI thread, and setBunchesAdapter shows that list. Leaving by back or
 * by the toolbar home button adds up the bunches' attempted and correct counts, writes the totals
 * to the topic row, and then posts BunchesFinishRunnable.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.callbacks.BunchesFinishRunnable
import app.callbacks.BunchesLoadRunnable
import app.callbacks.BunchItemClickListener
import app.callbacks.EmptyStringObserver
import app.callbacks.PracticeBunchesTopicObserver
import app.callbacks.PracticeTestNavigationObserver
import app.callbacks.StringDialogStopObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.BunchesExpandableAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.BunchesModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.PracticeViewModel
import com.garnetia.workManager.PracticeBunchesWorkManager
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync

class PracticeBunchesActivity : BaseActivity() {

    lateinit var bunchesExpandableAdapter: BunchesExpandableAdapter
    /**
     * The selected* values are read by checkIfQuestionExists, so they must be assigned before it
     * is called, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var selectedTopicSlug: String
    lateinit var selectedSectionSlug: String
    lateinit var selectedCategorySlug: String
    lateinit var selectedBunchName: String
    var selectedBunchIndex: Int = 0
    var selectedBunchId: Int = 0

    /**
     * Both local loads replace this reference instead of adding to the list, so the adapter and
     * the exit totals use whichever list was loaded last.
     */
    var bunchesList = ArrayList<BunchesModel>()
    var categoryId: Int = 0
    var sectionId: Int = 0
    var topicId: Int = 0
    lateinit var topicName: String
    lateinit var categorySlug: String
    lateinit var sectionSLug: String
    lateinit var topicSlug: String

    private lateinit var practiceViewModel: PracticeViewModel

    /**
     * Passed to every view model request and cleared in onDestroy.
     */
    var compositeDisposible = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bunches)

        // The fallbacks handle a missing intent or extras, so ids become 0 and strings become
        // empty.
        categoryId = intent?.extras?.getInt("categoryId") ?: 0
        sectionId = intent?.extras?.getInt("sectionId") ?: 0
        topicId = intent?.extras?.getInt("topicID") ?: 0
        topicName = intent?.extras?.getString("topic_name") ?: ""
        categorySlug = intent?.extras?.getString("category_slug") ?: ""
        sectionSLug = intent?.extras?.getString("section_slug") ?: ""
        topicSlug = intent?.extras?.getString("topic_slug") ?: ""


        val toolBar = findViewById<Toolbar>(ViewIds.toolbar)
        SetUpToolBar.setToolBar(toolBar, this@PracticeBunchesActivity, topicName, true, R.drawable.ic_back_arrow, false)


        practiceViewModel = ViewModelProviders.of(this).get(PracticeViewModel::class.java)
        // The observers are registered before the request below, so its result finds them in
        // place.
        practiceViewModel.getPracticeQuestionResponseSuccess().observe(this, PracticeTestNavigationObserver(this))
        practiceViewModel.getPracticeQuestionResponseFailure().observe(this, StringDialogStopObserver.instance)
        practiceViewModel.getPracticeBunchesSuccess().observe(this, PracticeBunchesTopicObserver(this))
        practiceViewModel.getPracticeBunchesFailure().observe(this, EmptyStringObserver.instance)

        PracticeBunchesWorkManager.practiceBunches.getPracticeBunches(this, categorySlug, sectionSLug, topicSlug)

        findViewById<ExpandableHeightListView>(ViewIds.lvSubjectTopic).apply {
            divider = null
            dividerHeight = 0
        }


    }

    fun checkIfQuestionExists() {
        // Copies the selection into locals before the request is made.
        val bunchId = selectedBunchId
        val categorySlug = selectedCategorySlug
        val sectionSlug = selectedSectionSlug
        val topicSlug = selectedTopicSlug
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            // The wait dialog is opened before the request starts, and only when a connection is
            // detected.
            MyApplication.dialogStart(this, getString(R.string.please_wait))
            practiceViewModel.getPracticePapers(this, compositeDisposible, bunchId, categorySlug, sectionSlug, topicSlug)
        }
        doAsync {
        }
    }

    fun getBunches(categorySlug: String, sectionSlug: String, topicSlug: String) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            MyApplication.dialogStart(this, "")
            practiceViewModel.getBunches(this, compositeDisposible, categorySlug, sectionSlug, topicSlug)
        }
    }

    fun getBunchesFromLocal(categoryId: Int, sectionId: Int, topicId: Int) {
        // PracticeBunchesActivityGetBunchesFromLocal runs on Anko's background executor, replaces
        // bunchesList, and then sets the adapter on the UI thread.
        doAsync(task = PracticeBunchesActivityGetBunchesFromLocal(this, categoryId, sectionId, topicId))
    }

    fun setBunchesAdapter() {
        // Each call creates a new adapter over the current bunchesList.
        bunchesExpandableAdapter = BunchesExpandableAdapter(this, bunchesList)
        findViewById<ExpandableHeightListView>(ViewIds.lvBunches).apply {
            adapter = bunchesExpandableAdapter
            setExpanded(true)
        }
        findViewById<ExpandableHeightListView>(ViewIds.lvBunches).setOnItemClickListener(BunchItemClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any subscriptions still pending, so view model work started here is stopped.
        compositeDisposible.clear()
    }

    override fun onBackPressed() {
        // Stores the topic's attempted and correct question totals
        doAsync {
            // Totals over all bunches, for example bunches with attempted 5 and 3 and correct 4
            // and 2 give 8 and 6.
            var attemptedQuestion = 0
            var totalCorrect = 0
            for (obj in bunchesList) {
                attemptedQuestion += obj.attemptedQuestion
                totalCorrect += obj.totalCorrect

            }
            Log.d("RESULTUPDATED : ", "$attemptedQuestion")
            val myDB = MyDB.getDb(this@PracticeBunchesActivity)
            // Stores the totals on the row found by topic, section and category; the count
            // returned is only logged.
            val result = myDB?.practiceDao()?.updateTopicAttemptedQuestion(attemptedQuestion, topicId, sectionId, categoryId,
                    totalCorrect
            )
            Log.d("RESULTUPDATED : ", "$result")
            // Posted only after the database write, so BunchesFinishRunnable runs once the totals
            // are stored.
            runOnUiThread(
                    BunchesFinishRunnable(
                            this@PracticeBunchesActivity
                    )
            )

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up button; it saves the same totals as onBackPressed,
        // while super still handles every item.
        if (item.itemId == android.R.id.home) {
            doAsync {
                var attemptedQuestion = 0
                var totalCorrect = 0
                for (obj in bunchesList) {
                    attemptedQuestion += obj.attemptedQuestion
                    totalCorrect += obj.totalCorrect
                }
                Log.d("RESULTUPDATED : ", "$attemptedQuestion")
                val myDB = MyDB.getDb(this@PracticeBunchesActivity)
                val result = myDB?.practiceDao()?.updateTopicAttemptedQuestion(attemptedQuestion, topicId, sectionId, categoryId,
                        totalCorrect
                )
                Log.d("RESULTUPDATED : ", "$result")
                runOnUiThread(
                        BunchesFinishRunnable(
                                this@PracticeBunchesActivity
                        )
                )

            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This local topicId is what the query uses, while categoryId and sectionId are read from
        // the fields.
        val topicId = topicId
        // Loads the bunches stored in the local database
        doAsync {
            val myDB = MyDB.getDb(this@PracticeBunchesActivity)
            // Replaces bunchesList off the main thread, and BunchesLoadRunnable then works with
            // the new list on the UI thread.
            bunchesList = myDB?.practiceDao()?.fetchBunches(
                    categoryId, sectionId, topicId
            ) as ArrayList<BunchesModel>
            runOnUiThread(
                    BunchesLoadRunnable(
                            this@PracticeBunchesActivity
                    )
            )
        }
    }
}
