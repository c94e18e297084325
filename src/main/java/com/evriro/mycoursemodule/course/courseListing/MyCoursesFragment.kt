/*
 * Shows the user's purchased courses, batches and continue-preparation packages as three lists,
 * with a shimmer placeholder while loading and two buttons that switch tabs. onCreateView builds
 * the binding and view model, creates each adapter once, attaches them to their RecyclerViews, and
 * registers two observers that are given this fragment. It then starts the fetch.
 * apiCallMyCourseList shows the shimmer and asks the view model to load when online; otherwise it
 * shows a network error with a retry that calls the same method. onResume fetches again only when
 * a shared refresh flag is set.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.course.listing.handlers.MyCoursesEmptyObserver
import app.course.listing.handlers.MyCoursesObserver
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.databinding.FragmentMyCoursesBinding
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.goToCourseDetailTabbedScreen
import com.evriro.mycoursemodule.utils.showNetworkError
import timber.log.Timber
import unnamed.isNetConnected

class MyCoursesFragment : Fragment() {

    lateinit var binding: FragmentMyCoursesBinding
    private lateinit var viewModel: CourseListingViewModel

    var courseListAdapter: MyCoursesAdapter? = null
    var viewModelFactory: CourseListingViewModelFactory? = null
    var continuePreparationPackagesAdapter: ContinuePreparationPackagesAdapter? = null
    var myBatchAdapter: MyBatchesAdapter? = null

    /**
     * Must run after onCreateView has created all three adapters, because each visibility check
     * dereferences an adapter's list with a non-null assertion.
     */
    fun hideLoading() {
        binding.shimmerViewMyCourses.stopShimmer()
        binding.shimmerViewMyCourses.visibility = View.GONE
        binding.noCoursesLayout.visibility = View.GONE
        // A section is shown only when its adapter holds at least one item. For example, 0 courses
        // hides the courses row and 3 courses shows it.
        binding.myCoursesLayout.visibility =
            if ((courseListAdapter?.courses?.size!!) > 0) View.VISIBLE else View.GONE
        binding.testSeriesLayout.visibility =
            if (continuePreparationPackagesAdapter?.packages?.size!! > 0) View.VISIBLE else View.GONE
        binding.myBatchesLayout.visibility =
            if (myBatchAdapter?.batches?.size!! > 0) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing while online until onCreateView has set the view model, because of the
     * isInitialized guard.
     */
    fun apiCallMyCourseList() {

        if (activity?.isNetConnected()!!) {

            if (::viewModel.isInitialized) {
                Timber.e("API Call Started -> My Courses Listing")
                binding.shimmerViewMyCourses.visibility = View.VISIBLE
                binding.shimmerViewMyCourses.startShimmer()
                viewModel.apiCallMyPurchasedCourses()
            }

        } else {
            // Checks the current view first, because requireView throws when the fragment has no
            // view. The retry lambda re-enters this method, so it runs the same connectivity check
            // again.
            if (view?.findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError) != null) {
                showNetworkError(requireView().findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError)) {
                        apiCallMyCourseList()
                    }
            }
        }
    }

    fun clickListener() {
        binding.gotToCoursesBtn.setOnClickListener(GoToCoursesClickListener)
        binding.gotToTestSeriesBtn.setOnClickListener(GoToTestSeriesClickListener)
    }

    /**
     * Singleton listeners pass a fixed tab index to the module-wide changeTabListener. If no
     * listener is set, the safe call makes the click do nothing.
     */
    object GoToCoursesClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

            CourseModule.changeTabListener?.invoke(5)
        }
    }

    object GoToTestSeriesClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            CourseModule.changeTabListener?.invoke(4)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_courses, container, false)
        binding.lifecycleOwner = this

        // The factory needs the Application, so this asserts the fragment is attached to an
        // activity.
        viewModelFactory = CourseListingViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory!!).get(CourseListingViewModel::class.java)

        // The adapters are fragment fields and outlive the view. The null checks reuse an existing
        // adapter when the view is recreated, and only its RecyclerView wiring is redone.
        if (courseListAdapter == null) {
            // Opens course detail with fromLibrary set. isPackage and mainCatId are asserted
            // non-null, so the course item must carry a vcourse.
            courseListAdapter = MyCoursesAdapter(itemClick = { course ->

                activity?.apply {
                    goToCourseDetailTabbedScreen(
                        CourseModel(
                            courseTitle = course.getTitle,
                            courseSlug = course.vcourse?.slug,
                            isPackage = course.vcourse?.isPackage!!,
                            mainCategoryId = course.vcourse!!.mainCatId,
                        ), fromLibrary = true
                    )
                }
            })
        }
        binding.rvMyCourses.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvMyCourses.adapter = courseListAdapter

        if (myBatchAdapter == null) {
            // Batch items open the same detail screen with isFromBatch set, passing only the title
            // and slug.
            myBatchAdapter = MyBatchesAdapter(itemClick = { batch ->

                activity?.apply {
                    goToCourseDetailTabbedScreen(
                        CourseModel(
                            courseTitle = batch.getTitle,
                            courseSlug = batch.vcourse?.slug
                        ), isFromBatch = true
                    )
                }
            })
        }
        binding.rvMyBatches.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvMyBatches.adapter = myBatchAdapter

        if (continuePreparationPackagesAdapter == null) {

            // Missing slug and name are replaced with empty strings before they are forwarded to
            // the module-wide onContinuePrepClick callback.
            continuePreparationPackagesAdapter =
                ContinuePreparationPackagesAdapter(itemClick = {
                    CourseModule.onContinuePrepClick?.invoke(
                        it.packageX.slug ?: "",
                        it.packageId,
                        it.packageX.name ?: "",
                        it.packageX.trasactionCount,
                        it.packageX.mainCategoryId,
                    )
                })
        }
        binding.packagesRv.layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.packagesRv.adapter = continuePreparationPackagesAdapter


        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added fresh on each onCreateView.
        viewModel.mycourses.observe(viewLifecycleOwner, MyCoursesObserver<Any>(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, MyCoursesEmptyObserver(this))

        clickListener()
        // Runs after the observers and click listeners are in place, so the list and error results
        // have a receiver when the load starts.
        apiCallMyCourseList()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Clears the shared flag before fetching, so one request for a refresh causes exactly one
        // reload, not one on every resume.
        if (RefreshFlags.isMyCoursesRefreshRequired) {
            RefreshFlags.isMyCoursesRefreshRequired = false
            apiCallMyCourseList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
