/*
 * Shows a course's free demo topics in a list and sends a tapped topic to the screen for its type.
 * The course comes in as a parcelable argument set by newInstance and is bound to the layout. Its
 * slug is passed to the view model to load topics, and the view model's topics LiveData feeds the
 * adapter, whose callback reports the tapped row's position. The click handler reads that topic
 * back from the adapter and ignores expired meetings. If the course isn't purchased and the topic
 * isn't free, it shows a login or purchase prompt instead of opening the topic. The view model
 * must be created in onCreateView before onViewCreated observes it.
 */
package com.evriro.mycoursemodule.course.courseFreeDemo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.databinding.FragmentCourseFreeDemoNewBinding
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.extensionFunctions.getTopicsWithVideosAndPurchasedOnly
import com.evriro.mycoursemodule.utils.extensionFunctions.toArrayList
import com.evriro.mycoursemodule.utils.goToQuizActivity
import com.evriro.mycoursemodule.utils.goToQuizAnalysisActivity
import com.evriro.mycoursemodule.utils.goToTopicContentScreen
import com.evriro.mycoursemodule.utils.goToTopicPdfScreen
import com.evriro.mycoursemodule.utils.goToTopicVideoDetailScreen
import org.json.JSONObject
import timber.log.Timber
import us.zoom.sdk.ZoomSDK

class CourseFreeDemoFragment : Fragment() {

    private lateinit var binding: FragmentCourseFreeDemoNewBinding
    private lateinit var viewModel: CourseFreeDemoViewModel
    private lateinit var viewModelFactory: CourseFreeDemoViewModelFactory

    /**
     * Set from the "Course" argument in onViewCreated and stays null if that argument is absent.
     */
    private var course: CourseModel? = null
    /**
     * Kept in a field so that a later view, built after the fragment's view is recreated,
     * reattaches the same adapter and its loaded topics.
     */
    var topicListAdapter: CourseFreeDemoTopicListingAdapter? = null

    /**
     * Read only by the video branch as the source of the video topic list; when this is null, the
     * list passed on is null too.
     */
    var topicList: ArrayList<TopicModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_free_demo_new, container, false)

        // Lets the layout's bound values follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        // viewModel is set only inside this block, and onViewCreated needs it, so the fragment
        // must be attached to an activity when its view is created.
        activity?.let {
            viewModelFactory = CourseFreeDemoViewModelFactory(it.application)
            // Scoped to this fragment, so the same view model and its topics outlive configuration
            // changes.
            viewModel = ViewModelProvider(this, viewModelFactory)[CourseFreeDemoViewModel::class.java]
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The key must match the one newInstance writes.
        course = arguments?.getParcelable("Course")

        binding.model = course
        // Pushes the course values into the views now rather than on the next frame.
        binding.executePendingBindings()


        // Built only once; a recreated view reuses this adapter instead of making a new one.
        if (topicListAdapter == null) {
            topicListAdapter = CourseFreeDemoTopicListingAdapter { position ->

                val model = topicListAdapter?.topics?.get(position)


                Timber.d("TopicTitle -> ${model?.getTitle ?: ""}")
                Timber.d("TopicInfo -> Free: ${model?.isFree} & icCoursePurchased: ${CourseDetailActivity.isCoursePurchased}")
                // Expired meetings cannot be opened
                if (model?.topicType == "zoom meeting" && model.isMeetingExpired == true) {
                    // Returning from the lambda ends only this tap's handling.
                    return@CourseFreeDemoTopicListingAdapter
                }


                // A topic opens only if the course is purchased or the topic is marked free. A
                // null model counts as not free, so it gets a prompt when the course isn't
                // purchased.
                if (!CourseDetailActivity.isCoursePurchased && model?.isFree != true) {
                    if (CourseModule.isUserLoggedIn) {
                        DialogInfo.showPurchaseCoursePromptDialog(activity) {

                        }
                    } else {
                        DialogInfo.showLoginPromptDialog(activity)
                    }
                    return@CourseFreeDemoTopicListingAdapter
                }
                when (model?.topicType) {
                    "content" -> {
                        activity?.let {
                            // The target screen receives the full topic list plus the tapped
                            // index, not just the one topic.
                            val allTopics = topicListAdapter?.topics!!.toArrayList()
                            it.goToTopicContentScreen(allTopics, position)
                        }

                    }

                    "assignment" -> {
                        activity?.let {
                            val allTopics = topicListAdapter?.topics!!.toArrayList()
                            it.goToTopicPdfScreen(allTopics, position)
                        }

                    }

                    "video" -> {
                        activity?.let {
                            val allTopics = topicListAdapter?.topics!!.toArrayList()
                            // Video topics are filtered from topicList, not from the adapter's
                            // list.
                            val allVideoTopics = topicList?.getTopicsWithVideosAndPurchasedOnly()
                            it.goToTopicVideoDetailScreen(allTopics, position, allVideoTopics)
                        }


                    }

                    "quiz" -> {
                        // A quiz with no questions does nothing. questionCount must be non-null
                        // for a quiz topic, or this line throws.
                        if (model.questionCount!! > 0) {

                            // A topic with an existing vtopicTest opens its analysis instead of a
                            // new attempt. If that test has no id, neither screen opens.
                            if (model.vtopicTest != null) {
                                if (model.vtopicTest?.id != null) {
                                    activity?.goToQuizAnalysisActivity(
                                        model.vtopicTest?.id?.toInt()
                                            ?: 0, model
                                    )
                                }
                            } else {
                                activity?.goToQuizActivity(model, false, 0)
                            }

                        }
                    }

                    "zoom meeting" -> {
                        // When zoomMeetingStatus is false, the meeting can't be joined yet and the
                        // not-started dialog below is shown.
                        if (model.zoomMeetingStatus) {

                            if (!CourseModule.isUserLoggedIn) {

                                DialogInfo.showGeneralErrorDialogWithoutTitle(
                                    activity,
                                    getString(R.string.please_login_to_attend_meeting)
                                ) {}

                            } else {
                                val zoomSDK = ZoomSDK.getInstance()
                                // Joining needs the Zoom SDK to be initialized; otherwise the user
                                // only sees a short toast.
                                if (zoomSDK.isInitialized) {

                                    // The JSON can be a real null or the literal text "null";
                                    // either one skips joining without any message.
                                    if (model.zoomMeetingJson != null && model.zoomMeetingJson != "null") {
                                        // Only the password comes from this JSON; the meeting id
                                        // comes from zoomMeetingId.
                                        val jsonObject = JSONObject(model.zoomMeetingJson!!)
                                        activity?.apply {
                                            CourseApplication.joinMeeting(
                                                this@apply,
                                                model.zoomMeetingId.toString(),
                                                jsonObject.optString("password")
                                            )
                                        }
                                    }

                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Zoom not initialized yet",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }


                            }


                        } else {
                            DialogInfo.showGeneralErrorDialogWithoutTitle(
                                activity,
                                getString(R.string.meeting_isnt_started_yet)
                            ) {}
                        }
                    }

                }


            }
        }
        binding.rvFreeDemoList.adapter = topicListAdapter

        // Each new list replaces the adapter's topics, and the adapter's setter redraws every row.
        viewModel.topics.observe(viewLifecycleOwner, Observer { topics ->
            topicListAdapter?.topics = topics
        })
        // Load errors are only logged, never shown to the user.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            Timber.e(message.toString())
        })
        // Starts the topic load for this course, falling back to an empty slug when course is
        // null.
        viewModel.apiCallFreeDemoTopicsList(course?.courseSlug ?: "")

    }


    companion object {
        /**
         * Stores the course under the "Course" key that onViewCreated reads back with
         * getParcelable.
         */
        fun newInstance(course: CourseModel?): Fragment = CourseFreeDemoFragment().apply {
            arguments = bundleOf("Course" to course)
        }
    }
}
