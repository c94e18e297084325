package com.garnetia.activities

import android.webkit.WebView
import com.garnetia.AppRun.home
import com.garnetia.activities.PackagesJobsTest.Companion.enrolFreeAndOpenDrawer
import com.garnetia.activities.MockTestJobsTest.Companion.next
import com.garnetia.activities.MockTestJobsTest.Companion.shown
import com.garnetia.AppRun.tap
import com.garnetia.activities.MockTestJobsTest.Companion.waitFor
import com.garnetia.app.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Transactions from the drawer, after a package is taken in the app; my purchases is covered by PackagesJobsTest's free-package test. */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobsTest {
    /** The history lists the order as paid, and its Get Invoice opens the user's own invoice of that order. */
    @Test
    fun transactionHistoryListsTheOrderAndOpensItsInvoice() {
        val home = home("9812300048")
        enrolFreeAndOpenDrawer(home)
        tap(home, "Transaction History")
        val history = next(home) as TransactionHistoryActivity
        waitFor("the order") { shown(history, "IBPS PO Free Sectional") != null }
        assertNotNull(shown(history, "Success"))
        tap(history, "Get Invoice")
        val invoice = next(history) as InvoiceActivity
        val url = shadowOf(invoice.findViewById<WebView>(R.id.webViewInvoice)!!).lastLoadedUrl
        val shown = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { JSONObject(it.body!!.string()) }
        assertEquals("IBPS PO Free Sectional", shown.getJSONObject("_data").getJSONObject("package").getString("name"))
    }
}
