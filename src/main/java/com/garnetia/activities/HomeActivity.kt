/*
 * Runs the app's main screen. It restores the chosen exam category from the intent or from saved
 * preferences, connects view-model LiveData to observers, and switches bottom-navigation tabs by
 * showing, hiding or adding tagged fragments in flHome. The category choice is kept in three
 * places: the selectedSubCategory* fields, the SharePref keys (LocalSelectedSubCat* and
 * over_flow_menu), and CourseModule/MyApplication statics. onCreate fills the fields through
 * saveSelectedIndex before copying them outward, and openPowerMenu later updates all three and
 * refreshes each loaded fragment by its tag. Nested listeners react to Play in-app update info and
 * offer to install a downloaded update.
 */
package com.garnetia.activities

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BottomNavDiscussClickListener
import app.callbacks.DialogStopRunnable
import unnamed.HomeActivityObserver
import app.callbacks.HomeFlagObserver
import app.callbacks.HomeQuizObserver
import app.callbacks.HomeSearchRunnable
import app.callbacks.LoginAgainObserver
import app.callbacks.PackageObserver
import app.dashboard.clicks.StopDialogOnNonEmptyObserver as QuizQuestionsFailureObserver
import app.callbacks.TablesClearedRunnable
import app.callbacks.UserProfileObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.apiCalls.Home
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.dialogs.SelectExamsDialog
import com.garnetia.fragments.NavigationDrawerFragment
import com.garnetia.fragments.PackagesFragment
import com.garnetia.fragments.PracticeFragment
import com.garnetia.models.CurrentPackageModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.CategoryViewModel
import com.garnetia.viewmodels.ConfigurationViewModel
import com.garnetia.viewmodels.LoginRegisterViewModel
import com.garnetia.viewmodels.PracticeViewModel
import com.garnetia.viewmodels.QuizzesViewModel
import com.garnetia.workManager.QuizWorker
import com.garnetia.workManager.VideosWorkers
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuBaseAdapter
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.course.courseListing.CourseListingFragment
import com.evriro.mycoursemodule.course.courseListing.MyCoursesFragment
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.utils.Language
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.goToCourseDetailTabbedScreen
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_home.*
import org.jetbrains.anko.doAsync
import timber.log.Timber

/**
 * Acts as the click listener for the toolbar spinner text, which it receives through
 * SetUpToolBar.setToolBar in onCreate.
 */
class HomeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreateOptionsMenu from the notification action view, so this and
     * notificationCountTv stay null until the options menu is created.
     */
    var dotView: LinearLayout? = null
    var notificationCountTv: TextView? = null
    /**
     * The fragment that loadFragment last showed or added. The next loadFragment call hides it
     * before it shows another one.
     */
    var currentFragment: Fragment? = null
    private var mAppUpdateManager: AppUpdateManager? = null
    /**
     * Read-only view of mAppUpdateManager, which stays null until onCreate creates it.
     */
    val appUpdateManager: AppUpdateManager? get() = mAppUpdateManager
    var installStateUpdatedListener: InstallStateUpdatedListener? = null
    lateinit var userModelNew: UserModel
    /**
     * The last tab chosen other than discuss. The discuss branch reselects it after it sends a
     * guest to login.
     */
    var previousItemId = R.id.navigation_home
    /**
     * Time in elapsedRealtime milliseconds of the last spinner tap that onClick accepted. It
     * drives the one-second debounce.
     */
    private var lastClickTime: Long = 0
    private val defaultSpinnerLimit = 11
    /**
     * Passed to every view-model request started here and cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()


    var homeTitle = ""
    private lateinit var loginRegisterViewModel: LoginRegisterViewModel
    private lateinit var categoriesViewModel: CategoryViewModel
    private lateinit var quizViewModel: QuizzesViewModel
    var selectedSubCategorySlug = ""
    /**
     * The exam categories shown in SelectExamsDialog. An entry whose clickable is true marks the
     * current choice, and the whole list is saved as JSON under over_flow_menu.
     */
    var arrayListMenu = ArrayList<OverFlowMenuModel>()
    /**
     * Stays 0 until saveSelectedIndex or openPowerMenu sets it from a list entry.
     */
    var selectedSubCategoryId = 0
    private var adView: AdView? = null

    var selectedSubCategoryName = ""

    lateinit var builder: CustomPowerMenu<Any, MenuBaseAdapter<Any>>

    lateinit var drawerFragment: NavigationDrawerFragment
    lateinit var layoutManager: LinearLayoutManager

    lateinit var locationViewModel: ConfigurationViewModel
    lateinit var practiceViewModel: PracticeViewModel
    lateinit var txtSpinner: TextView


    companion object {
        /**
         * loadMyCourses adds the course listing only while this is true.
         */
        var isUserDataDownloaded = false

        /**
         * Resets the three keys that storeSelectedCategoryInLocal writes, to empty strings and 0.
         */
        fun clearSelectedCategoryLocal() {
            SharePref.saveSharedPreferenceStringValue(
                "LocalSelectedSubCatSlug",
                ""
            )
            SharePref.saveSharedPreferenceIntValue(
                "LocalSelectedSubCatId",
                0
            )
            SharePref.saveSharedPreferenceStringValue(
                "LocalSelectedSubCatName",
                ""
            )
        }
    }


    /**
     * Order matters here: the category is resolved first, because the lines that push it into
     * CourseModule, MyApplication, the drawer and the toolbar each copy the fields once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The tab listener later rewrites this view's text, enabled state and arrow icon.
        txtSpinner = toolbar
            .findViewById<TextView>(R.id.spinnerTextView)


        loginRegisterViewModel = ViewModelProviders.of(this).get(LoginRegisterViewModel::class.java)
        categoriesViewModel = ViewModelProviders.of(this).get(CategoryViewModel::class.java)
        quizViewModel = ViewModelProviders.of(this).get(QuizzesViewModel::class.java)
        drawerFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentNavigationDrawer) as NavigationDrawerFragment
        locationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel::class.java)
        practiceViewModel = ViewModelProviders.of(this).get(PracticeViewModel::class.java)


        // The result of the topic subscription is only logged. A failure does not change the
        // screen.
        FirebaseMessaging.getInstance().subscribeToTopic("all_user_prod").addOnCompleteListener { task ->
            var msg = "Subscribed"
            if (!task.isSuccessful) {
                msg = "Subscribe failed"
            }
            Log.d("FIREBASETOPIC", msg)
        }

        // Holds the JSON list that an earlier run saved. Both branches below read it.
        val over_flow_menu_saved = SharePref.getSharePreferenceStringValue("over_flow_menu")

        // A category_list extra is a fresh list from the caller. Without it, the list saved by an
        // earlier run is used instead.
        if (intent.hasExtra("category_list")) {
            arrayListMenu =
                intent.getSerializableExtra("category_list") as ArrayList<OverFlowMenuModel>
            // Keeps the earlier choice if its id still appears in the fresh list. For example, if
            // the saved list had id 7 marked clickable and the new list has id 7 at index 3,
            // saveSelectedIndex(3) runs. If the id is not found, index 0 is chosen.
            if (arrayListMenu.size > 0) {
                if (over_flow_menu_saved != "") {

                    val list = Gson().fromJson<ArrayList<OverFlowMenuModel>>(
                        over_flow_menu_saved,
                        object : TypeToken<ArrayList<OverFlowMenuModel?>?>() {}.type
                    )

                    // Stays 0 when no saved entry is clickable. In that case only an entry whose
                    // id is 0 would match.
                    var currentClickedId = 0
                    for (model in list) {
                        if (model.clickable) {
                            currentClickedId = model.id
                            break
                        }
                    }

                    // Clears every flag, so the entry that saveSelectedIndex marks becomes the
                    // only selected one.
                    for (model in arrayListMenu) {
                        model.clickable = false
                    }
                    var dataFound = false
                    for (index in arrayListMenu.indices) {
                        if (arrayListMenu[index].id == currentClickedId) {
                            saveSelectedIndex(index)
                            dataFound = true
                            break
                        }
                    }
                    if (!dataFound) {
                        saveSelectedIndex(0)
                    }
                } else {

                    saveSelectedIndex(0)
                }
            }
        } else {

            // Gson gives null for empty input, and the elvis fallback keeps the list non-null.
            arrayListMenu = Gson().fromJson<ArrayList<OverFlowMenuModel>>(
                over_flow_menu_saved,
                object : TypeToken<ArrayList<OverFlowMenuModel?>?>() {}.type
            ) ?: ArrayList()

            // If no saved entry is clickable, nothing is saved and the selectedSubCategory* fields
            // keep their defaults of empty and 0.
            if (arrayListMenu.size > 0) {
                for (index in arrayListMenu.indices) {
                    if (arrayListMenu[index].clickable) {
                        saveSelectedIndex(index)
                        break
                    }
                }
            }
        }
        // After this point the statics change only through openPowerMenu.
        CourseModule.categorySlug = selectedSubCategorySlug
        CourseModule.categoryId = selectedSubCategoryId.toString()
        CourseModule.packageName = MyApplication.getAppPackageName(this)
        MyApplication.selectedCategoryName = selectedSubCategoryName
        MyApplication.selectedCategoryId = selectedSubCategoryId
        drawerFragment.changeExam(selectedSubCategoryName)
        loadPracticeSections(selectedSubCategorySlug)

        homeTitle = selectedSubCategoryName
        // Saves the list with its updated clickable flag, so a later launch without category_list
        // can restore the same choice.
        SharePref.saveSharedPreferenceStringValue(
            "over_flow_menu",
            Gson().toJson(arrayListMenu).toString()
        )
        SetUpToolBar.setToolBar(
            toolbar,
            this,
            homeTitle,
            true,
            R.drawable.ic_menu_black_24dp,
            true,
            this
        )

        // Without a connection, the configuration request is skipped and only a toast is shown.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(
                this,
                getString(R.string.error_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else {

            locationViewModel.getConfig(this)

        }

        categoriesViewModel.packageDL.observe(this, PackageObserver<Any>(this))
        // Each HomeActivityObserver gets its own number, from 0 to 3, together with the activity.
        categoriesViewModel.failureMessage.observe(this, HomeActivityObserver(0, this))
        UserModel.liveDataUserModel.observe(
            this,
            UserProfileObserver<Any>(this)
        )
        practiceViewModel.getPracticeSectionsFailure().observe(this, HomeActivityObserver(1, this))
        practiceViewModel.getPracticeSectionsSuccess().observe(
            this,
            HomeFlagObserver<Any>(this)
        )
        loginRegisterViewModel.passwordChangedSuccess().observe(this, LoginAgainObserver<Any>(this))
        loginRegisterViewModel.updateVerifySuccess.observe(this, HomeActivityObserver(2, this))
        loginRegisterViewModel.mobileNumberNotExists.observe(this, HomeActivityObserver(3, this))
        quizViewModel.quizQuestionsResponseSuccess.observe(
            this,
            HomeQuizObserver<Any>(this)
        )
        quizViewModel.quizQuestionsResponseFailure.observe(
            this,
            QuizQuestionsFailureObserver.INSTANCE
        )


        // Every tab except discuss restores the spinner's saved category name, re-enables it and
        // brings back its arrow, which undoes what the discuss branch sets.
        bnvHome.setOnNavigationItemSelectedListener { item ->
            if(item.itemId!= R.id.navigation_discuss){
                txtSpinner.text  = SharePref.getSharePreferenceStringValue("LocalSelectedSubCatName")
                txtSpinner.setEnabled(true)
                txtSpinner.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
            }
            when (item.itemId) {
                // Home removes the other tagged fragments so they are built again next time. The
                // other tabs keep their fragments hidden, and loadFragment reuses them.
                R.id.navigation_home -> {
                    previousItemId = item.itemId
                    removeAllFragments()
                    loadFragment(HomeFragment(), "home_fragment")
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigation_video -> {
                    previousItemId = item.itemId
                    loadMyCourses()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigation_test -> {
                    previousItemId = item.itemId
                    loadFragment(PackagesFragment(), "test_fragment")
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.navigation_practice -> {
                    previousItemId = item.itemId
                    loadFragment(PracticeFragment(), "practice_fragment")
                    return@setOnNavigationItemSelectedListener true
                }

                // A guest is detected when the saved mobile number is the text "null" or empty. A
                // guest is sent to login instead of the course library.
                R.id.navigation_discuss -> {

                    if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) == "null"
                        || SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).length == 0
                    ) {
                        Navigations.goToLogin(this, true, false)
                        // After 500 ms the last real tab is selected again, which runs this
                        // listener for that tab. A previousItemId of 0 skips this.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (previousItemId != 0) bnvHome.setSelectedItemId(previousItemId)
                        }, 500)
                    } else {
                        loadFragment(MyCoursesFragment(), "my_courses_fragment")
                        txtSpinner.text = getString(R.string.my_library)
                        txtSpinner.isEnabled = false
                        txtSpinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    // Returning true lets the discuss item become selected even when the user was
                    // redirected to login.
                    return@setOnNavigationItemSelectedListener true
                }
            }
            // Any other item id returns false and is not selected.
            return@setOnNavigationItemSelectedListener false
        }


        // The video worker is started only when online.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            VideosWorkers.VideoWorkRequest.getVideos(this)
        }

        // HomeSearchRunnable runs once, one second after creation.
        Handler(Looper.getMainLooper()).postDelayed(HomeSearchRunnable(this), 1000)

        coursesFabBtn.setOnClickListener(BottomNavDiscussClickListener(this))
        try {
            // The first home fragment is added under home_fragment. A failure is only printed.
            loadFragment(HomeFragment(), "home_fragment")
        }catch (e:Exception){e.printStackTrace()}
        Log.d("PUSH_TOKEN",SharePref.getSharePreferenceStringValue(
            "push_token"))
        // The saved push token is sent to the server only when it is non-empty.
        if (SharePref.getSharePreferenceStringValue("push_token").length>0) {
            Home.updateFirebaseToken(
                SharePref.getSharePreferenceStringValue(
                    "push_token"
                ), this
            )
        }

        // dialog
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // A loading dialog appears at one second and is closed at three seconds by the
                // next post, whatever else is loading.
                MyApplication.dialogStart(this,"")
            }
            ,1000
        )
        Handler(Looper.getMainLooper()).postDelayed(
            {
                MyApplication.dialogStop()
            }
            ,3000
        )

        // CourseModule stores these lambdas. Each one captures this activity, and they take effect
        // when the module invokes them.
        CourseModule.onUserLoginClicked = { Navigations.goToLogin(it, true, false) }

        // Position 5 selects the video tab and 4 selects the test tab, and any other value is
        // ignored. Setting selectedItemId runs the tab listener above.
        CourseModule.changeTabListener={position ->
            if(position == 5){
                bnvHome.selectedItemId = R.id.navigation_video
            }else if(position == 4){
                bnvHome.selectedItemId = R.id.navigation_test
            }
        }

        // Forwards the module's five values to the test-paper screen and adds the currently
        // selected category slug.
        CourseModule.onContinuePrepClick = { s, i, s1, i1, i2 ->

            Navigations.goToTestpapersActivity(this, s, selectedSubCategorySlug, i, s1,
                "0.0", i1, i2, null, "", true )
        }

        // Report types are read from the local database on a background thread, and the dialog
        // opens on the UI thread. The chosen type and message go to submitReportListener only if
        // it is set.
        CourseModule.openReportListener = {context ->
            doAsync {
                val list = MyDB.getDb(this@HomeActivity)?.mockTestDao()?.getReportTypesFromLocal() as ArrayList<QuestionReportModel>
                runOnUiThread {
                    DialogInfo.openReportDialog(context as Activity, list) { reportType: Int, msg: String ->
                        CourseModule.submitReportListener?.invoke(reportType, msg)
                    }
                }
            }
        }

        // Navigation happens only when packageId, price and payableAmount are all non-null. The
        // price becomes the package's salePrice.
        CourseModule.buyPackage ={packageId, context, payableAmount, price ->
            if(packageId!=null){
                val currentPackage = price?.let { CurrentPackageModel(packageId, salePrice = it) }

                currentPackage?.let { payableAmount?.let { it1 ->
                    Navigations.goToPaymentSelectionActivity(context as Activity, it,
                        it1, "")
                } }

            }
        }

        CourseModule.openTalkToUs={activity, title, serviceType ->
            Navigations.goToTalkToUs(activity, title, serviceType, 0)
        }
        MyApplication.forceUpdate(this)

        // The profile prompt appears for a non-guest user whose IS_FIRST_TIME flag is set and
        // whose saved name is "null" or empty, or whose state id is 0. The flag is cleared before
        // the dialog shows, so the prompt appears at most once.
        if(!MyConfigManager.isGuestUser() && SharePref.getSharedPreferennceBooleanValue("IS_FIRST_TIME")
            && (SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME) == "null"||
                    SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME).isEmpty()||SharePref.getSharedPreferenceIntValue(UserModel.KEY_STATE_ID)==0) ){
            SharePref.saveSharedPreferenceBooleanValue("IS_FIRST_TIME",false)
                //ask to update profile
            DialogInfo.showConfirmationDialog(
                this,
                getString(R.string.do_you_wish_to_complete_your_profile),
                getString(R.string.continue_txt), getString(R.string.later),
                { view ->
                    DialogInfo.dismissDialog()
                    Navigations.goToProfileActivity(this)
                })
            }

        CourseModule.RAZORPAY_KEY_ID = "YOUR_RAZORPAY_KEY_ID"
        CourseModule.RAZORPAY_KEY_SECRET = "YOUR_RAZORPAY_KEY_SECRET"
        // "hi" selects Hindi. Any other saved value, and no saved value, selects English.
        if(SharePref.getSharePreferenceStringValue("selected_language") != ""){
           if( SharePref.getSharePreferenceStringValue("selected_language") == "hi")
                CourseModule.languageSelected = Language.HI
           else
               CourseModule.languageSelected = Language.EN
        }else
            CourseModule.languageSelected = Language.EN

        // Only http links are handled. The first path segment picks the target and the last one is
        // the slug: a path test-series/abc fetches package abc. A single-segment path makes that
        // segment its own slug.
        val data: Uri? = intent.data
        if (intent != null && data != null && data.scheme == "http") {

            data.pathSegments.takeIf { it.size > 0 }?.get(0)?.run {
                when (this) {
                    "test-series" -> {

                        val slug = data.pathSegments[data.pathSegments.size - 1]

                        if (!ConnectionDetector.isConnectingToInternet(this@HomeActivity)) {
                            Toast.makeText(
                                this@HomeActivity,
                                getString(R.string.error_internet_connection),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else
                            categoriesViewModel.getPackageDataForDeepLinking(
                                compositeDisposable,
                                this@HomeActivity,
                                slug
                            )
                    }

                    "courses" -> {
                        val slug = data.pathSegments[data.pathSegments.size - 1]
                        goToCourseDetailTabbedScreen(
                            CourseModel(courseSlug= slug))
                    }
                }
            }
        }

        // The quiz_data extra is JSON carrying quiz_slug. When online, a loading dialog starts
        // before the quiz questions are requested.
        if (intent.hasExtra("quiz_data")) {
            val stringData = intent.getStringExtra("quiz_data")
            val jsonParser = JsonParser()
            val jsonObject = jsonParser.parse(stringData)


            val quizSlug = jsonObject.getAsJsonObject().get("quiz_slug").asString

            if (!ConnectionDetector.isConnectingToInternet(this)) {
                DialogInfo.showInternetErrorDialog(this)
            } else {
                val loadingDialogTxt = getString(R.string.please_wait)
                MyApplication.dialogStart(this, loadingDialogTxt)
                quizViewModel.getQuizQuestions(compositeDisposable, this, quizSlug)
            }
        }

        // Creates instance of the manager.
        installStateUpdatedListener = app.callbacks.InstallStateListener(this)
        // The install listener is registered before update info is requested, so a download state
        // reported afterwards still reaches it. onDestroy unregisters it.
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        installStateUpdatedListener?.also { listener ->
            mAppUpdateManager!!.registerListener(listener)
        }
        mAppUpdateManager!!.appUpdateInfo.addOnSuccessListener( AppUpdateSuccessListener(this))

        // Loads one banner ad into adView, if the layout contains one.
        adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)

        // Shows the feedback dialog once the saved open count reaches the saved threshold.
        if(SharePref.getSharedPreferenceIntValue("app_open_count") >= SharePref.getSharedPreferenceIntValue("no_of_counts_to_show_feedback") ){

            MyApplication.showFeedbackDialog(this)

        }

    }
    /**
     * Compares the version code that Play offers with the installed one, and acts only when the
     * gap is at least 10. For example, installed 250 with 259 available does nothing, while 260
     * proceeds. An update that is already downloaded gets the install snackbar. On API 26 and
     * above an allowed immediate update starts with request code 101. On API 24 and below an
     * allowed flexible update starts with 123.
     */
    public class AppUpdateSuccessListener(private val activity: HomeActivity):
        OnSuccessListener<AppUpdateInfo> {

        override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {

            if (appUpdateInfo != null) {
                val current_version:Long
                // API 28 added longVersionCode. Older versions only have the int versionCode,
                // which is widened here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    current_version = activity.packageManager.getPackageInfo(
                        activity.packageName,
                        0
                    ).longVersionCode
                } else{
                    val currentVersionString = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                         current_version = currentVersionString.toLong()
                }
               if (
                   appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                   && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED
                   && appUpdateInfo.availableVersionCode()>=current_version+10)
               {
                    activity.popupSnackbarForCompleteUpdate()
                }
                else if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && (appUpdateInfo.updateAvailability()
                            == UpdateAvailability.UPDATE_AVAILABLE
                            && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ))
                    && appUpdateInfo.availableVersionCode()>=current_version+10
                )
                {
                    // Request the update.
                    AppUpdateType.IMMEDIATE.let {
                        activity.mAppUpdateManager!!.startUpdateFlowForResult(
                            // Pass the intent that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            it,
                            // The current activity making the update request.
                            activity,
                            // Include a request code to later monitor this update request.
                            101
                        )
                    }
                }else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N &&
                    (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
                    && appUpdateInfo.availableVersionCode()>=current_version+10){
                    AppUpdateType.FLEXIBLE.let {
                        activity.mAppUpdateManager!!.startUpdateFlowForResult(
                            // Pass the intent that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            it,
                            // The current activity making the update request.
                            activity,
                            // Include a request code to later monitor this update request.
                            123
                        )
                    }
                }
            }

        }
    }
    /**
     * Reacts only to the DOWNLOADED status, by offering the install snackbar. Every other status
     * is ignored.
     */
    public class InstallStateListener(private val activity: HomeActivity): InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when {
                state.installStatus() == InstallStatus.DOWNLOADED -> {
                    activity.popupSnackbarForCompleteUpdate()
                }
            }
        }
    }
    /**
     * The snackbar stays up until dismissed. Its action asks the Play update manager to finish
     * installing the downloaded update.
     */
    fun popupSnackbarForCompleteUpdate() {
        Snackbar.make(
            findViewById<View>(R.id.drawerLayout),
            getString(R.string.update_is_ready_to_install),
           Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(getString(R.string.install)) { mAppUpdateManager?.completeUpdate() }
            setActionTextColor(ContextCompat.getColor(this@HomeActivity, R.color.green_color))
            show()
        }
    }

    var selectLanguage: String = ""


    /**
     * True when the test, course listing or practice fragment is visible. Home and my_courses are
     * not counted, so back from them leads to the exit prompt.
     */
    private fun hasVisibleFragment(): Boolean {
        val fragmentTest = supportFragmentManager.findFragmentByTag("test_fragment") as? PackagesFragment
        val fragmentCourse = supportFragmentManager.findFragmentByTag("Courses_fragment") as? CourseListingFragment
        val fragmentPractice =
            supportFragmentManager.findFragmentByTag("practice_fragment") as? PracticeFragment

        return when {
            fragmentTest?.isVisible == true -> true
            fragmentCourse?.isVisible == true -> true
            fragmentPractice?.isVisible == true -> true
            else -> false
        }
    }

    /**
     * When offline, the practice fragment already loaded reloads its own data instead of a network
     * request being made.
     */
    private fun loadPracticeSections(categorySlug: String) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            reloadPracticeFragment()
            return
        }
        practiceViewModel.getPracticeSections(this, compositeDisposable, categorySlug)
    }

    /**
     * A non-empty URL hands the work to QuizWorker. Otherwise pages are fetched one by one: each
     * getPage callback requests page + 1 while page is below lastPage, so lastPage 3 gives pages
     * 1, 2 and 3. Offline, nothing happens.
     */
    fun getQuizzes(quizzesUrl: String, currentPage: Int = 1) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            return
        }

        if (quizzesUrl.isNotEmpty()) {
            QuizWorker.QuizWorkRequest.getQuizzes(quizzesUrl, this, true)
        } else {
            Log.d("QUIZZESWORKREQ", "Normal APi called")
            Home.getQuizzes(
                categoryId = 0,
                labelId = "",
                context = this,
                page = currentPage,
                getPage = { page, lastPage ->
                    if (page < lastPage) {
                        getQuizzes("", page + 1)
                    }
                },
                getQuizList = {},
                isFromHome = true,
            )
        }
    }

    fun closeDrawers() {
        drawerLayout.closeDrawers()
    }


    /**
     * Does nothing when no practice fragment has been added.
     */
    fun reloadPracticeFragment() {
        val fragmentPractice =
            supportFragmentManager.findFragmentByTag("practice_fragment") as? PracticeFragment

        fragmentPractice?.reloadData()
    }

    /**
     * Removes the fragment only if one exists under this tag.
     */
    private fun removeFragmentByTag(tag: String) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        fragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Writes the same three keys that clearSelectedCategoryLocal resets. The tab listener reads
     * the name back into the spinner.
     */
    private fun storeSelectedCategoryInLocal(
        selectedSlug: String,
        selectedId: Int,
        selectedName: String
    ) {
        SharePref.saveSharedPreferenceStringValue(
            "LocalSelectedSubCatSlug",
            selectedSlug
        )
        SharePref.saveSharedPreferenceIntValue(
            "LocalSelectedSubCatId",
            selectedId
        )
        SharePref.saveSharedPreferenceStringValue(
            "LocalSelectedSubCatName",
            selectedName
        )

        Timber.d("=====storeSelectedCategoryInLocal=====")
        Timber.d("LocalSaved_SubCatId => $selectedId")
        Timber.d("LocalSaved_SubCatName => $selectedName")
        Timber.d("LocalSaved_SubCatSlug => $selectedSlug")
    }


    /**
     * Reuses a fragment already added under tag, in which case f is discarded. Reuse shows that
     * fragment and hides the current one. When the current fragment has the same class, it returns
     * without committing. Without a match, f is added to flHome under tag and becomes current.
     */
    fun loadFragment(f: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val existingFragment = fragmentManager.findFragmentByTag(tag)

        if (existingFragment != null) {
            // Fragment exists, show it
            when {
                // Classes are compared, not instances, so tapping the tab that is already showing
                // changes nothing.
                currentFragment?.javaClass == existingFragment.javaClass -> {
                    // Same fragment is already showing
                    return
                }
                currentFragment != null -> {
                    // Hide current fragment
                    transaction.hide(currentFragment!!)
                    transaction.show(existingFragment)
                    currentFragment = existingFragment
                }
                else -> {
                    transaction.show(existingFragment)
                    currentFragment = existingFragment
                }
            }
        } else {
            // Fragment doesn't exist, add it to the container
            currentFragment?.let { transaction.hide(it) }
            transaction.add(R.id.flHome, f, tag)
            currentFragment = f
        }

        transaction.commit()
    }

    /**
     * CourseModule builds or refreshes the listing for its current slug. The "Courses_fragment"
     * tag is the one that hasVisibleFragment, onResume and openPowerMenu look up.
     */
    fun loadMyCourses() {
        if (isUserDataDownloaded)
            CourseModule.run {
                loadFragment(
                    initializeOrRefreshCourseListing(CourseModule.categorySlug),
                    "Courses_fragment"
                )
            }
    }


    /**
     * When a secondary tab is visible, back returns to home: home is shown first, the other tab
     * fragments are removed, and the home item is checked. Otherwise a confirmation appears, and
     * the activity's default back handling runs only if the user confirms.
     */
    override fun onBackPressed() {
        try {
            if (hasVisibleFragment()) {
                loadFragment(HomeFragment(), "home_fragment")
                removeAllFragments()
                bnvHome.menu.findItem(R.id.navigation_home).isChecked = true
            }
            else
                DialogInfo.showConfirmationDialog(
                    this,
                    getString(R.string.exit_app_confirmation_message),
                    getString(R.string.yes),
                    getString(R.string.no),
                    { view ->
                        DialogInfo.dismissDialog()
                        super.onBackPressed()
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Taps within 1000 ms of the last accepted tap are ignored. A tap at 5000 ms followed by one
     * at 5600 ms is dropped, while one at 6100 ms opens the dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.spinnerTextView -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return
                lastClickTime = SystemClock.elapsedRealtime()
                openPowerMenu();
            }
        }
    }


    /**
     * Assumes a non-null menu that contains notificationMenu with an action view holding the dot,
     * count and button views.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val itemId = menu!!.findItem(R.id.notificationMenu)
        val menuItemView = itemId.actionView
        dotView = menuItemView.findViewById<View>(R.id.imgRedDot) as LinearLayout
        notificationCountTv = menuItemView.findViewById<View>(R.id.notificationCountTv) as TextView
        val button = menuItemView.findViewById<View>(R.id.notificationBtn) as RelativeLayout
        button.setOnClickListener { Navigations.goToNotifications(this) }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clearing the disposables drops pending view-model subscriptions. The install listener is
     * unregistered only if both it and the manager were created.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        mAppUpdateManager?.also { appUpdateManager ->
            installStateUpdatedListener?.also { listener ->
                appUpdateManager.unregisterListener(listener)
            }
        }
        super.onDestroy()
    }

    /**
     * The home icon opens the drawer. Both handled items still fall through to the default result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                drawerLayout.openDrawer(Gravity.LEFT)
            }

            R.id.notificationMenu -> {
                Navigations.goToNotifications(this)
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Home reloads only when it is visible. The course-list flag is cleared whenever it is set,
     * and the list reloads only if that fragment is visible at that moment.
     */
    override fun onResume() {
        super.onResume()
        val fragmentHome =
            supportFragmentManager.findFragmentByTag("home_fragment") as? HomeFragment
        fragmentHome?.takeIf { it.isVisible }?.apiCallStartLoadingData()
        var fragmentCourse: CourseListingFragment? = null
        if (RefreshFlags.isCourseListingRefreshApiCallRequired) {
            fragmentCourse =
                supportFragmentManager.findFragmentByTag("Courses_fragment") as? CourseListingFragment

            RefreshFlags.isCourseListingRefreshApiCallRequired = false
        }
        fragmentCourse?.takeIf { it.isVisible }?.apiCallCourseList()

        val configuration: Configuration = baseContext.resources.configuration
        updateConfigurationIfSupported(configuration)

        val fragmentTest =
            supportFragmentManager.findFragmentByTag("test_fragment") as? PackagesFragment
        // The test fragment's performance data is requested on every resume, visible or not.
        fragmentTest?.getMyPerformace()

    }

    /**
     * Every start requests the user profile again, after a 1.5-second delay.
     */
    override fun onStart() {
        super.onStart()

        Handler(Looper.getMainLooper()).postDelayed({
            loginRegisterViewModel.getUserProfile(compositeDisposable, this)
        }, 1500)

    }

    /** Fetches the user's profile again (after the mobile number is verified). */
    fun getProfile() {
        loginRegisterViewModel.getUserProfile(compositeDisposable, this)
    }


    /**
     * After a pick, the exam is saved in the fields, preferences, MyApplication and CourseModule.
     * Each loaded fragment is then refreshed by its tag, and fragments not yet added are skipped.
     */
    fun openPowerMenu() {
        // show dialog box
        SelectExamsDialog(this, arrayListMenu) { selectedExam ->
            // User selected an item from the dialog

            SetUpToolBar.updateSpinnerText(toolbar, selectedExam.name)
            selectedSubCategorySlug = selectedExam.slug
            selectedSubCategoryId = selectedExam.id
            selectedSubCategoryName = selectedExam.name
            storeSelectedCategoryInLocal(
                selectedSubCategorySlug,
                selectedSubCategoryId,
                selectedSubCategoryName
            )
            MyApplication.selectedCategoryName = selectedExam.name
            MyApplication.selectedCategoryId = selectedExam.id
            CourseModule.categorySlug = selectedSubCategorySlug
            CourseModule.categoryId = selectedSubCategoryId.toString()

            val fragmentCourse =
                supportFragmentManager.findFragmentByTag("Courses_fragment") as? CourseListingFragment
            fragmentCourse?.apiCallCourseList()

            val fragmentPackages =
                supportFragmentManager.findFragmentByTag("test_fragment") as? PackagesFragment
            // Resets paging to page 1, clears the list and cancels any pending package request
            // before reloading.
            fragmentPackages?.run {
                isLoading = true
                page = 1
                packageArrayList.clear()
                cancelPackageReq()
                reloadData()
            }
            drawerFragment.changeExam(selectedExam.name)
            loadPracticeSections(selectedSubCategorySlug)

            val fragmentDashboard =
                supportFragmentManager.findFragmentByTag("home_fragment") as? HomeFragment
            fragmentDashboard?.run {
                initSize()
                apiCallStartLoadingData()
                callApis()
            }
            // The loading dialog is closed by DialogStopRunnable two seconds later.
            MyApplication.dialogStart(this,"")
            Handler(Looper.getMainLooper()).postDelayed(
                DialogStopRunnable.INSTANCE,
                2000
            );
            // Resets the saved label id and names to empty whenever the exam changes.
            SharePref.saveSharedPreferenceStringValue("label_id","")
            SharePref.saveSharedPreferenceStringValue("label_name","")
            SharePref.saveSharedPreferenceStringValue("label_name_hindi","")

        }.show(supportFragmentManager, "selectExam")
    }

    /**
     * Works through the activity held by a LoginAgainObserver. It clears every table of the MyDB
     * database on a background thread, then runs TablesClearedRunnable on the UI thread.
     */
    class DashboardClearClickListener(val activity: LoginAgainObserver<*>) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            activity.activity.doAsync {
                MyDB.getDb(activity.activity)?.clearAllTables()
                activity.activity.runOnUiThread(TablesClearedRunnable(this@DashboardClearClickListener))
            }
        }

    }

    // remove all fragments while changing tab
    fun removeAllFragments() {
        removeFragmentByTag("test_fragment")
        removeFragmentByTag("practice_fragment")
        removeFragmentByTag("Courses_fragment")
        removeFragmentByTag("my_courses_fragment")
    }

    /**
     * Marks only the given entry as clickable and leaves the other flags as they are. The index
     * must be within arrayListMenu, and callers check that the list is non-empty.
     */
    fun saveSelectedIndex(index: Int) {
        selectedSubCategoryName = arrayListMenu[index].name
        selectedSubCategoryId = arrayListMenu[index].id
        selectedSubCategorySlug = arrayListMenu[index].slug
        arrayListMenu[index].clickable = true
        storeSelectedCategoryInLocal(
            selectedSubCategorySlug,
            selectedSubCategoryId,
            selectedSubCategoryName
        )
    }

}
