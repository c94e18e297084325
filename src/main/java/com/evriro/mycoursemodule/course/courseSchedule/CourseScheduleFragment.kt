/*
 * Shows the chapter list for one course. The fragment reads the course and a batch flag from its
 * arguments, binds the course to the layout and asks its view model to load chapters by the course
 * slug. The view model is created in onCreateView, and onViewCreated depends on it. Chapter
 * results and error text come back through LiveData observed for the view's lifetime. Tapping a
 * chapter stores its position in CourseApplication and opens that chapter's topics screen.
 * newInstance writes the same argument keys that onViewCreated reads.
 */
package com.evriro.mycoursemodule.course.courseSchedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.observers.schedule.ChaptersObserver
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.databinding.FragmentCourseScheduleNewBinding
import com.evriro.mycoursemodule.utils.goToChapterTopicsListingScreen
import timber.log.Timber

class CourseScheduleFragment : Fragment() {
    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    lateinit var binding: FragmentCourseScheduleNewBinding

    /**
     * Assigned only when an activity is present. onViewCreated observes it without a check, so the
     * fragment must be attached when its view is created.
     */
    private lateinit var viewModel: CourseScheduleViewModel
    private lateinit var viewModelFactory: CourseScheduleViewModelFactory
    /**
     * Kept on the fragment rather than the view, so a rebuilt view reuses the same adapter and its
     * click handlers.
     */
    var chapterListAdapter: CourseScheduleChapterListingAdapter? = null
    private var fromBatch: Boolean = false

    private var courseModel: CourseModel? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_course_schedule_new, container, false
        )
        //pass lifecycleowner
        binding.lifecycleOwner = this

        // handle viewmodel by viewmodelfactory.
        activity?.let {
            // The factory gets the Application rather than the activity, so the view model holds
            // no reference to a short-lived screen.
            viewModelFactory = CourseScheduleViewModelFactory(it.application)
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(CourseScheduleViewModel::class.java)
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in newInstance. The !! requires arguments to
        // exist, which newInstance ensures.
        courseModel = arguments?.getParcelable("Course")
        fromBatch = arguments?.getBoolean(
            "is_from_batch",
            false
        )!!
        binding.model = courseModel
        // Pushes the course into the views now rather than on the next frame.
        binding.executePendingBindings()

        // Sets the course in shared application state, which other screens can read.
        CourseApplication.modelCourse = courseModel
        // Built only once per fragment instance. The click handler reads fromBatch and the
        // adapter's chapters at click time, not when the handler is built.
        if (chapterListAdapter == null) {
            chapterListAdapter = CourseScheduleChapterListingAdapter(
                {
                },
                { chapterPosition ->
                    CourseApplication.currentChapterPos = chapterPosition
                    courseModel?.isFromBatch = fromBatch
                    val selectedChapter = chapterListAdapter?.chapters?.get(chapterPosition)
                    activity?.let { context ->
                        selectedChapter?.let { chapter ->
                            context.goToChapterTopicsListingScreen(
                                chapter,
                                courseModel, CourseDetailActivity.totalPayablePrice
                            )
                        }
                    }
                },
                fromBatch
            )
        }
        // Reattached on every view creation, because the RecyclerView is new each time.
        binding.rvCourseChapterList.adapter = chapterListAdapter


        // Each delivery replaces the whole list and keeps it for the next-chapter button. Tying it
        // to viewLifecycleOwner stops updates once the view is gone.
        viewModel.chapters.observe(viewLifecycleOwner, ChaptersObserver<Any>(this))

        // Errors are only logged, so a failed load leaves the list as it was.
        viewModel.errorMessage.observe(viewLifecycleOwner,
            Observer { message -> Timber.e(message) }
        )

        // Runs on every view creation, so returning to this screen reloads the chapters.
        apiCallCourseScheduleChaptersList()
    }

    fun apiCallCourseScheduleChaptersList() {
        // the view model is only set up when the fragment was attached to an activity
        if (this::viewModel.isInitialized) {
            // A null course or slug is sent as an empty string.
            viewModel.apiCallCourseScheduleChaptersList(courseModel?.courseSlug.orEmpty())
        }
    }

    companion object {
        /**
         * Accepts a null course, which then reaches the binding and the request as null.
         */
        fun newInstance(course: CourseModel?, isFromBatch: Boolean): Fragment {
            val args = bundleOf(
                "Course" to course,
                "is_from_batch" to isFromBatch
            )
            val fragment = CourseScheduleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
