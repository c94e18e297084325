/*
 * Shows a list of quizzes loaded from the local database and routes each tap to a result screen, a
 * question download or an offline resume, depending on the quiz state. onResume reads the list on
 * a background thread, swaps it into quizArrayList on the main thread and calls setQuizAdapter,
 * which builds a new adapter over that list. Bookmark taps flip the in-memory flag at once and
 * tell the server through BookmarkViewModel. When a save succeeds, setBookmarkLocally writes the
 * server's bookmark id to the database and to the models. The fragment must be attached before any
 * method runs, and setQuizAdapter also needs the view inflated in onCreateView.
 */
package com.garnetia.fragments.currentAffairs

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.CurrentAffairsAndQuizActivity
import com.garnetia.adapters.CurrentAffairsQuizAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuizModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.viewmodels.BookmarkViewModel
import com.garnetia.viewmodels.HomeViewModel
import com.garnetia.viewmodels.QuizzesViewModel
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync
import timber.log.Timber

class CurrentAffairsQuizFragment : Fragment() {

    /**
     * Root view inflated in onCreateView; setQuizAdapter looks up the list and the no-data views
     * through it.
     */
    lateinit var v: View
    private lateinit var activityCA: CurrentAffairsAndQuizActivity
    private lateinit var activity: CurrentAffairsAndQuizActivity
    /**
     * Replaced as a whole in onResume, and given to each new adapter, so adapter and fragment
     * share the same model objects.
     */
    var quizArrayList = ArrayList<QuizModel>()
    lateinit var quizAdapter: CurrentAffairsQuizAdapter
    private lateinit var quizViewModel: QuizzesViewModel

    /**
     * Passed to every view-model call so their subscriptions are collected in one place.
     */
    private var disposables = CompositeDisposable()
    lateinit var homeViewModel: HomeViewModel
    lateinit var bookmarkViewModel: BookmarkViewModel

    /**
     * Used both for quizzes not yet started and for paused quizzes when online. The questions
     * arrive through the quizQuestionsResponseSuccess observer, which closes the progress dialog
     * and opens the question screen.
     */
    fun fetchQuizQuestions(quizSlug: String?) {
        // When offline, an error dialog is shown and no request or progress dialog is started.
        if (!ConnectionDetector.isConnectingToInternet(activity)) {
            DialogInfo.showInternetErrorDialog(activity)
            return
        }
        MyApplication.dialogStart(activity, getString(R.string.please_wait))
        quizViewModel.getQuizQuestions(disposables, activity, quizSlug ?: "")
    }

    fun addBookmark(quizModel: QuizModel) {
        // The server reply comes back through getSaveBookmarkSuccess, whose observer calls
        // setBookmarkLocally with the bookmark id the server returned.
        bookmarkViewModel.saveBookmark(
            activity,
            disposables,
            3,
            0,
            0,
            quizModel.quizId
        )
        // Marks the quiz saved in the database before the server answers, using the model's
        // current bookmark id. setBookmarkLocally later writes the id returned by the server.
        doAsync {
            val db = MyDB.getDb(activity)
            db?.bookmarkDao()?.changeBookmarkStatusQuiz(
                quizModel.quizId, true,
                quizModel.bookmarkId
            )
        }
    }

    /**
     * Runs after a successful save on the server. It updates the database and the in-memory models
     * off the main thread, then refreshes the whole list on the main thread.
     */
    fun setBookmarkLocally(quizId: Int, isSaved: Boolean, bookmarkId: Int) {
        doAsync {
            Log.d(
                "Rx_BOOKMARKSAVE",
                "QuizId : ".plus(quizId).plus("\n")
                    .plus("Bookmark Id : ").plus(bookmarkId)
            )
            val db = MyDB.getDb(activity)
            db?.bookmarkDao()?.changeBookmarkStatusQuiz(
                quizId, isSaved,
                bookmarkId
            )

            // Collects every model with this quiz id, so duplicate rows for one quiz all receive
            // the new state.
            val modelsAffected =
                quizArrayList.filterTo(ArrayList(), { it.quizId == quizId })

            modelsAffected.forEach { model ->
                model.isBookmarked = isSaved
                model.bookmarkId = bookmarkId
            }
            // Adapter notifications must run on the main thread, so the refresh is posted back
            // from the background block.
            activity.runOnUiThread {
                quizAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds a new adapter each time it is called. It only reads quizArrayList, so that list must
     * be assigned before this runs.
     */
    fun setQuizAdapter() {
        if (quizArrayList.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.isAutoMeasureEnabled = false
            v.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs).layoutManager = layoutManager
            // The adapter takes three callbacks by position: item tap, bookmark tap, and a third
            // that does nothing here.
            quizAdapter =
                CurrentAffairsQuizAdapter(
                    activity, quizArrayList, false,
                    { viewItem ->
                        val model = quizArrayList[viewItem]
                        // The state string picks the action. A finished quiz opens its stored
                        // result, and a state matching none of the three branches does nothing.
                        if (model.quizState == "quiz_state_finished") {
                            doAsync {
                                val db = MyDB.getDb(
                                    activity
                                )

                                // Looks up the saved solution by quizTestId on a background
                                // thread. If no row is found, nothing opens.
                                val submitModel = db?.quizDao()
                                    ?.checkIfQuizSolutionExists(
                                        model.quizTestId
                                    )
                                activity.runOnUiThread {
                                    if (submitModel != null) {
                                        Navigations.goToQuizResultActivity(activity, submitModel)
                                    }
                                }
                            }
                        } else if (model.quizState == "quiz_state_not_start") {
                            fetchQuizQuestions(quizArrayList[viewItem].quizSlug)
                        } else if (model.quizState == "quiz_state_paused") {
                            // A paused quiz reloads its questions when online. When offline, it
                            // reopens the question screen from the model alone, passing quizTime
                            // for both time arguments and null for the last two.
                            if (ConnectionDetector.isConnectingToInternet(activityCA)) {
                                fetchQuizQuestions(model.quizSlug)
                            } else {
                                MyApplication.dialogStop()
                                Navigations.goToQuizQuestionActivity(
                                    activityCA,
                                    model.quizId, model.quizSlug,
                                    model.quizTime, false, model.quizTime, null, null
                                )
                            }
                        }

                    }, {
                        val model = quizArrayList[it]
                        Log.d("ModelAffected", "" + model)
                        // Toggles the bookmark. The local flag and the row are updated at once,
                        // without waiting for the server.
                        if (model.isBookmarked) {
                            bookmarkViewModel.removeBookmark(
                                activity, disposables,
                                model.bookmarkId
                            )

                            doAsync {
                                val db = MyDB.getDb(activity)
                                // Clears the bookmark state in the database, using 0 as the
                                // bookmark id.
                                db?.bookmarkDao()?.changeBookmarkStatusQuiz(
                                    model.quizId,
                                    false, 0
                                )
                            }

                            model.isBookmarked = false
                            // Only the tapped row is redrawn, at the position the adapter passed
                            // in.
                            quizAdapter.notifyItemChanged(it)
                        } else if (!model.isBookmarked) {
                            addBookmark(model)
                            model.isBookmarked = true
                            quizAdapter.notifyItemChanged(it)
                        }

                        if (quizArrayList.isEmpty()) {
                            v.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA).visibility =
                                View.VISIBLE
                            v.findViewById<ImageView>(ViewIds.imgNoDataImageCA).setImageResource(
                                R.drawable.video_placeholder
                            )
                            v.findViewById<TextView>(ViewIds.txtNoDataCA).text =
                                getString(R.string.error_no_quizzes)
                        }
                    }, {

                    }

                )
            // The RecyclerView is looked up afresh for each call, through v.
            v.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs).setHasFixedSize(true)
            v.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs).adapter = quizAdapter
            v.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA).visibility =
                View.GONE
        } else {
            // With no quizzes, the list is left as it was and the no-data layout shows the jobs
            // placeholder.
            v.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA).visibility =
                View.VISIBLE
            v.findViewById<ImageView>(ViewIds.imgNoDataImageCA).setImageResource(R.drawable.jobs_placeholder)
            v.findViewById<TextView>(ViewIds.txtNoDataCA).text =
                getString(R.string.error_no_quizzes)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every other method uses this reference, so the host activity must be
        // CurrentAffairsAndQuizActivity, or the cast throws.
        activity = requireActivity() as CurrentAffairsAndQuizActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        v =
            inflater.inflate(R.layout.fragment_current_affairs_video, container, false)
        activityCA = activity
        // Scoped to this fragment, so the same view-model instances are returned while the
        // fragment lives.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        bookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel::class.java)
        quizViewModel = ViewModelProviders.of(this).get(QuizzesViewModel::class.java)

        // Uses viewLifecycleOwner, like the observers below, and is removed when the view is
        // destroyed.
        homeViewModel.quizResponseSuccess.observe(viewLifecycleOwner, Observer {
            // Ignores the emitted value and rebuilds from whatever quizArrayList holds at that
            // moment.
            setQuizAdapter()
        })

        bookmarkViewModel.getSaveBookmarkSuccess().observe(viewLifecycleOwner, Observer {
            MyApplication.dialogStop()
            // Passes on the server's bookmark id so the database and the models hold the id a
            // later removal will use.
            setBookmarkLocally(it.quizId, true, it.bookmarkId)
        })
        bookmarkViewModel.getSaveBookmarkFailed().observe(viewLifecycleOwner, Observer {
            MyApplication.dialogStop()
        })

        bookmarkViewModel.getRemoveBookmarkSuccess().observe(viewLifecycleOwner, Observer {
            MyApplication.dialogStop()
        })
        bookmarkViewModel.getRemoveBookmarkFailure().observe(viewLifecycleOwner, Observer {
            MyApplication.dialogStop()
        })

        quizViewModel.quizQuestionsResponseSuccess.observe(viewLifecycleOwner, Observer {
            MyApplication.dialogStop()
            // Opens the question screen with the paper time and original time from the response.
            Navigations.goToQuizQuestionActivity(
                activity,
                it.quizId, it.quizSlug,
                it.paperTime, false, it.originalTime, null, null
            )
        })
        quizViewModel.quizQuestionsResponseFailure.observe(viewLifecycleOwner, Observer {
            MyApplication.dialogStop()
        })

        return v
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made elsewhere, such as on the quiz or result
        // screens, appear when the user returns.
        doAsync {
            val db = MyDB.getDb(activity)
            // Loads the list on a background thread and reassigns it on the main thread rather
            // than mutating it. The adapter keeps the list it was built with, so setQuizAdapter
            // must run afterwards to build a new adapter over this list.
            val list = db?.bookmarkDao()?.fetchCurrentAffairsQuizzes(true) as ArrayList<QuizModel>
            Timber.d(
                "fetchCurrentAffairsQuizzes : " + list.size + " " + list
            )
            activity.runOnUiThread {
                // Assigned on the main thread, so setQuizAdapter and the tap callbacks read this
                // list only from the main thread.
                quizArrayList = list
                setQuizAdapter()
            }
        }
    }
}
