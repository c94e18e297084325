/*
 * Shows the user's purchased courses in a list, with a shimmer placeholder while the list loads.
 * onCreate inflates the data-bound layout, sets up the toolbar, gets the view model, attaches an
 * adapter that opens a course's detail screen on click, registers observers for the course list
 * and errors, and then starts the first request. apiCallMyCourseList is the single entry point for
 * loading: the first load, network-error retries and resume refreshes all go through it.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.databinding.ActivityMyCoursesPurchasedListingBinding
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.goToCourseDetailTabbedScreen
import com.evriro.mycoursemodule.utils.showNetworkError
import app.course.listing.handlers.PurchasedCoursesErrorObserver
import app.course.listing.handlers.PurchasedCoursesObserver
import timber.log.Timber

class MyCoursesPurchasedListingActivity : AppCompatActivity() {

    lateinit var binding: ActivityMyCoursesPurchasedListingBinding
    lateinit var viewModelFactory: CourseListingViewModelFactory
    lateinit var viewModel: CourseListingViewModel
    /**
     * Nullable so that onCreate creates and attaches it only when none exists yet.
     */
    var courseListAdapter: CourseListingAdapter? = null

    // Keeps the requested uiMode while taking the rest of the configuration from the base context
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        // setTo overwrites every field, uiMode included, so it must be read first or the requested
        // mode would be lost.
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_my_courses_purchased_listing
        )
        // Lets LiveData-bound expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbarMyCourses)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar?.title = getString(R.string.my_courses)

        viewModelFactory = CourseListingViewModelFactory(this.application)
        // ViewModelProvider keeps the same instance across configuration changes, so loaded data
        // survives rotation.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(CourseListingViewModel::class.java)

        if (courseListAdapter == null) {
            courseListAdapter = CourseListingAdapter { course ->
                Timber.i("CourseClicked: $course")
                goToCourseDetailTabbedScreen(
                    course = course
                )
            }
            binding.rvMyCourses.adapter = courseListAdapter
        }

        //Observe Courses
        viewModel.courses.observe(this, PurchasedCoursesObserver<Any>(this))
        //Observe Error
        viewModel.errorMessage.observe(this, PurchasedCoursesErrorObserver(this))

        // Runs after both observers are registered, so the response and any error reach them.
        apiCallMyCourseList()
    }

    fun apiCallMyCourseList() {
        if (unnamed.isNetConnected(this@MyCoursesPurchasedListingActivity)) {
            // Guards against being reached through a retry callback before onCreate has assigned
            // the view model, which would otherwise throw.
            if (::viewModel.isInitialized) {
                Timber.e("API Call Started -> My Courses Listing")
                // The shimmer stays visible until hideLoading is called.
                binding.shimmerViewMyCourses.visibility = View.VISIBLE
                binding.shimmerViewMyCourses.startShimmer()
                viewModel.apiCallMyPurchasedCourses()
            }

        } else {
            // The retry calls this same method, so connectivity is checked again on each tap and
            // the error can reappear.
            showNetworkError(
                findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError),
                onClickRetry = { apiCallMyCourseList() }
            )
        }
    }

    fun hideLoading() {
        binding.shimmerViewMyCourses.stopShimmer()
        binding.shimmerViewMyCourses.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Makes the toolbar's up arrow behave like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (RefreshFlags.isCourseListingRefreshApiCallRequired) {
            // Cleared before the request, so each time the flag is set it triggers exactly one
            // refresh.
            RefreshFlags.isCourseListingRefreshApiCallRequired = false
            apiCallMyCourseList()
        }
    }
}
