package com.garnetia.activities

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.garnetia.AppRun.home
import com.garnetia.activities.MockTestJobsTest.Companion.next
import com.garnetia.activities.MockTestJobsTest.Companion.openPackage
import com.garnetia.activities.MockTestJobsTest.Companion.waitFor
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.activities.PackagesJobsTest.Companion.texts
import com.garnetia.app.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Transactions and my purchases (J48, J49) from the home screen's drawer, after a package is taken in the app. */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobsTest {
    /** J48: the history lists the order as paid, and its invoice opens the user's own invoice of that order. */
    @Test
    fun transactionHistoryListsTheOrderAndOpensItsInvoice() {
        val home = enrolFree("9812300048")
        home.findViewById<View>(R.id.linTransactions)!!.performClick()
        val history = next(home) as TransactionHistoryActivity
        val list = { history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTransactionHistory) }
        waitFor("the order") { rows(list()).size == 1 }
        assertEquals(listOf("IBPS PO Free Sectional"), texts(list(), R.id.txtpackageName))
        assertEquals("Success", rows(list())[0].findViewById<TextView>(R.id.txtTransactionStatus)!!.text.toString())
        val invoiceButton = rows(list())[0].findViewById<TextView>(R.id.txtInvoiceButton)!!
        assertEquals(View.VISIBLE, invoiceButton.visibility)
        invoiceButton.performClick()
        val invoice = next(history) as InvoiceActivity
        val url = shadowOf(invoice.findViewById<WebView>(R.id.webViewInvoice)!!).lastLoadedUrl
        val shown = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { JSONObject(it.body!!.string()) }
        assertEquals("IBPS PO Free Sectional", shown.getJSONObject("_data").getJSONObject("package").getString("name"))
    }

    /** J49: my purchases lists the package taken as running. */
    @Test
    fun myPurchasesListsTheRunningPackage() {
        val home = enrolFree("9812300049")
        home.findViewById<View>(R.id.linMyPurchases)!!.performClick()
        val purchases = next(home) as MyPurchasesActivity
        val list = { purchases.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRunningPurchases) }
        waitFor("the running package") { rows(list()).size == 1 }
        assertEquals(listOf("IBPS PO Free Sectional"), texts(list(), R.id.txtpackageName))
    }

    /** Signs in and adds the free package to my purchases from its screen (J19). */
    private fun enrolFree(mobile: String): HomeActivity {
        val home = home(mobile)
        val free = openPackage(home, "IBPS PO Free Sectional")
        waitFor("the free price") { free.findViewById<TextView>(R.id.txtBuyPackage)!!.text.toString() == "Add to My Purchases" }
        free.findViewById<View>(R.id.txtBuyPackage)!!.performClick()
        waitFor("the enrolment") { free.isFinishing }
        return home
    }
}
