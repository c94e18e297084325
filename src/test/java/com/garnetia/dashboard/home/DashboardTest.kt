package com.garnetia.dashboard.home

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.androidnetworking.AndroidNetworking
import com.garnetia.apiManager.FastNetworking
import com.garnetia.utils.SharePref
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn

/**
 * J10: the dashboard's sections for the selected exam (Banking, id 1, as the exam choice stores it) through HomeViewModel's
 * Retrofit calls against the backend stand-in: the slider, the popular courses and the test-series
 * packages, none of them bought yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun dashboardShowsTheExamsSliderCoursesAndPackages() {
        SharePref.initializeSharePref(context)
        AndroidNetworking.initialize(context, OkHttpClient())
        val mobile = "97" + (10000000 + (Math.random() * 89999999).toInt())
        val lms = "https://lms.example/api/"
        FastNetworking.makeCallPost(lms + "version-2/send-otp", "T", hashMapOf("mobile_number" to mobile), false, context).blockingFirst()
        val code = StandIn.logFile().readLines().last { it.startsWith("SMS to $mobile: ") }.replace(Regex(".*: (\\d+) .*"), "$1")
        val login = FastNetworking.makeCallPost(lms + "version-2/mobile-number-register", "T",
            hashMapOf("mobile_number" to mobile, "one_time_password" to code, "platform" to "ANDROID"), false, context)
            .timeout(30, TimeUnit.SECONDS).blockingFirst()
        SharePref.saveSharedPreferenceStringValue("access_token", login.getJSONObject("_data").getString("access_token"))
        SharePref.saveSharedPreferenceIntValue("LocalSelectedSubCatId", 1)

        val vm = HomeViewModelFactory(context as Application).create(HomeViewModel::class.java)
        vm.apiCallStartLoadingAllData("banking", 1)

        assertEquals("IBPS PO Mock Series", await(vm.imagesInSlider)!!.single().imageTitle)
        assertFalse(await(vm.showNotificationDot)!!.passwordIsSet)
        assertTrue(await(vm.popularCourses)!!.any { it.courseSlug == "quant-crash-course" })
        val packages = await(vm.testSeriesPackages)!!
        assertTrue(packages.any { it.packageSlug == "ibps-po-mock-series" && it.packageSalePrice == "299" })
        assertTrue(packages.none { it.isPurchased })
    }

    /** Runs the main looper until the view model posts a value. */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 30000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value ?: throw AssertionError("no value posted")
    }
}
