/*
 * Shows the course listing screen and loads its data through CourseListingViewModel. onCreateView
 * inflates the data-binding layout and builds the view model from a factory given the application.
 * onViewCreated then attaches the adapter, observes the view model's courses and errorMessage
 * through observer classes that receive this fragment, and starts a load. apiCallCourseList clears
 * the error and empty-state views, and then either shows the shimmer and requests the list or
 * shows a network error whose retry calls it again. hideLoading stops and hides the shimmer that
 * the load started.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.course.listing.handlers.ChangeTabClickListener
import app.course.listing.handlers.CourseListErrorObserver
import app.course.listing.handlers.CourseListObserver
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.databinding.FragmentCourseListingBinding
import com.evriro.mycoursemodule.utils.goToCourseDetailTabbedScreen
import com.evriro.mycoursemodule.utils.showNetworkError
import kotlinx.android.synthetic.main.fragment_course_listing.*
import timber.log.Timber
import unnamed.isNetConnected

class CourseListingFragment : Fragment() {

    lateinit var binding: FragmentCourseListingBinding
    private lateinit var viewModel: CourseListingViewModel
    private lateinit var viewModelFactory: CourseListingViewModelFactory

    var courseListAdapter: CourseListingAdapter? = null

    /**
     * Runs only while attached to an activity and while the view model is initialized. When
     * offline, the retry callback re-enters this method, so every retry checks connectivity again
     * and clears the error view before trying.
     */
    fun apiCallCourseList() {

        rootLayoutNetworkError.visibility = View.GONE
        binding.noVideoCoursesLayout.visibility = View.GONE

        activity?.let {
            if (it.isNetConnected()) {
                if (::viewModel.isInitialized) {
                    Timber.e("API Call Started -> Course Listing")
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.shimmerView.startShimmer()
                    viewModel.apiCallCourseListing(
                        CourseModule.categorySlug,
                        CourseModule.categoryId
                    )
                }
            } else {
                showNetworkError(rootLayoutNetworkError) {
                    apiCallCourseList()
                }
            }
        }
    }

    /**
     * Undoes the shimmer start in apiCallCourseList, so it belongs on both the result path and the
     * error path.
     */
    fun hideLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_course_listing,
            container,
            false
        )
        binding.lifecycleOwner = this
        // With no attached activity, the factory and view model are never assigned, and viewModel
        // stays uninitialized. ViewModelProvider scoped to this fragment returns the same instance
        // across configuration changes.
        activity?.let {
            viewModelFactory = CourseListingViewModelFactory(application = it.application)
            viewModel = ViewModelProvider(this, viewModelFactory)[CourseListingViewModel::class.java]
            binding.viewModel = viewModel
        }

        binding.testSeriesBtn.setOnClickListener(ChangeTabClickListener.INSTANCE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, so the adapter is created once and
        // reattached to each new RecyclerView. Its click callback logs the item and opens the
        // detail screen for it.
        if (courseListAdapter == null) {
            courseListAdapter = CourseListingAdapter {
                Timber.i("CourseClicked: $it")
                activity?.goToCourseDetailTabbedScreen(it)
            }
        }

        binding.rvCourses.apply {
            adapter = courseListAdapter
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next onViewCreated.
        viewModel.courses.observe(viewLifecycleOwner, CourseListObserver(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, CourseListErrorObserver(this))

        apiCallCourseList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
