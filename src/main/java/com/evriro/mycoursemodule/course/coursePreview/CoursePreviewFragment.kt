/*
 * Lists courses in a vertical RecyclerView. The factory stores the course list in the arguments,
 * and onViewCreated reads it back and gives it to a CourseListingAdapter. Tapping a row logs the
 * course and asks the hosting activity to open the tabbed course detail screen for it. The list
 * property is assigned only in onViewCreated, so reading it before then throws because it is
 * lateinit.
 */
package com.evriro.mycoursemodule.course.coursePreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseListing.CourseListingAdapter
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.utils.goToCourseDetailTabbedScreen
import kotlinx.android.synthetic.main.fragment_course_preview.*
import timber.log.Timber

class CoursePreviewFragment : Fragment() {
    lateinit var list: List<CourseModel>
    private lateinit var adapter: CourseListingAdapter

    companion object {

        fun newInstance(vcourses: List<CourseModel>?): Fragment {
            return CoursePreviewFragment().apply {
                arguments = bundleOf("CourseList" to vcourses)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_course_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the "CourseList" entry are absent, the result is null and the cast
        // to the non-null List type throws.
        list = arguments?.getParcelableArrayList<CourseModel>("CourseList") as List<CourseModel>
        coursePreviewRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = CourseListingAdapter { model ->

            Timber.i("CourseClicked: $model")
            // A tap is ignored when the fragment is no longer attached to an activity.
            activity?.let {
                it.goToCourseDetailTabbedScreen(model)
            }
        }
        // Assigning the adapter's list before attaching the adapter means the first layout pass
        // already has all rows.
        adapter.courses = list
        coursePreviewRv.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
