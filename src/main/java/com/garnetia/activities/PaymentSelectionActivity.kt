/*
 * Shows the payment gateways available for buying a package and records the purchase with the
 * chosen one. onCreate reads the price, package and coupon extras, fixes finalPrice, registers
 * LiveData observers on PurchasesViewModel and starts the gateway fetch when online.
 * setActivePaymentGatewayAdapter binds arrayListActivePaymentGateway, and tapping a row stores
 * that gateway's slug in selectedGateway. savePayment sends the package, coupon, gateway and
 * finalPrice to saveTransaction, so onCreate must run first. When preferences record exactly one
 * payment SDK, onCreate calls savePayment itself with that gateway.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PaymentBackClickListener
import app.callbacks.PaymentGatewayObserver
import app.callbacks.TransactionSavedObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.ActivePaymentGatewaysAdapter
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.ActivePaymentGatewayModel
import com.garnetia.models.CurrentPackageModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.PurchasesViewModel
import com.evriro.mycoursemodule.utils.SharePref
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_payment_selection.*
import unnamed.PaymentSelectionObserver

class PaymentSelectionActivity : BaseActivity() {
    private lateinit var purchasesViewModel: PurchasesViewModel
    private var activePaymentGatewaysAdapter: ActivePaymentGatewaysAdapter? = null
    var arrayListActivePaymentGateway: ArrayList<ActivePaymentGatewayModel> = ArrayList()
    private val disposables = CompositeDisposable()
    /**
     * Slug of the chosen gateway; while empty, savePayment shows an error instead of saving.
     */
    var selectedGateway: String = ""
    /**
     * 0.0 means no discount, so the package sale price is charged.
     */
    var valueAfterDiscount: Double = 0.0
    var currentPackageModel: CurrentPackageModel? = null
    var couponId: Int = 0
    /**
     * Set in onCreate, with an empty string when the extra is absent, and passed unchanged to
     * saveTransaction.
     */
    lateinit var couponDetailObject: String
    var finalPrice: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_selection)
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.select_payment_method), true, R.drawable.ic_back_arrow, false)

        // Bundle.getDouble already returns 0.0 for a missing key, so the elvis only covers a null
        // intent or null extras.
        valueAfterDiscount = this@PaymentSelectionActivity.intent?.extras?.getDouble("discount_value")
                ?: 0.0
        currentPackageModel = intent?.extras?.getParcelable<CurrentPackageModel>("current_package_model")
        couponDetailObject = intent?.extras?.getString("coupon_detail_object") ?: ""
        purchasesViewModel = ViewModelProviders.of(this).get(PurchasesViewModel::class.java)
        // With no discount and a salePrice of 500 this holds the sale price's text; with a
        // discount of 450.0 the concatenation gives "450.0".
        finalPrice = if (valueAfterDiscount == 0.0) {
            currentPackageModel?.salePrice.toString()
        } else {
            "" + valueAfterDiscount
        }
        Log.d("PACKAGEMODLE", "${currentPackageModel?.packageString}")

        // Shows the same amount that finalPrice holds, chosen by the same zero test.
        if (valueAfterDiscount == 0.0) {
            txtBuypackageTitle.text = "Pay " + getString(R.string.rs) + currentPackageModel?.salePrice + " using one of the following methods"
        } else {
            txtBuypackageTitle.text = "Pay " + getString(R.string.rs) + valueAfterDiscount + " using one of the following methods"
        }
        rvActivePaymentGateway.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        purchasesViewModel.purchasesArrayList.observe(this, PaymentGatewayObserver<Any>(this))
        // The integer passed to PaymentSelectionObserver tells the gateway-list failure (0) apart
        // from the save failure (1).
        purchasesViewModel.purchasesFailure.observe(this, PaymentSelectionObserver<Any>(0, this))
        purchasesViewModel.saveTransactionSuccess.observe(this, TransactionSavedObserver(this))
        purchasesViewModel.saveTransactionFailure.observe(this, PaymentSelectionObserver<Any>(1, this))

        // When offline, only the dialog appears and no gateways are requested.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            MyApplication.dialogStart(this, "")
            purchasesViewModel.getPaymentGateways(this, disposables)
        }

        txtProceed.setOnClickListener(PaymentBackClickListener(this))

        // Must come before the reads below.
        SharePref.initializeSharePref(this)
        // With a single payment SDK configured, proceed with it directly
        if (SharePref.getSharedPreferenceIntValue("total_payment_sdks") == 1) {
            selectedGateway = SharePref.getSharePreferenceStringValue("current_payment_sdk")
            savePayment()
        }
    }

    override fun onDestroy() {
        // Disposes pending gateway and save requests so they do not deliver results after the
        // activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun reset() {
        // Clears every flag so that only the tapped row stays selected.
        arrayListActivePaymentGateway.forEach {
            it.isSelected = false
        }
    }

    fun setActivePaymentGatewayAdapter() {
        // The adapter is built once; later calls only refresh the existing one.
        if (activePaymentGatewaysAdapter == null) {
            // On a row tap, store its slug, clear the other selections, mark this row and redraw
            // the list.
            activePaymentGatewaysAdapter = ActivePaymentGatewaysAdapter(this, arrayListActivePaymentGateway) { index ->
                selectedGateway = arrayListActivePaymentGateway[index].slug
                reset()
                arrayListActivePaymentGateway[index].isSelected = true
                activePaymentGatewaysAdapter?.notifyDataSetChanged()
            }
            rvActivePaymentGateway.adapter = activePaymentGatewaysAdapter
        } else {
            activePaymentGatewaysAdapter?.notifyDataSetChanged()
        }
    }

    fun savePayment() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)

        } else {
            // Connectivity is checked first, then the selection, and only then is the progress
            // dialog shown and the save requested.
            if (selectedGateway.isEmpty()) {
                DialogInfo.showErrorDialog(this, getString(R.string.error_gateway_selection), getString(R.string.error), buttonText = getString(R.string.ok))
            } else {
                MyApplication.dialogStart(this, "")
                // Requires the current_package_model extra, because the non-null assertions throw
                // if it is null.
                purchasesViewModel.saveTransaction(this, disposables, currentPackageModel!!.packageId, couponId, currentPackageModel!!.packageString, selectedGateway, couponDetailObject, finalPrice)
            }
        }

    }
}
