/*
 * Shows the practice screen for the subcategory selected in the host HomeActivity. It shows a
 * greeting, the topic of the day fetched through PracticeViewModel, and the practice sections read
 * from the local database with overall attempt and accuracy progress. onCreateView creates the
 * view model, starts the network fetch and binds its success and failure LiveData to observers.
 * onResume reloads the sections on a background thread and then writes the totals to the views on
 * the UI thread. onAttach sets the activity field, which every later step uses, and reloadData
 * repeats both loads.
 */
package com.garnetia.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.fragments.listeners.EmptyStringObserver
import app.fragments.listeners.PracticeSharePlaystoreClickListener
import app.fragments.listeners.PracticeStartClickListener
import app.fragments.listeners.PracticeTopicItemClickListener
import app.fragments.listeners.PracticeTopicObserver
import com.garnetia.R
import com.garnetia.activities.HomeActivity
import com.garnetia.adapters.PracticeTopicExpandableAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.SectionModel
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.PracticeViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_practice.*
import kotlinx.android.synthetic.main.fragment_practice.view.*
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import java.text.DecimalFormat

class PracticeFragment : Fragment() {

    /**
     * Each database read replaces this list, and each new adapter is built over the list from that
     * read.
     */
    var arrayListSections = ArrayList<SectionModel>()
    lateinit var sectionObject: JSONObject
    lateinit var categoryObject: JSONObject

    private lateinit var practiceViewModel: PracticeViewModel
    lateinit var rootView: View
    /**
     * Set in onAttach with an "as" cast, so a host that is not a HomeActivity throws a
     * ClassCastException there.
     */
    private lateinit var activity: HomeActivity
    lateinit var examTopicExpandableAdapter: PracticeTopicExpandableAdapter


    // Holds the subscriptions made while fetching the topic of the day
    private val compositeDisposable = CompositeDisposable()

    // Function to fetch the topic of the day

    fun fetchTopicOfTheDay() {
        // With no connection only the dialog is shown and no request is made, so the topic
        // observers receive nothing new.
        if (!ConnectionDetector.isConnectingToInternet(activity)) {
            DialogInfo.showInternetErrorDialog(activity)
            return
        }
        // The fragment-owned CompositeDisposable collects this request's subscriptions, and
        // onDestroy disposes them.
        practiceViewModel.getTopicOfTheDayData(activity, compositeDisposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as HomeActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = (inflater.inflate(R.layout.fragment_practice, container, false))

        // Initializing ViewModel for Practice Fragment
        practiceViewModel = ViewModelProviders.of(this).get(PracticeViewModel::class.java)

        // A stored value equal to the text "null" is treated as no name, so the greeting is built
        // with an empty string.
        val name: String = if (SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME) != "null") {
            SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME)
        } else ""
        rootView.greetingTv.text = getString(R.string.hi_user_practice_everyday_to_keep_improving,name)
        // Fetching topic of the day

        fetchTopicOfTheDay()

        // Tying both observers to viewLifecycleOwner stops delivery once this view is destroyed.
        practiceViewModel.topicOftheDayData.observe(viewLifecycleOwner, PracticeTopicObserver(this))
        practiceViewModel.topicOftheDayFailed.observe(viewLifecycleOwner, EmptyStringObserver.instance)

        // Share Button

        rootView.txtPracticeShare.setOnClickListener(PracticeSharePlaystoreClickListener(this))


        // Start Practice Button
        rootView.practiceBtn.setOnClickListener(PracticeStartClickListener(this))


        return rootView
    }

    override fun onStart() {
        super.onStart()
        Log.d("PRACTICEFRAGMENT", "On Start Called")
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the sections and totals are refreshed each time the screen
        // returns to the foreground.
        populateSectionFromLocal()
        Log.d("PRACTICEFRAGMENT", "On Resume Called")
    }


    fun populateSectionFromLocal() {

        // doAsync runs the database query and the summing off the main thread, and only the view
        // updates go back to the UI thread.
        doAsync {
            var totalQuestion = 0
            var attemptedQuestion = 0

            var totalCorrect = 0

            val db = MyDB.getDb(activity)

            // Only sections matching the true flag and the activity's currently selected
            // subcategory slug are loaded.
            arrayListSections = db?.practiceDao()
                ?.getPracticeSections(true, activity.selectedSubCategorySlug) as ArrayList<SectionModel>
            Log.d("PRACTICEFRAGMENT : ", "SelectedCategorySLug : " + activity.selectedSubCategorySlug)
            for (model in arrayListSections) {

                Log.d("PRACTICEFRAGMENT : ", "SECTIONS MODEL : $model")

                // Totals add up across sections. For example, sections with 10 questions and 4
                // attempted, and with 20 questions and 6 attempted, give 30 and 10.
                totalQuestion += model.totalQuestion
                attemptedQuestion += model.attemptedQuestion

                totalCorrect += model.totalCorrect
                Log.d(
                    "ANALYSISCHECK",
                    StringBuilder().append("Total Questions : ").append(model.numberOfQuestions).append("\n")
                        .append("Total Attempted : ").append(model.attemptedQuestion).toString())

            }

            activity.runOnUiThread {
                // The view may be gone by the time the query finishes, and then the synthetic view
                // lookups below would fail, so nothing is updated.
                if (view == null) return@runOnUiThread
                if (arrayListSections.isNotEmpty()) {

                    relNoDataLayoutSections.visibility = View.GONE
                    txtNoDataSections.visibility = View.GONE
                    hasDataLayout.visibility = View.VISIBLE
                    // A new adapter is built on each load rather than the old one being updated.
                    examTopicExpandableAdapter = PracticeTopicExpandableAdapter(requireActivity(), arrayListSections)
                    rootView.lvExamTopic.setAdapter(examTopicExpandableAdapter)
                    rootView.lvExamTopic.isExpanded = true
                    rootView.lvExamTopic.onItemClickListener = PracticeTopicItemClickListener(this@PracticeFragment)

                } else {
                    relNoDataLayoutSections.visibility = View.VISIBLE
                    txtNoDataSections.visibility = View.VISIBLE
                    txtNoDataSections.text = getString(R.string.error_no_sections_found)
                    hasDataLayout.visibility = View.GONE
                }

                txtProgressCount.text = "" + attemptedQuestion
                txtOutOf.text = getString(R.string.out_of) + " " + totalQuestion

                if (totalQuestion != 0) {
                    // For example, 10 attempted out of 30 gives 33.33 for the bar.
                    val attemptedPercent = attemptedQuestion.toFloat() / totalQuestion.toFloat() * 100
                    Log.d("TOTALPROGRESS : ", "" + attemptedPercent)
                    pbAttempt.setProgress(attemptedPercent)

                } else {
                    pbAttempt.setProgress(0f)
                }

                // For example, 7 correct out of 10 attempted gives 70. When nothing is attempted,
                // the branch below shows "0 %" and does not use this value.
                val totalAccuracy = (totalCorrect.toFloat() / attemptedQuestion.toFloat()) * 100

                Log.d("TOTALACCURACY ", "" + totalAccuracy)
                Log.d("COUNTS", "Total Correct : " + totalCorrect + "\nTotal Attempted : " + attemptedQuestion)


            // With zero attempts the practice status block is hidden and the accuracy bar is
            // reset.
            if (attemptedQuestion == 0) {
                pbAccuracy.setProgress(0f)
                txtAccuracyProgressCount.text = "0 %"


                linPracticeStatus.visibility = View.GONE
            } else {
                linPracticeStatus.visibility = View.VISIBLE
                // The "##.##" pattern keeps at most two decimals, so 66.666 is shown as "66.67 %".
                txtAccuracyProgressCount.text = "" + DecimalFormat("##.##").format(totalAccuracy) + " %"

                pbAccuracy.setProgress(totalAccuracy)
            }


            }



       }

    }

    /**
     * Repeats both loads. The topic fetch is still skipped with a dialog when there is no
     * connection.
     */
    fun reloadData() {
        fetchTopicOfTheDay()
        populateSectionFromLocal()
    }

    override fun onDestroy() {
        // Disposing here ends any topic request still in flight once the fragment is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
