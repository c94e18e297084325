/*
 * Shows one category of saved bookmarks (jobs, videos or quizzes) in a single list, chosen by the
 * type name passed through newInstance. Each load reads the bookmarks from the local database on a
 * background thread, then switches to the UI thread to bind an adapter or to show the empty-state
 * layout. Removing an item asks the host BookmarksActivity to delete the bookmark, then updates
 * the fragment's own list. Quiz items that need questions call loadQuizQuestions, which starts a
 * QuizzesViewModel request; its result comes back through the LiveData observers registered in
 * onCreateView, so those observers must exist before any quiz is tapped.
 */
package com.garnetia.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragments.listeners.BookmarkQuizObserver
import app.fragments.listeners.DialogStopObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.BookmarksActivity
import com.garnetia.adapters.CurrentAffairsQuizAdapter
import com.garnetia.adapters.CurrentAffairsVideoAdapter
import com.garnetia.adapters.JobsAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.JobsModel
import com.garnetia.models.QuizModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.viewmodels.QuizzesViewModel
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync

class BookmarkFragment : Fragment() {

    /**
     * The inflated root returned from onCreateView, so after that call it is the same view that
     * requireView() gives back.
     */
    lateinit var v: View
    /**
     * The three adapters are set only when their category loads a non-empty list, and only the
     * removal callbacks of that same adapter read them again.
     */
    lateinit var jobsAdapter: JobsAdapter
    lateinit var videoAdapter: CurrentAffairsVideoAdapter
    lateinit var quizAdapter: CurrentAffairsQuizAdapter
    /**
     * Taken from the arguments in onCreateView, falling back to 0 when no arguments were set; only
     * the quiz queries use it as a filter.
     */
    var bookmarkTypeId: Int = 0
    /**
     * Picks the branch in onCreateView and onResume by exact, case-sensitive match; an empty or
     * unknown name loads nothing and leaves the list blank.
     */
    lateinit var bookmarkTypeName: String
    private lateinit var quizViewModel: QuizzesViewModel
    /**
     * Holds the subscriptions started by getQuizQuestions so that onDestroyView can cancel any
     * that are still running.
     */
    private var disposables = CompositeDisposable()
    /**
     * Shadows Fragment.getActivity() with the typed host, because the bookmark-removal methods
     * exist only on BookmarksActivity.
     */
    private lateinit var activity: BookmarksActivity


    companion object {
        /**
         * Stores both values in the arguments bundle so they survive the fragment being recreated;
         * onCreateView reads them back under the same two keys.
         */
        fun newInstance(bookmarkTypeId: Int, bookmarkTypeName: String): BookmarkFragment {

            return BookmarkFragment().apply {
                arguments = bundleOf("bookmark_type_id" to bookmarkTypeId, "bookmark_type_name" to
                        bookmarkTypeName)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires every host to be a BookmarksActivity and throws ClassCastException for
        // any other activity.
        activity = requireActivity() as BookmarksActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        v = LayoutInflater.from(context).inflate(R.layout.fragment_bookmarks, container, false)

        // Scoped to this fragment, so the same ViewModel, with its observers, is returned when
        // only the view is rebuilt.
        quizViewModel = ViewModelProviders.of(this).get(QuizzesViewModel::class.java)
        // Both reads run on each view creation, so a rebuilt view picks the same branch as before.
        bookmarkTypeId = arguments?.getInt("bookmark_type_id") ?: 0
        bookmarkTypeName = arguments?.getString("bookmark_type_name") ?: ""

        when (bookmarkTypeName) {
            "Jobs" -> {

                // The database query runs off the main thread; all view work is then posted back
                // with runOnUiThread.
                doAsync {

                    // Bookmarked jobs are fetched without the type id, unlike quizzes.
                    val jobsList = MyDB.getDb(requireActivity())?.bookmarkDao()?.
                            fetchBookmarkedJobs(true) as ArrayList<JobsModel>

                    activity.runOnUiThread {
                        // The view may have been destroyed while the query ran, and touching it
                        // then would throw, so the result is dropped.
                        if (view == null) return@runOnUiThread

                        if (jobsList.isNotEmpty()) {

                            v.findViewById<RecyclerView>(ViewIds.rvBookmark).layoutManager = LinearLayoutManager(requireActivity())

                            // The first callback opens a row, the second removes its bookmark and
                            // the third does nothing; each receives the row position as it.
                            jobsAdapter = JobsAdapter(requireActivity(), jobsList,
                                {
                                    Navigations.goToJobDetails(requireActivity(),
                                            jobsList[it].jobUrl, jobsList[it].jobName)
                                },
                                {
                                    // The host deletes the stored bookmark first; the local list
                                    // shared with the adapter is then trimmed and redrawn, so
                                    // removal must come before notifyDataSetChanged.
                                    activity.removeBookmarkJobs(jobsList[it])
                                    jobsList.removeAt(it)
                                    jobsAdapter.notifyDataSetChanged()
                                    // When the last row is removed, the same empty-state image and
                                    // message appear as when none were loaded.
                                    if (jobsList.isEmpty()) {
                                        requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                                        requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.jobs_default_image)
                                        requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                                getString(R.string.error_jobs_bookmark)
                                    }
                                }, {
                                })

                            v.findViewById<RecyclerView>(ViewIds.rvBookmark).adapter = jobsAdapter
                            // Hidden explicitly because a previous load on this view may have
                            // shown it.
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility =
                                    View.GONE
                        } else {
                            // No bookmarked jobs: shows the jobs placeholder image and message in
                            // place of the list.
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.jobs_default_image)
                            requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                    getString(R.string.error_jobs_bookmark)
                        }
                    }
                }
            }

            "Videos" -> {
                doAsync {

                    // Bookmarked videos are also fetched without the type id.
                    val videoList = MyDB.getDb(requireActivity())?.bookmarkDao()
                            ?.fetchBookmarkedVideos(true) as ArrayList<VideoModel>

                    activity.runOnUiThread {
                        if (view == null) return@runOnUiThread

                        if (videoList.isNotEmpty()) {

                            v.findViewById<RecyclerView>(ViewIds.rvBookmark).layoutManager = LinearLayoutManager(requireActivity())
                            videoAdapter = CurrentAffairsVideoAdapter(requireActivity(), videoList, false,
                                    {
                                        // The video's flag decides the destination:
                                        // current-affairs videos go to the YouTube app through the
                                        // vnd.youtube scheme with the id pulled from the stored
                                        // URL, and others go to the in-app details screen with the
                                        // category slug and the whole model.
                                        if (videoList[it].isCurrentAffairs) {
                                            // Current affairs videos open directly in the YouTube app
                                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + MyApplication
                                                    .getVideoIdFromUrl(videoList[it].youtubeUrl)))
                                            intent.putExtra("force_fullscreen", true)
                                            requireActivity().startActivity(intent)
                                        } else {
                                            Navigations.goToVideoDetails(requireActivity(), videoList[it].videoCategorySLug,
                                                    videoList[it])
                                        }
                                    }, {
                                // Same removal order as for jobs: stored bookmark first, then the
                                // local list, then a redraw, then the empty state once nothing is
                                // left.
                                activity.removeBookmarkVideo(videoList[it])
                                videoList.removeAt(it)
                                videoAdapter.notifyDataSetChanged()
                                if (videoList.isEmpty()) {
                                    requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                                    requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.video_default_image)
                                    requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                            getString(R.string.error_no_video_bookmark)
                                }
                            }, {
                            })

                            v.findViewById<RecyclerView>(ViewIds.rvBookmark).adapter = videoAdapter
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility =
                                    View.GONE
                        } else {
                            // No bookmarked videos: shows the video placeholder and its message.
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.video_default_image)
                            requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                    getString(R.string.error_no_video_bookmark)
                        }
                    }
                }
            }

            "Quiz" -> {

                doAsync {

                    // Quiz bookmarks are filtered by bookmarkTypeId, so two fragments with
                    // different ids list different quizzes.
                    val quizList = MyDB.getDb(requireActivity())?.bookmarkDao()
                            ?.fetchBookmarkedQuiz(bookmarkTypeId, true) as ArrayList<QuizModel>

                    activity.runOnUiThread {
                        if (view == null) return@runOnUiThread

                        if (quizList.isNotEmpty()) {
                            v.findViewById<RecyclerView>(ViewIds.rvBookmark).layoutManager = LinearLayoutManager(requireActivity())

                            quizAdapter = CurrentAffairsQuizAdapter(requireActivity(), quizList, true,
                                    {
                                        // The quiz's stored state string picks the action; a state
                                        // that matches none of the three branches makes the tap do
                                        // nothing.
                                        val clickedAt = quizList[it]
                                        when {
                                            clickedAt.quizState == "quiz_state_finished" -> {
                                                // Analysis of a finished quiz needs the network, so
                                                // offline it only shows a short toast.
                                                if (ConnectionDetector.isConnectingToInternet(activity)) {
                                                    Navigations.goToQuizAnalysisActivity(activity, clickedAt.quizId,
                                                            clickedAt.quizTestId, clickedAt.quizSlug)
                                                } else {
                                                    Toast.makeText(activity, getString(R.string.error_internet_connection),
                                                            Toast.LENGTH_SHORT).show()
                                                }
                                            }

                                            clickedAt.quizState == "quiz_state_not_start" -> {
                                                // A quiz not yet started always goes through
                                                // loadQuizQuestions, which makes its own connection
                                                // check and shows the info dialog when offline.
                                                loadQuizQuestions(quizList[it].quizSlug)
                                            }

                                            clickedAt.quizState == "quiz_state_paused" -> {
                                                // A paused quiz reloads its questions when online;
                                                // offline it dismisses any progress dialog and opens
                                                // the question screen directly, passing quizTime for
                                                // both time arguments.
                                                if (ConnectionDetector.isConnectingToInternet(activity)) {
                                                    loadQuizQuestions(clickedAt.quizSlug)
                                                } else {
                                                    MyApplication.dialogStop()
                                                    Navigations.goToQuizQuestionActivity(activity, clickedAt.quizId, clickedAt.quizSlug,
                                                            clickedAt.quizTime, false, clickedAt.quizTime)
                                                }

                                            }
                                        }
                                    }, {
                                // Same removal pattern as the other types, using the quiz-specific
                                // removal and placeholder.
                                activity.removeQuizBookmark(quizList[it])
                                quizList.removeAt(it)
                                quizAdapter.notifyDataSetChanged()
                                if (quizList.isEmpty()) {
                                    requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                                    requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.quiz_placeholder)
                                    requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                            getString(R.string.error_no_quiz_bookmark)
                                }
                            }, {
                            })
                            requireView().findViewById<RecyclerView>(ViewIds.rvBookmark).adapter = quizAdapter
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility =
                                    View.GONE

                        } else {
                            // No bookmarked quizzes for this type id: shows the quiz placeholder
                            // and its message.
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.quiz_placeholder)
                            requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                    getString(R.string.error_no_quiz_bookmark)

                        }

                    }

                }
            }
        }

        // The ViewModel outlives the view, so without this check each rebuilt view would add
        // another BookmarkQuizObserver and the success would be handled more than once.
        if (!quizViewModel.quizQuestionsResponseSuccess.hasObservers()) {
            quizViewModel.quizQuestionsResponseSuccess
                    .observe(this, BookmarkQuizObserver(this))
        }

        // Failures go to a single shared observer instance, registered with this fragment as its
        // lifecycle owner.
        quizViewModel.quizQuestionsResponseFailure
                .observe(this, DialogStopObserver.instance)

        return v
    }


    /**
     * Unlike the other types, "current affairs" quizzes are reloaded from the database on every
     * resume, so changes made on a screen opened from this list are shown on return.
     */
    override fun onResume() {
        super.onResume()

        when (bookmarkTypeName) {
            "current affairs" -> {
                doAsync {

                    // Same query as the "Quiz" branch, with the same type-id filter.
                    val quizList = MyDB.getDb(requireActivity())?.bookmarkDao()
                            ?.fetchBookmarkedQuiz(bookmarkTypeId, true) as ArrayList<QuizModel>

                    activity.runOnUiThread {
                        // Guards against the view having been destroyed between posting the query
                        // and getting its result.
                        if (view == null) return@runOnUiThread

                        if (quizList.isNotEmpty()) {
                            // Each resume makes a new layout manager and a new adapter over a
                            // fresh list, replacing the ones from the previous resume.
                            v.findViewById<RecyclerView>(ViewIds.rvBookmark).layoutManager = LinearLayoutManager(requireActivity())

                            quizAdapter = CurrentAffairsQuizAdapter(requireActivity(), quizList, true,
                                    {

                                        // Same state dispatch as the "Quiz" branch: finished opens
                                        // the analysis when online, not started loads the
                                        // questions, paused loads them when online or opens the
                                        // question screen offline.
                                        val clickedAt = quizList[it]
                                        when {
                                            clickedAt.quizState == "quiz_state_finished" -> {
                                                if (ConnectionDetector.isConnectingToInternet(activity)) {
                                                    Navigations.goToQuizAnalysisActivity(activity, clickedAt.quizId,
                                                            clickedAt.quizTestId, clickedAt.quizSlug)
                                                } else {
                                                    Toast.makeText(activity, getString(R.string.error_internet_connection),
                                                            Toast.LENGTH_SHORT).show()
                                                }

                                            }

                                            clickedAt.quizState == "quiz_state_not_start" -> {
                                                loadQuizQuestions(quizList[it].quizSlug)
                                            }

                                            clickedAt.quizState == "quiz_state_paused" -> {
                                                if (ConnectionDetector.isConnectingToInternet(activity)) {
                                                    loadQuizQuestions(clickedAt.quizSlug)
                                                } else {
                                                    MyApplication.dialogStop()
                                                    Navigations.goToQuizQuestionActivity(activity, clickedAt.quizId, clickedAt.quizSlug,
                                                            clickedAt.quizTime, false, clickedAt.quizTime)
                                                }

                                            }
                                        }

                                    }, {
                                // Removes the stored bookmark, then updates this resume's list and
                                // adapter, and shows the empty state after the last removal.
                                activity.removeQuizBookmark(quizList[it])
                                quizList.removeAt(it)
                                quizAdapter.notifyDataSetChanged()
                                if (quizList.isEmpty()) {
                                    requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                                    requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.quiz_placeholder)
                                    requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                            getString(R.string.error_no_quiz_bookmark)
                                }
                            }, {
                            })
                            requireView().findViewById<RecyclerView>(ViewIds.rvBookmark).adapter = quizAdapter
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility =
                                    View.GONE

                        } else {
                            // No current-affairs quiz bookmarks for this type id: shows the quiz
                            // placeholder and its message.
                            requireView().findViewById<RelativeLayout>(ViewIds.relBookmarkNoDataLayout).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(ViewIds.imgBookmarkNoDataImage).setImageResource(R.drawable.quiz_placeholder)
                            requireView().findViewById<AppCompatTextView>(ViewIds.txtBookmarkNoDataTextView).text =
                                    getString(R.string.error_no_quiz_bookmark)

                        }

                    }

                }

            }
        }

    }

    /**
     * Fire-and-forget: the questions arrive through the quizQuestionsResponseSuccess or
     * quizQuestionsResponseFailure LiveData observed in onCreateView, not as a return value.
     */
    fun loadQuizQuestions(quizSlug: String) {
        // Checks the connection before showing the progress dialog, so no dialog is left open when
        // offline.
        if (!ConnectionDetector.isConnectingToInternet(activity)) {
            DialogInfo.showInternetErrorDialog(activity)
            return
        }

        // Shows the wait dialog before the request starts; the dialog is not dismissed in this
        // method.
        MyApplication.dialogStart(activity, getString(R.string.please_wait))
        // The subscription is added to disposables so that onDestroyView can cancel it.
        quizViewModel.getQuizQuestions(disposables, activity, quizSlug)
    }


    override fun onDestroyView() {
        // clear() disposes the running requests but keeps the container usable, so a rebuilt view
        // can add new ones; it runs before the superclass tears the view down.
        disposables.clear()
        super.onDestroyView()
    }


}
