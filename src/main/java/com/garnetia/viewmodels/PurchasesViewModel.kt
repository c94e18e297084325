/*
 * Runs the package purchase calls against the API and hands each outcome to the screen through
 * LiveData. Every request goes through FastNetworking. All but the cancel call share the private
 * subscribe helper, which checks the response envelope, runs a per-call parser, and sends server
 * messages, parse errors and request errors to that call's failure LiveData. Subscriptions are
 * added to the caller's CompositeDisposable, so the caller decides when they end; only
 * paytmPaymentResponse uses ownDisposables, which onCleared clears. getMyPurchases also writes
 * each parsed purchase to Room while building the page.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garnetia.R
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.ActivePaymentGatewayModel
import com.garnetia.models.CheckSumModel
import com.garnetia.models.OrderDetailsModel
import com.garnetia.models.PackagePurchasesTable
import com.garnetia.models.SaveTransactionModel

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * Buying a test-series package: the active payment gateways, saving the transaction, the gateway
 * steps (Paytm checksum and status, Razorpay status and cancel, order status) and the user's
 * purchases. Every result is delivered through the LiveData below.
 */
class PurchasesViewModel : ViewModel() {
    /**
     * These are private mutable holders; observers only get the read-only LiveData views below, so
     * results are set solely by this class.
     */
    private val _purchasesArrayList = MutableLiveData<ArrayList<ActivePaymentGatewayModel>>()
    private val _purchasesFailure = MutableLiveData<String>()
    private val _saveTransactionSuccess = MutableLiveData<SaveTransactionModel>()
    private val _saveTransactionFailure = MutableLiveData<String>()
    private val _paytmResponseSuccess = MutableLiveData<String>()
    private val _checksumSuccess = MutableLiveData<CheckSumModel>()
    private val _checksumFailure = MutableLiveData<String>()
    private val _orderDetails = MutableLiveData<OrderDetailsModel>()
    private val _orderStatusFailure = MutableLiveData<String>()
    private val _razorpayStatusSuccess = MutableLiveData<String>()
    private val _razorpayStatusFailure = MutableLiveData<String>()
    private val _paymentCancelStatus = MutableLiveData<String>()
    private val _myPurchases = MutableLiveData<ArrayList<PackagePurchasesTable>>()
    private val _myPurchasesFailure = MutableLiveData<String>()
    /**
     * Holds the last page number the server reports along with each page of purchases.
     */
    private val _myPurchasesLastPage = MutableLiveData<Int>()

    val purchasesArrayList: LiveData<ArrayList<ActivePaymentGatewayModel>> get() = _purchasesArrayList
    val purchasesFailure: LiveData<String> get() = _purchasesFailure
    val saveTransactionSuccess: LiveData<SaveTransactionModel> get() = _saveTransactionSuccess
    val saveTransactionFailure: LiveData<String> get() = _saveTransactionFailure
    val paytmResponseSuccess: LiveData<String> get() = _paytmResponseSuccess
    val checksumSuccess: LiveData<CheckSumModel> get() = _checksumSuccess
    val checksumFailure: LiveData<String> get() = _checksumFailure
    val orderDetails: LiveData<OrderDetailsModel> get() = _orderDetails
    val orderStatusFailure: LiveData<String> get() = _orderStatusFailure
    val razorpayStatusSuccess: LiveData<String> get() = _razorpayStatusSuccess
    val razorpayStatusFailure: LiveData<String> get() = _razorpayStatusFailure
    val paymentCancelStatus: LiveData<String> get() = _paymentCancelStatus
    val myPurchases: LiveData<ArrayList<PackagePurchasesTable>> get() = _myPurchases
    val myPurchasesFailure: LiveData<String> get() = _myPurchasesFailure
    val myPurchasesLastPage: LiveData<Int> get() = _myPurchasesLastPage

    /**
     * The tag is passed to every FastNetworking call and used for this class's own logging.
     */
    private val logTag = "PURCHASES"

    // For calls whose callers hand in no CompositeDisposable.
    private val ownDisposables = CompositeDisposable()

    /**
     * GET payment-gateways ⇒ _data.payment_gateways[]{id,name,slug,details,status,created_at,updated_at}.
     */
    fun getPaymentGateways(context: Context, compositeDisposable: CompositeDisposable) {
        // The query map is empty because the gateway list takes no parameters.
        val observable = FastNetworking.makeCallGet("https://api.example/api/payment-gateways", logTag, HashMap(), true, context)
        subscribe(observable, compositeDisposable, context, _purchasesFailure) { jsonObject ->
            val gateways = jsonObject.getJSONObject("_data").getJSONArray("payment_gateways")
            val list = ArrayList<ActivePaymentGatewayModel>()
            for (i in 0 until gateways.length()) {
                val gateway = gateways.getJSONObject(i)
                // A gateway without status reads as true through optBoolean's default, and the
                // last argument is false for every freshly parsed gateway.
                list.add(
                    ActivePaymentGatewayModel(
                        gateway.getInt("id"),
                        gateway.getString("name"),
                        gateway.getString("slug"),
                        gateway.optString("details"),
                        gateway.optBoolean("status", true),
                        gateway.optString("created_at"),
                        gateway.optString("updated_at"),
                        false
                    )
                )
            }
            // The list is posted only after every entry has parsed; one malformed gateway sends
            // error_default to purchasesFailure and posts no list.
            _purchasesArrayList.postValue(list)
        }
    }

    /**
     * POST version-2/transactions {package_id,coupon_id,product_details,payment_from,payment_gateway,
     * coupon_details,final_price} ⇒ _data{order_id,purchased_at,expiry_date,transaction_id}. A free
     * package is saved with an empty gateway and a final price of "0".
     */
    fun saveTransaction(
        context: Context,
        compositeDisposable: CompositeDisposable,
        packageId: Int,
        couponId: Int,
        packageString: String,
        paymentGateway: String,
        couponDetails: String,
        finalPrice: String
    ) {
        // All values go as strings; for example, packageId 12 is sent as "12".
        val params = hashMapOf(
            "package_id" to packageId.toString(),
            "product_details" to packageString,
            "payment_from" to "ANDROID",
            "payment_gateway" to paymentGateway,
            "coupon_details" to couponDetails,
            "final_price" to finalPrice
        )
        // couponId 0 means no coupon, so the key is left out entirely, while 15 sends coupon_id
        // "15".
        if (couponId != 0) params["coupon_id"] = couponId.toString()
        val observable = FastNetworking.makeCallPost("https://api.example/api/version-2/transactions", logTag, params, true, context)
        subscribe(observable, compositeDisposable, context, _saveTransactionFailure) { jsonObject ->
            val data = jsonObject.getJSONObject("_data")
            // order_id is required: getInt throws if it is missing, and subscribe turns that into
            // error_default. The other three fields are read leniently with optString.
            _saveTransactionSuccess.postValue(
                SaveTransactionModel(
                    data.getInt("order_id"),
                    FastNetworking.giveEmptyIfNull(data.optString("purchased_at")),
                    FastNetworking.giveEmptyIfNull(data.optString("expiry_date")),
                    FastNetworking.giveEmptyIfNull(data.optString("transaction_id"))
                )
            )
        }
    }

    /**
     * POST transactions/paytm-payment-response {order_id} ⇒ _data.paytm_response.STATUS
     * (TXN_SUCCESS, PENDING or a failure). Failures are only logged.
     */
    fun paytmPaymentResponse(context: Context, orderId: String) {
        val observable = FastNetworking.makeCallPost(
            "https://api.example/api/transactions/paytm-payment-response", logTag, hashMapOf("order_id" to orderId), true, context
        )
        // There is no failure LiveData here, so a refused envelope, a parse error or a request
        // error posts nothing. The subscription lives in ownDisposables because no caller
        // container is passed.
        subscribe(observable, ownDisposables, context, null) { jsonObject ->
            _paytmResponseSuccess.postValue(
                jsonObject.getJSONObject("_data").getJSONObject("paytm_response").getString("STATUS")
            )
        }
    }

    /**
     * POST transactions/paytm-get-checksum {the Paytm order parameters} ⇒ _data{checksum,
     * checksum_transaction}.
     */
    fun getPaytmChecksum(context: Context, compositeDisposable: CompositeDisposable, params: HashMap<String, String>) {
        // params is passed through unchanged; the caller builds the Paytm fields.
        val observable = FastNetworking.makeCallPost("https://api.example/api/transactions/paytm-get-checksum", logTag, params, true, context)
        subscribe(observable, compositeDisposable, context, _checksumFailure) { jsonObject ->
            val data = jsonObject.getJSONObject("_data")
            // checksum is required, while checksum_transaction falls back to "" through optString
            // when absent.
            _checksumSuccess.postValue(CheckSumModel(data.getString("checksum"), data.optString("checksum_transaction")))
        }
    }

    /**
     * POST transactions/check-order-status {order_id} ⇒ _data.transaction{id,package_id,
     * payment_status,order_id,transaction_id,final_price,coupon_id,purchased_at,product_details}.
     */
    fun checkOrderStatus(context: Context, compositeDisposable: CompositeDisposable, orderId: String) {
        val observable = FastNetworking.makeCallPost(
            "https://api.example/api/transactions/check-order-status", logTag, hashMapOf("order_id" to orderId), true, context
        )
        subscribe(observable, compositeDisposable, context, _orderStatusFailure) { jsonObject ->
            val t = jsonObject.getJSONObject("_data").getJSONObject("transaction")
            // Only id, package_id, payment_status and order_id are required. A missing
            // transaction_id or coupon_id reads as 0 through optInt, and a missing final_price
            // reads as 0.0.
            _orderDetails.postValue(
                OrderDetailsModel(
                    t.getInt("id"), t.getInt("package_id"), t.getInt("payment_status"), t.getString("order_id"),
                    t.optInt("transaction_id"), t.optDouble("final_price", 0.0), t.optInt("coupon_id"),
                    FastNetworking.giveEmptyIfNull(t.optString("purchased_at")), t.optString("product_details")
                )
            )
        }
    }

    /**
     * POST version-2/transactions/check-razorpay-response {payment_id,orderNo} ⇒ _message; a
     * refused or failed check posts its message (or "") to razorpayStatusFailure.
     */
    fun checkRazorpayPaymentStatus(context: Context, compositeDisposable: CompositeDisposable, paymentId: String, orderId: String) {
        val observable = FastNetworking.makeCallPost(
            "https://api.example/api/version-2/transactions/check-razorpay-response", logTag,
            hashMapOf("payment_id" to paymentId, "orderNo" to orderId), true, context
        )
        // Success carries the server's _message as the status text, or "" if it is absent.
        subscribe(observable, compositeDisposable, context, _razorpayStatusFailure) { jsonObject ->
            _razorpayStatusSuccess.postValue(jsonObject.optString("_message"))
        }
    }

    /**
     * POST version-2/transactions/payment-cancel {orderNo} ⇒ _message, posted whatever the status;
     * a request error posts "".
     */
    fun razorpayPaymentCancel(context: Context, compositeDisposable: CompositeDisposable, orderId: String) {
        val observable = FastNetworking.makeCallPost(
            "https://api.example/api/version-2/transactions/payment-cancel", logTag, hashMapOf("orderNo" to orderId), true, context
        )
        // This call bypasses subscribe and makes no isSuccess check, so a refused cancel posts its
        // _message to the same LiveData as an accepted one.
        observable.subscribe({ _paymentCancelStatus.postValue(it.optString("_message")) }, {
            FastNetworking.logError(logTag, it)
            // A request error posts "", the same value that an answer without _message gives.
            _paymentCancelStatus.postValue("")
        }).let { compositeDisposable.add(it) }
    }

    /**
     * GET user/my-purchases {page} ⇒ _data.purchases{data[]{id,package_id,payment_status,final_price,
     * purchased_at,expiry_date,current_date,is_expired,package{name,slug,category_id,package_type_id,
     * actual_price,sale_price,category{slug}}},last_page}. Each purchase is stored in Room for the
     * running and expired tabs; the last page goes to myPurchasesLastPage before the list is posted.
     */
    fun getMyPurchases(context: Context, compositeDisposable: CompositeDisposable, page: Int) {
        // page is sent as its decimal string; for example, 3 becomes "3".
        val observable = FastNetworking.makeCallGet("https://api.example/api/user/my-purchases", logTag, hashMapOf("page" to page.toString()), true, context)
        subscribe(observable, compositeDisposable, context, _myPurchasesFailure) { jsonObject ->
            val purchases = jsonObject.getJSONObject("_data").getJSONObject("purchases")
            val data = purchases.getJSONArray("data")
            val list = ArrayList<PackagePurchasesTable>()
            for (i in 0 until data.length()) {
                val p = data.getJSONObject(i)
                val pkg = p.getJSONObject("package")
                // Required fields are id, package_id, payment_status, is_expired, and the
                // package's name, slug and category_id. A missing package_type_id reads 0, missing
                // prices read 0.0, and a missing category gives an empty slug.
                val purchase = PackagePurchasesTable(
                    p.getInt("id"), p.getInt("package_id"), p.getInt("payment_status"), pkg.getString("name"),
                    pkg.getString("slug"), pkg.getInt("category_id"), pkg.optInt("package_type_id"),
                    pkg.optDouble("actual_price", 0.0), pkg.optDouble("sale_price", 0.0),
                    FastNetworking.giveEmptyIfNull(p.optString("purchased_at")), FastNetworking.giveEmptyIfNull(p.optString("expiry_date")),
                    FastNetworking.giveEmptyIfNull(p.optString("current_date")), p.getBoolean("is_expired"),
                    pkg.optJSONObject("category")?.optString("slug") ?: "", p.optString("final_price")
                )
                // Each row is written to Room as it is parsed, on the thread where onNext runs. If
                // a later entry fails to parse, the earlier rows stay stored, no list is posted
                // and myPurchasesFailure gets error_default. A null database or DAO skips the
                // write, but the row is still listed.
                MyDB.getDb(context)?.purchaseDao()?.insertIntoMyPurchases(purchase)
                list.add(purchase)
            }
            _myPurchasesLastPage.postValue(purchases.getInt("last_page"))
            _myPurchases.postValue(list)
        }
    }

    /**
     * Runs onSuccess on a successful envelope; the server's message, a parse error or a request
     * error goes to failure.
     */
    private fun subscribe(
        observable: Observable<JSONObject>,
        compositeDisposable: CompositeDisposable,
        context: Context,
        failure: MutableLiveData<String>?,
        onSuccess: (JSONObject) -> Unit
    ) {
        // The Observer is written out so that onSubscribe registers the Disposable with the given
        // container before any emission, which lets the caller cancel the request early.
        observable.subscribe(object : Observer<JSONObject> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(jsonObject: JSONObject) {
                // Logs the full response body at debug level for every call that goes through this
                // helper.
                Log.d("Rx_RESPONSE", jsonObject.toString())
                try {
                    // isSuccess judges the envelope; when it returns false, the server's own
                    // message is read through getErrorMsg.
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        onSuccess(jsonObject)
                    } else {
                        failure?.postValue(FastNetworking.getErrorMsg(context, jsonObject))
                    }
                } catch (e: Exception) {
                    // Any exception from the parser, such as a JSONException for a missing
                    // required key, is logged and replaced by the generic error_default text; with
                    // a null failure it is only logged.
                    Log.d(logTag, e.toString())
                    failure?.postValue(context.resources.getString(R.string.error_default))
                }
            }

            override fun onError(e: Throwable) {
                FastNetworking.logError(logTag, e)
                // Request-level failures use the Throwable overload of getErrorMsg; with a null
                // failure they are only logged.
                failure?.postValue(FastNetworking.getErrorMsg(context, e))
            }

            // Completion needs no action, because every outcome is already handled in onNext or
            // onError.
            override fun onComplete() {
            }
        })
    }

    override fun onCleared() {
        // Only ownDisposables is cleared, with clear keeping the container usable. Containers
        // passed in by callers stay theirs to clear, so those requests can outlive this ViewModel.
        ownDisposables.clear()
        super.onCleared()
    }
}
