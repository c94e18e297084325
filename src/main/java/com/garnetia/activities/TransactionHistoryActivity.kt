/*
 * Shows the user's transactions in a paged list. onCreate registers observers on
 * TransactionsViewModel for results, failures and page numbers, and on PurchasesViewModel for
 * payment status. It then loads the first page. loadTransactions requests the current page and
 * sets isLoading. TransactionLoadMoreListener uses page, lastPage and isLoading to fetch the next
 * page. TransactionItemClickListener reads arrayListTransaction by position and may set
 * selectedPosition before a status check. setTransactionAdapter builds the adapter on its first
 * call and only notifies it afterwards.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TextDialogDismissObserver
import app.callbacks.TransactionHistoryObserver
import app.callbacks.TransactionLastPageObserver
import app.callbacks.TransactionStatusObserver
import com.garnetia.R
import com.garnetia.adapters.TransactionAdapter
import com.garnetia.app.R as AppR
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.TransactionHistoryModel
import com.garnetia.ui.ProgressWheel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.PurchasesViewModel
import com.garnetia.viewmodels.TransactionsViewModel
import io.reactivex.disposables.CompositeDisposable

class TransactionHistoryActivity : BaseActivity() {

    var transactionHistoryAdapter: TransactionAdapter? = null
    private lateinit var purchasesViewModel: PurchasesViewModel
    lateinit var transactionViewModel: TransactionsViewModel
    /**
     * Starts at 0, so with page at 1 the load-more check 1 < 0 fails until lastPage is raised.
     */
    var lastPage = 0
    /**
     * Set true before each request and checked by TransactionLoadMoreListener, so a second page is
     * not requested while one is loading.
     */
    var isLoading = false
    var selectedPosition = 0
    var compositeDisposable = CompositeDisposable()
    /**
     * Read by position from the item click listener; its size decides whether the no-data view is
     * shown.
     */
    var arrayListTransaction = ArrayList<TransactionHistoryModel>()

    /**
     * The page to request, starting at 1; only TransactionLoadMoreListener advances it.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)
        SetUpToolBar.setToolBar(findViewById<Toolbar>(AppR.id.toolbar), this, getString(R.string.transaction_history),
            true,
            null,
            false,
            null)

        purchasesViewModel = ViewModelProviders.of(this).get(PurchasesViewModel::class.java)
        transactionViewModel = ViewModelProviders.of(this).get(TransactionsViewModel::class.java)
        transactionViewModel.transactionSuccessResponse.observe(this, TransactionHistoryObserver(this))
        // The failure observer is a shared singleton, not an object built for this activity.
        transactionViewModel.transactionFailedResponse.observe(this, TextDialogDismissObserver.INSTANCE)
        transactionViewModel.pageNumber.observe(this, TransactionLastPageObserver(this))

        purchasesViewModel.paytmResponseSuccess.observe(this, TransactionStatusObserver<String>(this))

        loadTransactions()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun loadTransactions() {
        // Returning before isLoading is set means a failed offline attempt does not block later
        // load-more calls.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }
        isLoading = true
        findViewById<ProgressWheel>(AppR.id.pwTransaction).visibility = View.VISIBLE
        transactionViewModel.getTransactions(compositeDisposable, this,page)
    }

    fun paytmPaymentResponse(orderId: String) {
        // Unlike loadTransactions, this shows no dialog when offline and does nothing.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            purchasesViewModel.paytmPaymentResponse(this, orderId)
        }
    }

    fun setTransactionAdapter() {
        // A local copy lets the nullable property be smart-cast to non-null in the else branch.
        val adapter = transactionHistoryAdapter
        if (adapter == null) {
            findViewById<RecyclerView>(AppR.id.rvTransactionHistory).layoutManager = LinearLayoutManager(this)
            transactionHistoryAdapter = TransactionAdapter(this, arrayListTransaction,
                TransactionItemClickListener(this),
                TransactionLoadMoreListener(this))
            findViewById<RecyclerView>(AppR.id.rvTransactionHistory).adapter = transactionHistoryAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
        // This is checked on every call, so the placeholder appears or hides as the list changes.
        if (arrayListTransaction.size == 0) {
            findViewById<RelativeLayout>(AppR.id.relNoDataTransactions).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(AppR.id.relNoDataTransactions).visibility = View.GONE
        }
    }
}
