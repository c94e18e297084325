/*
 * Shows a tab with a paged list of test packages, a horizontal strip of free mock tests and weekly
 * performance figures for the selected sub-category. onCreateView builds the package adapter,
 * registers every LiveData observer through keepObserving, loads packages stored in the local
 * database on a background thread, then requests performance data and the first page of packages.
 * The observers fill packageArrayList, which the adapter holds by reference, and showHideData
 * chooses between the data layout and the empty layout. Tapping a free mock test stores that
 * paper's fields, requests the test through MockTestViewModel, and the jsonMockTest observer then
 * opens the instructions screen with those stored fields.
 */
package com.garnetia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragments.listeners.ChangeTabClickListener
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.HomeActivity
import com.garnetia.adapters.FreeMockTestAdapter
import com.garnetia.adapters.PackagesAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.CompleteProfileDialog
import com.garnetia.models.MyPerformance
import com.garnetia.models.MyPerformanceModel
import com.garnetia.models.PackagesModel
import com.garnetia.models.PaperX
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.MockTestViewModel
import com.garnetia.viewmodels.PackagesViewModel
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import kotlin.math.roundToInt
import org.jetbrains.anko.doAsync

class PackagesFragment : Fragment() {
    lateinit var layoutManager: LinearLayoutManager
    var packageAdapter: PackagesAdapter? = null
    lateinit var packagesViewModel: PackagesViewModel
    private lateinit var mockTestViewModel: MockTestViewModel
    /**
     * Filled by the lastPageNumber observer; the adapter's paging callback requests another page
     * only while page is below this value.
     */
    var lastPage = 0
    /**
     * True from the start of getPackages until the success or failure observer runs. It blocks
     * overlapping page requests and tells the database loader that network data has not arrived
     * yet.
     */
    var isLoading: Boolean = false
    lateinit var rootView: View
    /**
     * Starts false, so the empty layout cannot appear until a performance request has failed.
     */
    var isMyPerformanceDataNotLoaded = false

    /**
     * These fields are written by a free mock test tap and read later by getMocktest and the
     * jsonMockTest observer, so they must be set before the request is made.
     */
    private var paperId = 0
    lateinit var description: String
    private lateinit var descriptionHindi: String
    private var paperName = ""
    var packageSlug = ""
    var packageId = 0
    var categorySlug = ""

    lateinit var homeActivity: HomeActivity
    private val compositeDisposable = CompositeDisposable()

     /**
      * The adapter receives this same list instance, so every update mutates it in place with
      * clear and addAll and then notifies the adapter; reassigning it would detach the adapter.
      */
     var packageArrayList: ArrayList<PackagesModel> = ArrayList()
    /**
     * One-based page number of the most recent package request.
     */
    var page = 1

    /**
     * The blocking dialog opened here is closed by the jsonMockTest observer once the test
     * arrives.
     */
    private fun getMocktest() {
        activity?.let { MyApplication.dialogStart(it, getString(R.string.please_wait)) }
        activity?.let {
            mockTestViewModel.getMockTest(
                compositeDisposable,
                packageSlug,
                paperId,
                packageId,
                it
            )
        }
    }

    /**
     * Uses a horizontal layout; the click callback receives the tapped position in list.
     */
    private fun setFreeMockTestAdapter(list: List<PaperX>) {
        requireView().findViewById<LinearLayout>(R.id.freeMockTestLayout).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.freeMockTestRv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.freeMockTestRv).adapter =
            FreeMockTestAdapter(requireActivity(), list, {
                // A stored mobile number that is empty or the literal text "null" counts as not
                // logged in, so the user is sent to login instead.
                if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) == "null" || SharePref.getSharePreferenceStringValue(
                        UserModel.KEY_MOBILE_NUMBER
                    ).isEmpty()
                ) {
                    activity?.let { Navigations.goToLogin(it, true, false) }
                } else {
                    // The paper's package slug and id come from the first entry of its packageX
                    // list.
                    packageSlug = list[it].packageX[0].slug
                    packageId = list[it].packageX[0].id
                    paperId = list[it].id
                    paperName = list[it].name
                    categorySlug = list[it].category.slug
                    descriptionHindi = list[it].hindiDescription ?: ""
                    description = list[it].description ?: ""
                    // A missing name or a state id of 0 counts as an incomplete profile; the
                    // dialog's callback calls getMocktest, while a complete profile calls it
                    // directly.
                    if (SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME) == "null" || SharePref.getSharePreferenceStringValue(
                            UserModel.KEY_NAME
                        ).isEmpty() || SharePref.getSharedPreferenceIntValue(UserModel.KEY_STATE_ID) == 0
                    ) {
                        activity?.let {
                            var dialog =
                                CompleteProfileDialog(it, {
                                    getMocktest()
                                })
                            dialog.show(it.supportFragmentManager, "completeprofile")
                        }
                    } else {
                        getMocktest()
                    }
                }
            })
    }

    /**
     * Copies the server's totals as text and derives the three week-over-week differences shown
     * with arrows.
     */
    private fun setMyPerformanceData(mPerformaceData : MyPerformance){
        requireView().findViewById<LinearLayout>(R.id.myPerformanceLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.testAttemptedTv).text = mPerformaceData.totalTest
        requireView().findViewById<TextView>(R.id.correctQuesTv).text = mPerformaceData.correctQuestions
        requireView().findViewById<TextView>(R.id.avgAccuracyTv).text = mPerformaceData.averageAccuracy
        requireView().findViewById<TextView>(R.id.testsAttemptedTv).text =
            "${mPerformaceData.thisWeekTotalTest} tests"
        requireView().findViewById<TextView>(R.id.accuracyTv).text =
            "${mPerformaceData.thisWeekAccuracy}%"
        requireView().findViewById<TextView>(R.id.timeSpentTv).text =
            MyApplication.formatTimeFromSeconds(mPerformaceData.thisWeekTimeSpent.toDouble().roundToInt())

        // Difference in seconds, converted to whole minutes. 4500 s this week against 0 s last
        // week gives 4500 / 60 = "+75 Min". Integer division keeps the sign, so -900 gives "-15 Min".
        var timeSpentVariation = ((mPerformaceData.thisWeekTimeSpent.toDouble().roundToInt()) - mPerformaceData.lastWeekTimeSpent.toDouble().roundToInt()) / 60
        var timeSpentVariationInStr = if(timeSpentVariation >= 0){
            "+$timeSpentVariation Min"
        }else{
            "$timeSpentVariation Min"
        }
        requireView().findViewById<TextView>(R.id.timeSpentVariationTv).text = timeSpentVariationInStr

        // Counts arrive as strings and are parsed with toInt; this week "5" against last week "8"
        // gives "-3 Tests".
        var testAttemptedVariation = (mPerformaceData.thisWeekTotalTest.toInt()) - mPerformaceData.lastWeekTotalTest.toInt()
        var testAttemptedVariationStr = if(testAttemptedVariation >= 0){
            "+$testAttemptedVariation Tests"
        }else{
            "$testAttemptedVariation Tests"
        }
        requireView().findViewById<TextView>(R.id.testAttemptedVariationTv).text = testAttemptedVariationStr

        // Accuracy 72.5 against 70 gives 2.5, shown as "+2.5%"; the "#.##" pattern keeps at most
        // two decimals and drops trailing zeros, so 3.0 prints as "3".
        var accuracyVariation = (mPerformaceData.thisWeekAccuracy.toDouble() - mPerformaceData.lastWeekAccuracy.toDouble())
        var df =  DecimalFormat("#.##")
        var accuracyVariationInStr = if(accuracyVariation >= 0){
            "+${df.format(accuracyVariation)}%"
        }else{
            "${df.format(accuracyVariation)}%"
        }

        requireView().findViewById<TextView>(R.id.accuracyVariationTv).text = accuracyVariationInStr
        // Colour and arrow are chosen from the formatted text, so a zero difference, which gets a
        // leading "+", is shown green with the up arrow.
        updateVariationStyle(requireView().findViewById<TextView>(R.id.timeSpentVariationTv),timeSpentVariationInStr)
        updateVariationStyle(requireView().findViewById<TextView>(R.id.testAttemptedVariationTv),testAttemptedVariationStr)
        updateVariationStyle(requireView().findViewById<TextView>(R.id.accuracyVariationTv),accuracyVariationInStr)
    }

    /**
     * Called from observers, so the isAdded check skips the update when the fragment is no longer
     * attached.
     */
    private fun showHideData() {
        if (isAdded) {
            // The empty layout needs both an empty package list and a failed performance request;
            // if either has data, the data layout is shown.
            if (packageArrayList.size <= 0 && isMyPerformanceDataNotLoaded) {
                requireView().findViewById<LinearLayout>(R.id.packageNoDataLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.packageDataLayout).visibility =
                    View.GONE
                // The browse button shares one listener instance that switches tabs.
                requireView().findViewById<AppCompatTextView>(R.id.txtViewBrowseCourse).setOnClickListener(
                    ChangeTabClickListener.instance
                )

                requireView().findViewById<LinearLayout>(R.id.myPerformanceLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.freeMockTestLayout).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.packageNoDataLayout).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.packageDataLayout).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Green text with the up icon when the text contains "+", otherwise dark red with the down
     * icon.
     */
    fun updateVariationStyle(textView: TextView,variation : String){
        if(variation.contains("+")){
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.green_color))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_up,
                0,
                0,
                0
            )
        }else{
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_red_clr))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_down,
                0,
                0,
                0
            )
        }
    }

    /**
     * Passes cancellation of the pending package request to the view model.
     */
    fun cancelPackageReq() {
        packagesViewModel.cancelPackageResponse()
    }

    /**
     * When offline this returns without a request, so neither the performance observer nor the
     * failure observer runs and isMyPerformanceDataNotLoaded keeps its value.
     */
    fun getMyPerformace() {
        if(!ConnectionDetector.isConnectingToInternet(requireActivity())){
            return
        }

        packagesViewModel.fetchMyPerformance(compositeDisposable,requireActivity())
    }

    /**
     * The loading flag and inline progress bar are set before the connectivity check.
     */
    fun getPackages(categorySlug: String) {
        isLoading = true
        rootView.findViewById<ProgressBar>(R.id.pwPackages).visibility = View.VISIBLE
        if (!ConnectionDetector.isConnectingToInternet(requireActivity())) {
            return
        }
        // Only the first page gets the blocking dialog; later pages show just the inline progress
        // bar.
        if (page == 1) {
            activity?.let { MyApplication.dialogStart(it, "") }
        }

        packagesViewModel.fetchPackages(compositeDisposable, categorySlug, requireActivity(), page)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each detaches with the view; this must run
     * after both view models are created.
     */
    fun keepObserving() {
        packagesViewModel.getPackages().observe(viewLifecycleOwner, {
            MyApplication.dialogStop()
            isLoading = false
            rootView.findViewById<ProgressBar>(R.id.pwPackages).visibility = View.GONE
            // A first-page response replaces the list, including any rows loaded from the
            // database; later pages are appended.
            if(page == 1){
                packageArrayList.clear()
            }
            packageArrayList.addAll(it)
            packageAdapter?.notifyDataSetChanged()
            showHideData()
        })

        packagesViewModel.lastPageNumber.observe(viewLifecycleOwner, {
            lastPage = it
        })
        packagesViewModel.getFailure().observe(viewLifecycleOwner, {
            MyApplication.dialogStop()
            isLoading = false
            rootView.findViewById<ProgressBar>(R.id.pwPackages).visibility = View.GONE
            // A toast appears only for a non-empty message, but the loading state is cleared in
            // every case.
            if (it != null && it.isNotEmpty()) {
                Toast.makeText(homeActivity, it, Toast.LENGTH_SHORT).show()
            }
            showHideData()
        })
        packagesViewModel.isPackageFoundLocal()
                .observe(viewLifecycleOwner, Observer<Boolean> { })

        // The response is turned into a string and parsed again by Gson into MyPerformanceModel.
        packagesViewModel.myPerfromanceResponse.observe(viewLifecycleOwner, {
            val gson = Gson()
            val myPerformanceModel = gson.fromJson<MyPerformanceModel>(
                it.toString(),
                MyPerformanceModel::class.java
            )

            // With no free papers the strip is hidden instead of showing an empty list.
            if (myPerformanceModel.data.papers.isNotEmpty()) {
                setFreeMockTestAdapter(myPerformanceModel.data.papers)
            } else {
                requireView().findViewById<LinearLayout>(R.id.freeMockTestLayout).visibility =
                    View.GONE
            }
            setMyPerformanceData(myPerformanceModel.myPerformance)
            // Success clears the failure flag, so the empty layout cannot appear while performance
            // data is shown.
            isMyPerformanceDataNotLoaded = false
            showHideData()
        })

        packagesViewModel.myPerformanceResponseFailed.observe(viewLifecycleOwner, {
            isMyPerformanceDataNotLoaded = true
            showHideData()
        })

        // Stores the test payload in MyApplication.data for the next screen, then opens the
        // instructions screen using the paper fields saved by the tap and the sub-category slug
        // kept in shared preferences.
        mockTestViewModel.jsonMockTest.observe(viewLifecycleOwner, {
            MyApplication.dialogStop()
            MyApplication.data = it
            requireActivity().runOnUiThread {
                activity?.let {
                    Navigations.goToInstructions(
                        it, paperName, paperId, packageId, packageSlug,
                        SharePref.getSharePreferenceStringValue(
                            "LocalSelectedSubCatSlug"
                        ), description, descriptionHindi
                    )
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_test_packages, container, false)
        // Both view models are scoped to this fragment, one obtained through the older
        // ViewModelProviders API and one through ViewModelProvider.
        packagesViewModel = ViewModelProviders.of(this).get(PackagesViewModel::class.java)
        mockTestViewModel = ViewModelProvider(this).get(MockTestViewModel::class.java)

        layoutManager = LinearLayoutManager(activity)
        rootView.findViewById<RecyclerView>(R.id.rvTestPackages).layoutManager =
            layoutManager
        // The first callback opens the test papers screen for the tapped package. The second
        // advances page and requests it only while more pages exist and no load is running.
        packageAdapter = PackagesAdapter(
            requireActivity(),
            packageArrayList,
            {
                Navigations.goToTestpapersActivity(
                    requireActivity(),
                    "${packageArrayList[it].packageSlug}",
                    "${packageArrayList[it].subCategorySlug}",
                    packageArrayList[it].packageId,
                    packageArrayList[it].packageName,
                    packageArrayList[it].salePrice,
                    packageArrayList[it].transactionCount,
                    packageArrayList[it].subCategoryId,
                    packageArrayList[it],
                    packageArrayList[it].paperTypesJson
                )

            }, { pos: Int ->
                if (page < lastPage && !isLoading) {
                    page++
                    getPackages(homeActivity.selectedSubCategorySlug)
                }
            }
        )
        rootView.findViewById<RecyclerView>(R.id.rvTestPackages).adapter =
            packageAdapter

        // Observers are registered before the first requests are issued below.
        keepObserving()
        //acquire homeActivity
        //activity is the activity that is being attached
        homeActivity = activity as HomeActivity
        //AnkoAsync task
        doAsync {
            //fetch packages from database based on selected subCategory id
            val storedPackages =
                MyDB.getDb(homeActivity)?.packagesDao()?.getPackages(
                    homeActivity.selectedSubCategoryId
                ) as ArrayList<PackagesModel>
            //on UI thread, replace the list only if no network packages have arrived
            requireActivity().runOnUiThread {
                // Database rows are applied only while network data is still pending. If the first
                // page has already arrived, isLoading is false and the list is non-empty, so the
                // stored rows are ignored.
                if (isLoading || packageArrayList.isEmpty()) {
                    packageArrayList.clear()
                    packageArrayList.addAll(storedPackages)
                    packageAdapter?.notifyDataSetChanged()
                }
            }
        }

        // Performance and the first page of packages are requested in parallel; showHideData runs
        // after each one answers.
        getMyPerformace()
        getPackages(homeActivity.selectedSubCategorySlug)
        return rootView
    }


    /**
     * Requests again with the current page value, so if page is above 1 the response is appended
     * to the list rather than replacing it.
     */
    fun reloadData() {
        getMyPerformace()
        getPackages(homeActivity.selectedSubCategorySlug)
    }


    override fun onDestroyView() {
        // clear disposes pending requests so that none of them finishes after the view is gone,
        // and it leaves the container reusable if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }


}
