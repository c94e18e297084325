/*
 * Shows the user's course payment transactions and lets each listed entry trigger a payment-status
 * check. onCreate builds the view model, attaches observers for its four LiveData streams (list,
 * error, CcAvenue status, Paytm status), creates the list adapter and starts the first fetch.
 * fetchTransactions swaps the list for a shimmer placeholder while loading. hideLoading undoes
 * that but is not called here, so ending the placeholder is left to code outside this class. Each
 * observer is given this activity, so it can call back into these public methods.
 */
package com.evriro.mycoursemodule.course.payment.transactions

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.observers.payment.transactions.CcAvenueTransactionObserver
import app.observers.payment.transactions.PaytmTransactionObserver
import app.observers.payment.transactions.TransactionErrorObserver
import app.observers.payment.transactions.TransactionsListObserver
import com.facebook.shimmer.ShimmerFrameLayout
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.MyTransactionModel
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.showNetworkError
import timber.log.Timber
import unnamed.isNetConnected

class MyTransactionsActivity : AppCompatActivity() {

    lateinit var viewModelFactory: MyTransactionsViewModelFactory
    lateinit var viewModel: MyTransactionsViewModel
    var transactionListAdapter: MyTransactionListingAdapter? = null

    /**
     * Copies the base configuration over the override and keeps only the override's uiMode. The
     * night-mode setting therefore comes from newConfig, while every other field follows the base
     * context.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_transactions_course)

        intent?.extras?.getInt("MyTransactionGoToMode")

        val toolbarMyTransactionsPurchases =
            findViewById<Toolbar>(R.id.toolbarMyTransactionsPurchases)
        //Setup the Action bar
        setSupportActionBar(toolbarMyTransactionsPurchases)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
            title = getString(R.string.course_transactions)
        }

        // viewModel is lateinit and is read by fetchTransactions, so it must be assigned before
        // the fetch at the end of onCreate.
        viewModelFactory = MyTransactionsViewModelFactory(application)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[MyTransactionsViewModel::class.java]

        // With this activity as lifecycle owner, the observers only receive updates while it is
        // started and are removed when it is destroyed.
        viewModel.getMyTransactions().observe(this, TransactionsListObserver<Any>(this))
        viewModel.getErrorMessage().observe(this, TransactionErrorObserver(this))
        viewModel.getCcAvenueTransactionResponse().observe(
            this,
            CcAvenueTransactionObserver<Any>(this)
        )
        viewModel.getPaytmTransactionResponse().observe(
            this,
            PaytmTransactionObserver<Any>(this)
        )

        // The null check creates the adapter at most once per activity instance. The lambda
        // receives the MyTransactionModel of the entry whose refresh was requested.
        if (transactionListAdapter == null) {
            transactionListAdapter = MyTransactionListingAdapter {
                Timber.i("OnTransactionRefresh: $it")
                apiCallRefreshTransactionStatus(it)
            }
            findViewById<RecyclerView>(R.id.rvTransactionsPurchases).adapter =
                transactionListAdapter
        }

        fetchTransactions(false)

    }


    // When silent is true, neither the shimmer nor the network error view is shown.
    fun fetchTransactions(silent: Boolean = false) {
        // With no connection and silent true, nothing happens at all: no fetch and no error view.
        if (isNetConnected(this)) {

            if (!silent) {
                findViewById<RecyclerView>(R.id.rvTransactionsPurchases).visibility = View.GONE
                findViewById<ShimmerFrameLayout>(R.id.shimmerViewMyTransactions).visibility =
                    View.VISIBLE
                findViewById<ShimmerFrameLayout>(R.id.shimmerViewMyTransactions).startShimmer()
            }

            // The result is not returned here. It arrives through the LiveData from
            // getMyTransactions observed in onCreate.
            viewModel.apiCallGetMyTransactions()
        } else {
            if (!silent) {
                // The retry rechecks connectivity by calling fetchTransactions again with the same
                // silent value.
                showNetworkError(findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError)) {
                    fetchTransactions(silent)
                }
            }
        }
    }

    fun hideLoading() {
        findViewById<RecyclerView>(R.id.rvTransactionsPurchases).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerViewMyTransactions).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerViewMyTransactions).visibility = View.GONE
    }


    /**
     * Requires both orderId and paymentOption to be non-null. A paymentOption other than
     * "cc-avenue" or "paytm" does nothing and shows no dialog.
     */
    private fun apiCallRefreshTransactionStatus(model: MyTransactionModel) {
        if (isNetConnected(this)) {
            model.orderId?.let { orderId ->
                model.paymentOption?.let {
                    if (it == "cc-avenue") {
                        // The progress dialog is opened before the request and is not dismissed
                        // anywhere in this class.
                        DialogInfo.showProgressDialog(this)
                        viewModel.apiCallGetCCAvenueTransactionStatus(orderId)
                    } else if (it == "paytm") {
                        DialogInfo.showProgressDialog(this)
                        viewModel.apiCallGetPaytmTransactionStatus(orderId)
                    }
                }
            }
        } else {
            DialogInfo.showNetworkErrorDialog(this) {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts like the back button, and the event still falls
                // through to super.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
