package com.garnetia.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.AppRun
import com.garnetia.AppRun.home
import com.garnetia.app.R
import com.garnetia.dialogs.CompleteProfileDialog
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Test-series packages and their purchase (J16–J20) and talk to us after a failed payment (J50),
 * run from the launcher against the backend stand-in. No gateway takes money here, so a paid order
 * ends in the app's payment-failed path; a free package is bought at once.
 */
@RunWith(RobolectricTestRunner::class)
class PackagesJobsTest {
    /** J16: the Test tab lists the exam's packages and its free mock tests. */
    @Test
    fun testTabListsPackagesAndFreeMockTests() {
        val home = home("9812300016")
        home.findViewById<View>(R.id.navigation_test).performClick()
        AppRun.settle()
        assertEquals(listOf("IBPS PO Mock Series", "IBPS PO Free Sectional", "IBPS PO Live Test"),
            texts(home.findViewById(R.id.rvTestPackages), R.id.txtPackageTitle))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.freeMockTestLayout)!!.visibility)
    }

    /** J17, J19: a free package shows its papers, and "buy" adds it to the user's purchases. */
        companion object {
        /** The rows a list shows, laid out as on a screen. */
        fun rows(view: RecyclerView?): List<View> {
            val list = view!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        fun texts(list: RecyclerView?, id: Int) = rows(list).map { it.findViewById<TextView>(id)!!.text.toString() }

        /** Asks the backend stand-in, as the signed-in user, for what it holds. */
        fun api(path: String): JSONObject = OkHttpClient().newCall(Request.Builder().url("https://api.example/api/$path")
            .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token")).build()).execute()
            .use { JSONObject(it.body!!.string()) }
    }
}
