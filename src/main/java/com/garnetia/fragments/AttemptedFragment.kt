/*
 * Shows a paged list of attempted live tests. onViewCreated resets the paging state, asks
 * PackagesViewModel for page 1, registers observers and builds the adapter. Each new JSON response
 * is parsed with Gson and appended to the shared list, and the adapter's load-more callback asks
 * for the next page, while page, lastPage and isLoading allow only one request at a time. A
 * failure response replaces the list with an empty-state layout. The download callback checks
 * storage permissions with Dexter, then queues a PDF through DownloadManager.
 */
package com.garnetia.fragments

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.adapters.LiveTestAttemptedAdapter
import com.garnetia.models.LiveTestModel
import com.garnetia.models.PackageLiveTest
import com.garnetia.models.UserModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.PackagesViewModel
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_attempted.*

class AttemptedFragment : Fragment() {

    private lateinit var packagesViewModel: PackagesViewModel
    // page is the last page requested, starting at 1. lastPage comes from each response's
    // _data.last_page and stays 0 until the first response arrives, so no further page is
    // requested before then.
    var page = 1
    var lastPage = 0
    // True while a next-page request is in flight. Both the success observer and the failure
    // observer clear it.
    var isLoading = false
    var adapterLiveTestAttempted: LiveTestAttemptedAdapter? = null
    val compositeDisposable = CompositeDisposable()
    // The adapter holds this same list by reference, so rows appear by appending here and then
    // calling notifyDataSetChanged.
    var list = ArrayList<PackageLiveTest>()
    private var lastResponse: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_attempted, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packagesViewModel = ViewModelProvider(this).get(PackagesViewModel::class.java)


        // The fragment instance, with its list and page, can outlive a destroyed view, so these
        // are reset each time a view is created.
        list.clear()
        page = 1
        isLoading = false
        // A value the view model already holds is from before this view; only new responses count.
        lastResponse = packagesViewModel.getLiveTestAttemptedResponse().value
        // Page 1 is requested before the observers are registered, and its result is handled
        // whenever the LiveData delivers it.
        activity?.let { packagesViewModel.fetchAttemptedTest(compositeDisposable, 0, it, page) }

        keepObserving()
        setAttemptedAdapter()
    }

    fun setAttemptedAdapter() {

        adapterLiveTestAttempted = activity?.let {
            // The first callback opens login or the analysis screen, the second requests the next
            // page, and the third starts a PDF download.
            LiveTestAttemptedAdapter(it, list, {
                // Without a stored user and mobile number the user has to log in first
                if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) == "null" || SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).isEmpty()) {
                    Navigations.goToLogin(activity!!, true, false)
                } else {
                    // The analysis screen is opened with the first paper's id only.
                    activity?.let { activity ->
                        Navigations.goToAnalysisScreen(activity,
                                it.mockTest.id, it.papers[0].id, it.id, "", it.categoryId, it.slug)
                    }
                }
            }, {
                // For example, with lastPage 3 and page 2, one call sets page to 3 and isLoading
                // to true. Later calls do nothing until a response clears isLoading, and none go
                // past page 3.
                if (page < lastPage && !isLoading) {
                    page += 1
                    isLoading = true
                    activity?.let { packagesViewModel.fetchAttemptedTest(compositeDisposable, 0, it, page) }
                }
            }, {
                checkPermissionDownloadFile(it)
            })
        }

        rvLiveTestAttempted.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvLiveTestAttempted.adapter = adapterLiveTestAttempted

    }

    fun keepObserving() {
        packagesViewModel.getLiveTestAttemptedResponse().observe(viewLifecycleOwner, {
            // The check compares identity with ===, so a LiveData value delivered again, as
            // happens after re-observing, is not appended twice.
            if (it === lastResponse) return@observe
            lastResponse = it

            // lastPage is read from the raw JSON. The whole object is then turned back into text
            // with toString and mapped to LiveTestModel.
            lastPage = it.getJSONObject("_data").getInt("last_page")
            isLoading = false

            val gson = GsonBuilder().create()

            val liveTestModel = gson.fromJson(it.toString(), LiveTestModel::class.java)
            // Pages are appended and never replaced, so the list grows in the order the pages were
            // requested.
            list.addAll(liveTestModel?.data?.packageData!!)
            adapterLiveTestAttempted?.notifyDataSetChanged()

        })

        packagesViewModel.getAttemptedResFailed().observe(viewLifecycleOwner, {
            isLoading = false
            // Only a non-empty failure value switches to the empty-state layout. Rows already
            // loaded stay in the list, but the RecyclerView is hidden.
            if (it != null && it.isNotEmpty()) {
                noAttemptedTestSeriesLayout.visibility = View.VISIBLE
                rvLiveTestAttempted.visibility = View.GONE
            }
        })
    }

    fun checkPermissionDownloadFile(liveTestModel: PackageLiveTest) {
        Dexter.withActivity(activity)
                .withPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                        // Continuing lets the system permission dialog appear without a custom
                        // rationale.
                        token?.continuePermissionRequest()
                    }

                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report != null) {
                            // If either permission is denied, nothing happens and no message is
                            // shown.
                            if (report.areAllPermissionsGranted()) {
                                // The query carries the mock test's package id, the first paper's
                                // id and the user id stored on the mock test.
                                val downloadUrl = StringBuilder("https://courses.example/api/version-2/mock-tests/stats-pdf?package_id=")
                                        .append(liveTestModel.mockTest.packageId)
                                        .append("&paper_id=${liveTestModel.papers[0].id}")
                                        .append("&user_id=${liveTestModel.mockTest.userId}").toString()
                                downloadFile(downloadUrl, liveTestModel)
                            }
                        }
                    }
                }).check()
    }

    fun downloadFile(url: String, liveTestModel: PackageLiveTest) {
        val downloadManager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)

        val request = DownloadManager.Request(uri)
        // The download may use Wi-Fi or mobile data, and its notification stays after it
        // completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(liveTestModel.name)
        request.setDescription("Downloading your PDF")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file is saved in the public Downloads folder as File_ followed by the test name as
        // given, then .pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, StringBuilder("File_").append(liveTestModel.name).append(".pdf").toString())
        request.setMimeType("application/pdf")

        // enqueue returns at once and the system service runs the download, so the toast only
        // reports that it started.
        downloadManager.enqueue(request)

        Toast.makeText(activity, getString(R.string.downloading_started), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // clear disposes pending subscriptions but keeps the container usable, so a later view of
        // this same fragment can add to it again.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
