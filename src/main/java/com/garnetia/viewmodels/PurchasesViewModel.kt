package com.garnetia.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garnetia.R
import com.garnetia.apiManager.FastNetworking
import com.garnetia.models.ActivePaymentGatewayModel
import com.garnetia.models.SaveTransactionModel

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * Buying a test-series package: the active payment gateways, saving the transaction and
 * re-checking a Paytm payment. Every result is delivered through the LiveData below.
 */
class PurchasesViewModel : ViewModel() {
    private val _purchasesArrayList = MutableLiveData<ArrayList<ActivePaymentGatewayModel>>()
    private val _purchasesFailure = MutableLiveData<String>()
    private val _saveTransactionSuccess = MutableLiveData<SaveTransactionModel>()
    private val _saveTransactionFailure = MutableLiveData<String>()
    private val _paytmResponseSuccess = MutableLiveData<String>()

    val purchasesArrayList: LiveData<ArrayList<ActivePaymentGatewayModel>> get() = _purchasesArrayList
    val purchasesFailure: LiveData<String> get() = _purchasesFailure
    val saveTransactionSuccess: LiveData<SaveTransactionModel> get() = _saveTransactionSuccess
    val saveTransactionFailure: LiveData<String> get() = _saveTransactionFailure
    val paytmResponseSuccess: LiveData<String> get() = _paytmResponseSuccess

    private val logTag = "PURCHASES"

    // For calls whose callers hand in no CompositeDisposable.
    private val ownDisposables = CompositeDisposable()

    /**
     * GET payment-gateways ⇒ _data.payment_gateways[]{id,name,slug,details,status,created_at,updated_at}.
     */
    fun getPaymentGateways(context: Context, compositeDisposable: CompositeDisposable) {
        val observable = FastNetworking.makeCallGet("https://api.example/api/payment-gateways", logTag, HashMap(), true, context)
        subscribe(observable, compositeDisposable, context, _purchasesFailure) { jsonObject ->
            val gateways = jsonObject.getJSONObject("_data").getJSONArray("payment_gateways")
            val list = ArrayList<ActivePaymentGatewayModel>()
            for (i in 0 until gateways.length()) {
                val gateway = gateways.getJSONObject(i)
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
        val params = hashMapOf(
            "package_id" to packageId.toString(),
            "product_details" to packageString,
            "payment_from" to "ANDROID",
            "payment_gateway" to paymentGateway,
            "coupon_details" to couponDetails,
            "final_price" to finalPrice
        )
        if (couponId != 0) params["coupon_id"] = couponId.toString()
        val observable = FastNetworking.makeCallPost("https://api.example/api/version-2/transactions", logTag, params, true, context)
        subscribe(observable, compositeDisposable, context, _saveTransactionFailure) { jsonObject ->
            val data = jsonObject.getJSONObject("_data")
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
        subscribe(observable, ownDisposables, context, null) { jsonObject ->
            _paytmResponseSuccess.postValue(
                jsonObject.getJSONObject("_data").getJSONObject("paytm_response").getString("STATUS")
            )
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
        observable.subscribe(object : Observer<JSONObject> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(jsonObject: JSONObject) {
                Log.d("Rx_RESPONSE", jsonObject.toString())
                try {
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        onSuccess(jsonObject)
                    } else {
                        failure?.postValue(FastNetworking.getErrorMsg(context, jsonObject))
                    }
                } catch (e: Exception) {
                    Log.d(logTag, e.toString())
                    failure?.postValue(context.resources.getString(R.string.error_default))
                }
            }

            override fun onError(e: Throwable) {
                FastNetworking.logError(logTag, e)
                failure?.postValue(FastNetworking.getErrorMsg(context, e))
            }

            override fun onComplete() {
            }
        })
    }

    override fun onCleared() {
        ownDisposables.clear()
        super.onCleared()
    }
}
