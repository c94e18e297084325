/*
 * A singleton holds the course module's shared settings and the callbacks the host app supplies:
 * media base paths, the access token, language, login state, payment gateway switches and listener
 * lambdas. The host assigns these fields and calls the init functions for preferences, the
 * downloader and logging. initializeOrRefreshCourseListing stores a category slug and returns a
 * new listing fragment. The two navigation lambdas check login state each time they run, then
 * either open a screen or hand the activity to onUserLoginClicked.
 */
package com.evriro.mycoursemodule

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.evriro.mycoursemodule.course.courseListing.CourseListingFragment
import com.evriro.mycoursemodule.utils.GetSetSharedPrefs
import com.evriro.mycoursemodule.utils.Language
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.goToMyPurchasedCoursesScreen
import com.evriro.mycoursemodule.utils.goToMyTransactionsScreen
import java.util.Date
import timber.log.Timber

//Initializing the Module
object CourseModule {

    //media paths
    var courseImagePath = ""
    var facultyImagePath = ""
    var courseVideoPath = ""
    var topicVideoPath = ""
    var topicPdfAssignmentPath = ""
    var coursePackagePath = ""

    /**
     * Captured once, when the object is first initialized; nothing here refreshes it later.
     */
    var currentDate = Date()

    var accessToken = ""

    //for current language selected
    var languageSelected = Language.EN

    var categoryId = ""//for category id

    //gateway variables
    var RAZORPAY_KEY_ID = ""
    var RAZORPAY_KEY_SECRET = ""
    var isRazorPay = false
    var isPaytmEnabled = false
    var isCCAvenueEnabled = false

    var screenshotEnabled = false
    var packageName = ""

    var isUserLoggedIn = false

    var categorySlug = ""

    //complete profile dialog variables
    var completeProfileListener: (() -> Unit)? = null
    var changeTabListener: ((tabId: Int) -> Unit)? = null
    /**
     * Reading this before the host assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var completeProfileDialog: DialogFragment

    //report error
    var openReportListener: ((context: Context) -> Unit)? = null
    var submitReportListener: ((moduleId: Int, message: String) -> Unit)? = null

    //talk to us
    var openTalkToUs: ((activity: Activity, slug: String, moduleId: Int) -> Unit)? = null

    //payment call backs
    var buyPackage: ((packageId: Int, context: Context, coordinatorLayout: Double, admissionFee: Double) -> Unit)? =
        null
    var packageBuyedSuccess: (() -> Unit)? = null

    /**
     * The default does nothing, so logged-out users tapping the navigation entries see no effect
     * until the host replaces it.
     */
    var onUserLoginClicked: (Activity) -> Unit = { _ -> }
    var onContinuePrepClick: ((id: String, type: Int, slug: String, exam_id: Int, lang_id: Int) -> Unit)? =
        null

    fun initCourseModuleSharedPrefs(context: Context) {
        GetSetSharedPrefs.init(context)
    }

    fun initDownloader(context: Context) {
        // Both timeouts are 30000 ms, which is 30 seconds.
        val config = PRDownloaderConfig.newBuilder()
            .setReadTimeout(30000)
            .setConnectTimeout(30000)
            .build()
        PRDownloader.initialize(context, config)
    }

    fun initTimber() {
        // Call this once: each call plants another DebugTree, so a second call prints every log
        // line twice.
        Timber.plant(Timber.DebugTree())
    }


    /**
     * The slug goes into shared state, not into fragment arguments, and each call builds a fresh
     * fragment instance.
     */
    fun initializeOrRefreshCourseListing(catSlug: String): CourseListingFragment {
        categorySlug = catSlug
        return CourseListingFragment()
    }


    /**
     * isUserLoggedIn is read when the lambda runs, not when it is created, so later login changes
     * apply.
     */
    val goToMyTransactions: (Activity) -> Unit = { activity ->
        if (isUserLoggedIn) {
            activity.goToMyTransactionsScreen()
        } else {
            onUserLoginClicked(activity)
        }
    }

    val goToMyPurchasedCourses: (Activity) -> Unit = { activity ->
        if (isUserLoggedIn) {
            activity.goToMyPurchasedCoursesScreen()
        } else {
            onUserLoginClicked(activity)
        }
    }


    object UserModel {
        var userId: String? = "98983456"
        var userEmail: String? = "user@mail.example"
        var userPhone: String? = "7777777777"

    }

    fun setCourseDetailsRefreshRequired() {
        // This only raises the flag; nothing in this object clears it.
        RefreshFlags.isCourseDetailsRefreshRequired = true
    }

}
