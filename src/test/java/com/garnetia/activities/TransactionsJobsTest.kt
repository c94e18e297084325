package com.garnetia.activities

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.garnetia.AppRun
import com.garnetia.AppRun.home
import com.garnetia.activities.PackagesJobsTest.Companion.rows
import com.garnetia.activities.PackagesJobsTest.Companion.texts
import com.garnetia.app.R
import com.garnetia.utils.SharePref
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Transactions and my purchases (J48, J49) from the home screen's drawer. */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobsTest {
    /** The free package bought at the stand-in, as the package screen does it (J19). */
    private fun buyFreePackage() {
        OkHttpClient().newCall(Request.Builder().url("https://api.example/api/version-2/transactions")
            .header("Authorization", "Bearer " + SharePref.getSharePreferenceStringValue("access_token"))
            .post(FormBody.Builder().add("package_id", "2").build()).build()).execute().close()
    }

    /** J48: the transaction history lists the order, paid, and its invoice opens. */
    @Test
    fun transactionHistoryListsTheOrderAndOpensItsInvoice() {
        val home = home("9812300048")
        buyFreePackage()
        home.findViewById<View>(R.id.linTransactions)!!.performClick()
        val history = AppRun.follow(home, 1) as TransactionHistoryActivity
        val list = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTransactionHistory)!!
        assertEquals(listOf("IBPS PO Free Sectional"), texts(list, R.id.txtpackageName))
        assertEquals("Success", rows(list)[0].findViewById<TextView>(R.id.txtTransactionStatus)!!.text.toString())
        rows(list)[0].findViewById<View>(R.id.txtInvoiceButton)!!.performClick()
        val invoice = AppRun.follow(history, 1) as InvoiceActivity
        val order = PackagesJobsTest.api("transactions").getJSONObject("_data").getJSONObject("transactions").getJSONArray("data").getJSONObject(0)
        assertEquals("https://api.example/api/transactions/invoice?transaction=/" + order.getInt("id"),
            shadowOf(invoice.findViewById<WebView>(R.id.webViewInvoice)!!).lastLoadedUrl)
    }
}
