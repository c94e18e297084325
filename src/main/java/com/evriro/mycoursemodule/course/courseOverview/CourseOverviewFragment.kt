/*
 * Shows the overview of one course. The factory stores the course in the fragment's arguments, and
 * onCreateView inflates the layout through data binding. Once the view exists, onViewCreated reads
 * the course back, binds it, and shows or hides the course image from a flag on the hosting
 * activity. The host must be a CourseDetailActivity, because onViewCreated casts the activity
 * without checking.
 */
package com.evriro.mycoursemodule.course.courseOverview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.databinding.FragmentCourseOverviewNewBinding

class CourseOverviewFragment : Fragment() {
    private lateinit var binding: FragmentCourseOverviewNewBinding
    private var model: CourseModel? = null
    lateinit var courseActivity: CourseDetailActivity

    companion object {
        /**
         * The course may be null; the "Course" key then holds null and the layout is bound with a
         * null model.
         */
        fun newInstance(course: CourseModel?): Fragment {
            return CourseOverviewFragment().apply {
                arguments = bundleOf("Course" to course)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_course_overview_new,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData expressions in the layout observe this
        // fragment's lifecycle.
        binding.lifecycleOwner = this@CourseOverviewFragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = arguments?.getParcelable("Course")
        binding.model = model
        // Applies the bound model immediately instead of on the next frame, so the views are
        // filled before the image visibility is set below.
        binding.executePendingBindings()
        // The cast throws a ClassCastException if any other activity hosts this fragment.
        courseActivity = activity as CourseDetailActivity
        binding.courseImg.visibility =
            if (courseActivity.isFromBatch) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
