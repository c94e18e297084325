/*
 * Shows the animated logo full screen, then decides which screen to open next. onCreate restores
 * the saved language and local user, sets guest mode when no mobile number is stored, registers
 * LiveData observers and calls checkLoginStatus. With a stored access token it first refreshes
 * login info; the resulting profile update triggers fetchConfiguration, and either a logo or a
 * config error from ConfigurationViewModel leads to navigateNext. A 401 from the login view model
 * hands off to SplashLogoutTask, and without a network the retry button reruns checkLoginStatus.
 */
package com.garnetia.activities

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.appIntro.AppIntroActivity
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.utils.extFunctions.isActivityNotFullScreen
import com.garnetia.utils.extFunctions.setFullScreen
import com.garnetia.viewmodels.CategoryViewModel
import com.garnetia.viewmodels.ConfigurationViewModel
import com.garnetia.viewmodels.LoginRegisterViewModel

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.android.synthetic.main.activity_splash.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity

import timber.log.Timber

class SplashActivity : BaseActivity() {

    /**
     * Fetches app configuration; both its logo and configError LiveData end the splash by calling
     * navigateNext.
     */
    lateinit var locationViewModel: ConfigurationViewModel


    var compositeDisposable = CompositeDisposable()
    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    /**
     * Guards navigateNext so only the first of several triggers (logo, config error, offline
     * fallback) schedules navigation; it is not reset anywhere in this class.
     */
    var isOperationPerforming = false
    var time: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setFullScreen(this)
        currentLanguage=SharePref.getSharePreferenceStringValue("selected_language")
        val img = appLogo
        playAnimations(img)

        // Loads the stored user before the login status is checked below.
        UserModel.getLocalUserModel(this)

        val categoryViewModel =
            ViewModelProviders.of(this).get(CategoryViewModel::class.java)
        locationViewModel =
            ViewModelProviders.of(this).get(ConfigurationViewModel::class.java)
        loginRegisterViewModel =
            ViewModelProviders.of(this).get(LoginRegisterViewModel::class.java)
        // Print out the key hash
        try {
            // Logs a Base64 SHA digest of each signing certificate of the com.garnetia package
            // under the KeyHash tag; lookup or digest failures are ignored and startup continues.
            val info = packageManager.getPackageInfo(
                "com.garnetia",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d(
                    "KeyHash",
                    "KeyHash:" + Base64.encodeToString(md.digest(), Base64.DEFAULT)
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {

        } catch (e: NoSuchAlgorithmException) {

        }
        // Guest mode is on when the stored mobile number is empty or is the literal text "null".
        MyConfigManager.setGuestUser(
            SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) == "null"
                    || SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).isEmpty()
        )


        // Wiring order is the flow: updateLoginInfo sets updateProfile, which fetches
        // configuration, whose logo or error then navigates; a 401 instead runs the logout task.
        loginRegisterViewModel.error401().observe(this, Observer { logout() })
        locationViewModel.logo.observe(this, Observer { navigateNext() })
        locationViewModel.configError.observe(this, Observer { navigateNext() })
        loginRegisterViewModel.updateProfile.observe(this, Observer { fetchConfiguration() })


        checkLoginStatus()
        // finish() does not end onCreate, so the language and retry button below are still set up
        // on this path.
        if (onBlueStacks() == true) {
            finish()
        }
        // Any stored language other than "en", including an empty one, applies Hindi.
        if (currentLanguage == "en")
            MyApplication.setLanguage("en", this)
        else
            MyApplication.setLanguage("hi", this)

        retryInternetBtn.setOnClickListener {
            checkLoginStatus()
        }
    }

    override fun onStart() {

        // Reapplies full screen when the activity comes back, since SplashLogoutTask can unset it.
        if (isActivityNotFullScreen(this)) {
            setFullScreen(this)

        }
        super.onStart()

    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun isx86Port(): Boolean {
        val property = System.getProperty("os.version")
        return property != null && property.contains("x86")
    }

    // Checks for a BlueStacks environment
    fun onBlueStacks(): Boolean? {
        // Reports true when a BstSharedFolder directory exists under external storage, or when the
        // product, brand, device and hardware fields all equal the listed OnePlus values.
        return if (File("${Environment.getExternalStorageDirectory()}${File.separatorChar}windows${File.separatorChar}BstSharedFolder").exists()) {
            true
        } else if ((Build.PRODUCT == "OnePlus3") and (Build.BRAND == "OnePlus") and (Build.DEVICE == "OnePlus3T") and (Build.HARDWARE == "qcom")) {
            true
        } else {
            false
        }
    }


    fun getAndroidDeviceId(): String? {
        var AN = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
        val toast = Toast.makeText(this, AN, Toast.LENGTH_SHORT)
        toast.show()
        return AN
    }

    fun checkLoginStatus() {

        // Offline, the network error panel is shown and nothing else happens until the retry
        // button calls this again.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            linNetworkErrorInfo.visibility = View.GONE

            val access_token = SharePref.getSharePreferenceStringValue("access_token")
            // A token made only of whitespace counts as logged out and goes straight to
            // fetchConfiguration.
            if (access_token.trim().isNotEmpty()) {
                Timber.d("updateLoginInfo called")
                if (!ConnectionDetector.isConnectingToInternet(this))
                    Toast.makeText(
                        this,
                        getString(R.string.error_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                else
                    loginRegisterViewModel.updateLoginInfo(compositeDisposable, this)
            } else
                fetchConfiguration()
        } else {
            linNetworkErrorInfo.visibility = View.VISIBLE
        }
    }

    fun fetchConfiguration() {
        Timber.d("hitConfigurationApi called")
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, getString(R.string.error_internet_connection), Toast.LENGTH_SHORT)
                .show()
            // Offline, navigation goes ahead without fresh configuration.
            navigateNext()
        } else {
            locationViewModel.getConfig(this)
        }
    }

    fun navigateNext() {
        // Returns at once if navigation is already scheduled, so several triggers start only one
        // destination.
        if (isOperationPerforming)
            return
        isOperationPerforming = true
        Handler(Looper.getMainLooper()).postDelayed(
            {

                // Checks run in order and the first match wins: for example, with the intro flag
                // false, language "en", a token and an empty over_flow_menu, ShowCategoryActivity
                // opens; every branch finishes the splash.
                if (SharePref.getSharedPreferennceBooleanValue("is_intro_showed")) {
                    startActivity<AppIntroActivity>()
                    finish()
                } else if (currentLanguage.isEmpty()) {
                    startActivity<SelectLanguageActivity>()
                    finish()
                } else if (SharePref.getSharePreferenceStringValue("access_token").isEmpty()) {
                    startActivity<LoginRegisterActivity>()
                    finish()
                } else if (SharePref.getSharePreferenceStringValue("over_flow_menu").isEmpty()) {
                    startActivity<ShowCategoryActivity>()
                    finish()
                } else {
                    Navigations.gotoHomeActivity(this)
                    finish()
                }

            },
            1000
        )
    }

    fun logout() {
        // Runs SplashLogoutTask through doAsync; the task posts its UI work back to the main
        // thread.
        doAsync(task = SplashLogoutTask(this))
    }

    fun playAnimations(img: ImageView) {
        //Initialising object animator for fade in
        val fadeIn = ObjectAnimator.ofFloat(img, "alpha", 0.2f, 1f)
        fadeIn.duration = 1500
        //Initialising object animator for zooming in on X-axis
        val animZoomInX = ObjectAnimator.ofFloat(img, "scaleX", 0f, 1f)
        animZoomInX.duration = 1500
        //Initialising object animator for zooming in on Y-axis
        val animZoomInY = ObjectAnimator.ofFloat(img, "scaleY", 0f, 1f)
        animZoomInY.duration = 1500
        //Creating animator set
        val animSet = AnimatorSet()
        //Playing object animators
        animSet.play(fadeIn).with(animZoomInX).with(animZoomInY)
        // All three animators run together for 1500 ms, so the logo grows from nothing while
        // fading in from 20% opacity.
        animSet.start()
    }

    fun playSecondAnimation(img: ImageView) {
        //Initialising object animator for fade in
        val fadeIn = ObjectAnimator.ofFloat(img, "alpha", 0f, 1f)
        fadeIn.duration = 1000
        //Initialising object animator for zooming in on Y-axis
        val animZoomInY = ObjectAnimator.ofFloat(img, "scaleY", 0f, 1f)
        animZoomInY.duration = 1000
        //Creating animator set
        val animSet = AnimatorSet()
        //Playing object animators
        animSet.play(fadeIn).with(animZoomInY)
        // Same pattern as playAnimations but over 1000 ms, scaling only on Y and fading from fully
        // transparent.
        animSet.start()
    }


}
