/*
 * Drives one payment attempt from onCreate: the extras pick the order, amount and gateway, and
 * startPayment opens Paytm, Razorpay or the CC Avenue web page. Results come back through the
 * gateway callbacks this activity implements and through onActivityResult, and each one hands the
 * order id to PurchasesViewModel for a status check. The view model's LiveData fields, observed in
 * onCreate, carry the answers back to setValues, setValuesForPaytm or the failure dialog. The
 * progress dialog from MyApplication is opened before each network step and closed when a result
 * is shown or the user leaves for another screen.
 */
package com.garnetia.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ChecksumFailureLogObserver
import app.callbacks.ChecksumObserver
import app.callbacks.PaymentResultObserver
import app.callbacks.TransactionCloseClickListener
import app.callbacks.TransactionCompleteObserver2
import app.helpers.setTextFromActivityResource
import com.evriro.mycoursemodule.CourseModule
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.cc_avenue.testotpappnew.WebViewActivity
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.CurrentPackageModel
import com.garnetia.models.OrderDetailsModel
import com.garnetia.models.UserModel
import com.garnetia.networking.Retrofit
import com.garnetia.networking.RetrofitClient
import com.garnetia.networking.Urls
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.PurchasesViewModel
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import unnamed.TransactionCompleteObserver

/**
 * Pays for a saved test-series transaction through the gateway chosen on PaymentSelectionActivity
 * (Paytm, Razorpay or CC Avenue), then shows the outcome: the purchase on success, else the
 * payment-failed dialog with retry and talk-to-us.
 */
class TransactionCompleteActivity : BaseActivity(), PaymentResultListener, PaytmPaymentTransactionCallback {
    /**
     * Scoped to this activity by ViewModelProvider, so the observers registered in onCreate stay
     * attached to the same instance across retries.
     */
    private lateinit var purchasesViewModel: PurchasesViewModel
    /**
     * Collects the view model's requests so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()
    private val ccAvenueRequestCode = 101
    var currentPackageModel: CurrentPackageModel? = null
    var orderId = ""
    var selectedGateway = ""
    var discountValue = 0.0
    /**
     * Kept as a field because initPayment builds the PaytmOrder from it after the checksum step,
     * not from a new map.
     */
    var paramMap = HashMap<String, String>()
    var checksumTransaction = ""
    /** Razorpay's order id for this payment; "" when it could not be made. */
    val razorpayOrderId = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_complete)
        // These extras set the whole payment; a missing order_id or selected_gateway becomes "",
        // and an empty gateway falls to the CC Avenue branch of startPayment.
        currentPackageModel = intent.getParcelableExtra("current_package_model")
        orderId = intent.getStringExtra("order_id") ?: ""
        selectedGateway = intent.getStringExtra("selected_gateway") ?: ""
        discountValue = intent.getDoubleExtra("discount_value", 0.0)
        findViewById<AppCompatTextView>(ViewIds.packageName).text = intent.getStringExtra("package_name") ?: ""
        findViewById<AppCompatTextView>(ViewIds.priceTv).text = getString(R.string.rsSymbol) + " " + amount()
        // The title reads "please wait" until an outcome replaces it.
        findViewById<AppCompatTextView>(ViewIds.titleTv).setTextFromActivityResource("titleTv", this, R.string.please_wait)
        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener(TransactionCloseClickListener(this))

        purchasesViewModel = ViewModelProvider(this).get(PurchasesViewModel::class.java)
        purchasesViewModel.checksumSuccess.observe(this, ChecksumObserver<Any>(this))
        purchasesViewModel.checksumFailure.observe(this, ChecksumFailureLogObserver.INSTANCE)
        // checksumFailure has two observers here, so every value reaches both the log observer and
        // this one.
        purchasesViewModel.checksumFailure.observe(this, TransactionCompleteObserver<Any>(2, this))
        purchasesViewModel.paymentCancelStatus.observe(this, TransactionCompleteObserver<Any>(0, this))
        purchasesViewModel.orderStatusFailure.observe(this, TransactionCompleteObserver<Any>(1, this))
        purchasesViewModel.paytmResponseSuccess.observe(this, TransactionCompleteObserver<Any>(3, this))
        purchasesViewModel.razorpayStatusFailure.observe(this, TransactionCompleteObserver<Any>(4, this))
        purchasesViewModel.orderDetails.observe(this, app.callbacks.TransactionCompleteObserver<Any>(this))
        purchasesViewModel.razorpayStatusSuccess.observe(this, TransactionCompleteObserver2<Any>(this))
        razorpayOrderId.observe(this, PaymentResultObserver(this))
        // Payment starts as soon as the observers are in place, so no result can arrive before
        // something is listening.
        startPayment()
    }

    /** The amount to pay: the discounted value when a coupon applied, else the sale price. */
    private fun amount(): String =
        if (discountValue == 0.0) "" + currentPackageModel?.salePrice else "" + discountValue

    fun startPayment() {
        // Each branch closes this dialog on its own path: CC Avenue below, Paytm in initPayment,
        // Razorpay once a result arrives.
        MyApplication.dialogStart(this, "")
        when (selectedGateway) {
            "paytm" -> {
                // Rebuilt on every call, so a retry from the failure dialog sends the same
                // ORDER_ID with fresh contact values.
                paramMap = hashMapOf(
                    "ORDER_ID" to orderId,
                    "CUST_ID" to "${CourseModule.UserModel.userId}",
                    "MOBILE_NO" to SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER),
                    "EMAIL" to SharePref.getSharePreferenceStringValue(UserModel.KEY_EMAIL),
                    "CHANNEL_ID" to "WAP",
                    "INDUSTRY_TYPE_ID" to "Retail",
                    "TXN_AMOUNT" to amount()
                )
                purchasesViewModel.getPaytmChecksum(this, disposables, paramMap)
            }
            "razorpay" -> generateRazorpayOrderId()
            else -> {
                MyApplication.dialogStop()
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("order_id", orderId)
                intent.putExtra("amount", amount())
                startActivityForResult(intent, ccAvenueRequestCode)
            }
        }
    }

    /** Asks Razorpay's order API for an order of the amount in paise. */
    private fun generateRazorpayOrderId() {
        // The amount is converted to paise: an amount() of "399.0" gives 39900.0.
        val params = hashMapOf<String, Any>("amount" to amount().toDouble() * 100, "currency" to "INR", "receipt" to orderId)
        doAsync {
            val id = try {
                // runBlocking blocks only the doAsync worker thread until await returns the parsed
                // reply.
                val response = runBlocking {
                    Retrofit.retrofitForRazorPay(CourseModule.RAZORPAY_KEY_ID, CourseModule.RAZORPAY_KEY_SECRET)
                        .create(RetrofitClient::class.java).getOrderId(Urls.RAZORPAY_ORDERID, params).await()
                }
                if (response.has("id")) response["id"].asString else ""
            } catch (e: Exception) {
                Log.d("RAZORPAY_ORDER", e.toString())
                ""
            }
            // postValue is used because this runs off the main thread; the observer then receives
            // the id on the main thread.
            razorpayOrderId.postValue(id)
        }
    }

    fun startRazorpayPayment(razorpayOrderId: String) {
        val checkout = Checkout()
        checkout.setKeyID(CourseModule.RAZORPAY_KEY_ID)
        val options = JSONObject()
        options.put("name", currentPackageModel?.packagename)
        options.put("currency", "INR")
        options.put("order_id", razorpayOrderId)
        // Uses the same paise conversion as the order request, so both amounts match.
        options.put("amount", amount().toDouble() * 100)
        options.put("prefill", JSONObject().put("email", SharePref.getSharePreferenceStringValue(UserModel.KEY_EMAIL))
            .put("contact", SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER)))
        checkout.open(this, options)
    }

    fun initPayment(checksumTransaction: String) {
        Log.d("CHECKSUM_TRANSACTION", checksumTransaction)
        MyApplication.dialogStop()
        // The activity itself is passed as the transaction callback, so the overrides below
        // receive the outcome.
        val service = PaytmPGService.getProductionService()
        service.initialize(PaytmOrder(paramMap), null)
        service.startPaymentTransaction(this, true, true, this)
    }

    /** Shows the purchase once the server reports the order paid; else the payment-failed dialog. */
    fun setValues(orderDetailsModel: OrderDetailsModel) {
        MyApplication.dialogStop()
        // For example, a paymentStatus of 1 shows the order id and the expires_on line built from
        // the expiry_at extra, which shows as "" when missing.
        if (orderDetailsModel.paymentStatus == 1) {
            findViewById<AppCompatTextView>(ViewIds.titleTv).setTextFromActivityResource("titleTv", this, R.string.package_purchased_successfully)
            findViewById<AppCompatTextView>(ViewIds.msgTv).text = getString(R.string.order_id) + ": " + orderDetailsModel.orderId +
                    "\n" + getString(R.string.expires_on) + ": " + (intent.getStringExtra("expiry_at") ?: "")
        } else if (selectedGateway != "paytm") {
            showTransactionFailedDialog(getString(R.string.transaction_failed_try_again_later), true)
        }
    }

    /** A Paytm payment that did not succeed: failed, or still pending at Paytm. */
    fun setValuesForPaytm(isSuccess: Boolean, isPending: Boolean) {
        MyApplication.dialogStop()
        // A success shows nothing here and leaves the screen to setValues; a non-pending failure
        // opens the dialog.
        if (!isSuccess && isPending) {
            findViewById<AppCompatTextView>(ViewIds.titleTv).setTextFromActivityResource("titleTv", this, R.string.pending)
        } else if (!isSuccess) {
            showTransactionFailedDialog(getString(R.string.transaction_failed_try_again_later), true)
        }
    }

    fun showTransactionFailedDialog(message: String, isFailed: Boolean) {
        // isFailed chooses the title: true gives "payment failed", false gives "payment
        // cancelled".
        findViewById<AppCompatTextView>(ViewIds.titleTv).text = getString(if (isFailed) R.string.payment_failed else R.string.payment_cancelled)
        findViewById<AppCompatTextView>(ViewIds.msgTv).text = message
        // Dismissing finishes the activity; talk-to-us falls back to "" and 0 when there is no
        // package model.
        DialogInfo.showPaymentFailedDialog(this, message, { finish() }, {
            // Retry starts the same order again with the same gateway
            startPayment()
        }, {
            Navigations.goToTalkToUs(this, currentPackageModel?.packagename ?: "", 0, currentPackageModel?.packageId ?: 0)
        }, orderId, isFailed, currentPackageModel?.packagename ?: "", amount().toDouble())
    }

    /** Paytm ended (paid or not): its status and the order's state decide what is shown. */
    private fun checkPaytmPayment() {
        MyApplication.dialogStart(this, "")
        purchasesViewModel.paytmPaymentResponse(this, orderId)
        purchasesViewModel.checkOrderStatus(this, disposables, orderId)
    }

    /**
     * Every Paytm outcome, including network, authentication and page errors and a back press,
     * takes the same path, so the server's order status decides the result and the response bundle
     * is not read.
     */
    override fun onTransactionResponse(inResponse: Bundle?) = checkPaytmPayment()
    override fun networkNotAvailable() = checkPaytmPayment()
    override fun clientAuthenticationFailed(inErrorMessage: String?) = checkPaytmPayment()
    override fun someUIErrorOccurred(inErrorMessage: String?) = checkPaytmPayment()
    override fun onErrorLoadingWebPage(iniErrorCode: Int, inErrorMessage: String?, inFailingUrl: String?) = checkPaytmPayment()
    override fun onBackPressedCancelTransaction() = checkPaytmPayment()
    override fun onTransactionCancel(inErrorMessage: String?, inResponse: Bundle?) = checkPaytmPayment()

    override fun onPaymentSuccess(paymentId: String?) {
        // A null payment id does nothing, so the progress dialog is not opened and no check is
        // made.
        paymentId?.let {
            MyApplication.dialogStart(this, "")
            purchasesViewModel.checkRazorpayPaymentStatus(this, disposables, it, orderId)
        }
    }

    /** A cancelled Razorpay payment is reported as cancelled; any other error is checked with the server. */
    override fun onPaymentError(errorCode: Int, response: String?) {
        // A null response is parsed as "{}", and a missing error object becomes an empty one, so
        // optString gives "" and the branch below is taken.
        val error = JSONObject(response ?: "{}").optJSONObject("error") ?: JSONObject()
        MyApplication.dialogStart(this, "")
        // For example, a description of "Payment cancelled by user" goes to razorpayPaymentCancel;
        // any other text is treated as a possible payment.
        if (error.optString("description").contains("cancelled")) {
            purchasesViewModel.razorpayPaymentCancel(this, disposables, orderId)
        } else {
            // With no metadata, the status check is sent an empty payment id together with the
            // order id.
            val paymentId = error.optJSONObject("metadata")?.optString("payment_id") ?: ""
            purchasesViewModel.checkRazorpayPaymentStatus(this, disposables, paymentId, orderId)
        }
    }

    /** CC Avenue's page is closed: the server's view of the order decides. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the order status is fetched even when the user left the
        // web page by going back.
        if (requestCode == ccAvenueRequestCode) {
            MyApplication.dialogStart(this, "")
            purchasesViewModel.checkOrderStatus(this, disposables, orderId)
        }
    }

    override fun onDestroy() {
        // Clearing before super.onDestroy disposes pending requests, so none of their results
        // reach the closed screen.
        disposables.clear()
        super.onDestroy()
    }
}
