/*
 * Shows a paged list of reported questions fetched through QuestionViewModel. onCreate registers
 * observers on the view model's success, failure and last-page streams, then requests the first
 * page. setReportedQuestionAdapter builds the list adapter once, afterwards only refreshes it, and
 * toggles an empty-state panel. The page, lastPage and isLoading fields are shared with the nested
 * callbacks, which open a question's details or request the next page.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LastPageObserver2
import app.callbacks.ReportedQuestionErrorObserver
import app.callbacks.ReportedQuestionsObserver
import com.garnetia.R
import com.garnetia.adapters.ReportedQuestionAdapter
import com.garnetia.app.R as AppR
import com.garnetia.models.ReportedQuestionsModel
import com.garnetia.ui.ProgressWheel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.QuestionViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

class ReportedQuestionActivity : BaseActivity() {


    lateinit var questionsViewModel: QuestionViewModel
    var adapter: ReportedQuestionAdapter? = null
    /**
     * Highest page number that paging may reach; while it stays 0 the check page < lastPage (1 <
     * 0) fails, so no second page is requested.
     */
    var lastPage = 0
    /**
     * Set true whenever a request starts; the paging callback refuses to fetch while it is true.
     */
    var isLoading = false

    var arrayListReportedQuestions = ArrayList<ReportedQuestionsModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reported_question)

        val toolbar = findViewById<Toolbar>(AppR.id.toolbar)
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.reported_question), true, R.drawable.ic_back_arrow, false)

        questionsViewModel = ViewModelProviders.of(this).get(QuestionViewModel::class.java)

        val rvReportedQuestions = findViewById<RecyclerView>(AppR.id.rvReportedQuestions)
        rvReportedQuestions.layoutManager = LinearLayoutManager(this)

        questionsViewModel.getReportedQuestionSuccess().observe(this, ReportedQuestionsObserver<Any>(this))
        questionsViewModel.getReportedQuestionFailure().observe(this, ReportedQuestionErrorObserver<Any>(this))
        questionsViewModel.getLastPageNumber().observe(this, LastPageObserver2(this))

        fetchReportedQuestions()

    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView; every later call
     * only calls notifyDataSetChanged, so the adapter is never replaced. On every call the
     * empty-state panel is shown when the list has no items and hidden otherwise.
     */
    fun setReportedQuestionAdapter() {
        if (adapter == null) {
            adapter = ReportedQuestionAdapter(
                this,
                arrayListReportedQuestions,
                SetReportedQuestionAdapter1(this),
                SetReportedQuestionAdapter2(this)
            )
            findViewById<RecyclerView>(AppR.id.rvReportedQuestions).adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        val message = getString(R.string.no_reported_question_found)
        if (arrayListReportedQuestions.size <= 0) {
            findViewById<RelativeLayout>(AppR.id.relNoDataReportedQuestion).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(AppR.id.txtNoDataReportedQuestion).text = message
        } else {
            findViewById<RelativeLayout>(AppR.id.relNoDataReportedQuestion).visibility = View.GONE
        }
    }

    private var disposables = CompositeDisposable()
    /**
     * Page to request next; it starts at 1 and the paging callback increments it before fetching.
     */
    var page = 1
    fun fetchReportedQuestions() {
        // When offline the method returns without touching isLoading or the progress wheel, so no
        // request is made and no error is shown here.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            return
        }
        isLoading = true
        findViewById<ProgressWheel>(AppR.id.pwReportedQuestion).visibility = View.VISIBLE
        // The activity's CompositeDisposable goes along with the request, and onDestroy clears it.
        questionsViewModel.getReportedQuestion(this, disposables, page)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }


    /**
     * The home (up) button acts as back, but the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the details screen with the id of the item at the given position, read from the
     * activity's current list.
     */
    class SetReportedQuestionAdapter1(private val activity: ReportedQuestionActivity) : (Int) -> Unit{
        override fun invoke(position: Int) {
            Navigations.goToReportedQuestionsDetails(
                activity,
                activity.arrayListReportedQuestions[position].id
            )
        }
    }

    // Loads the next page once the list reaches its end, unless a request is already running.
    class SetReportedQuestionAdapter2(private val activity: ReportedQuestionActivity) : (Int) -> Unit{
        override fun invoke(position: Int) {
            // Example: with page 2, lastPage 3 and nothing loading, page becomes 3 and a fetch
            // runs; at page 3 the condition fails and paging stops.
            if (activity.page < activity.lastPage && !activity.isLoading) {
                activity.page++
                activity.fetchReportedQuestions()
            }
        }
    }
}
