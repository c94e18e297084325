/*
 * Runs the network side of checkout for courses and packages. Each public call builds a parameter
 * map, launches a coroutine on the IO dispatcher, awaits one request and posts the outcome to one
 * of the private LiveData fields, which the screen observes through the getters at the end.
 * Failures go to a channel that matches the call: errorMessage for order, checksum and gateway
 * status calls, couponErrorMessage for coupons, and an empty string or false for the Razorpay and
 * save calls. The calls do not wait on one another, so the caller sequences steps by observing one
 * result before starting the next.
 */
package com.evriro.mycoursemodule.course.payment

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.BuyCourseResponseContainer
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseContainer
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseModel
import com.evriro.mycoursemodule.data.CouponApplyResponseContainer
import com.evriro.mycoursemodule.data.CouponModel
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.PaytmGenerateChecksumResponseContainer
import com.evriro.mycoursemodule.data.PaytmTransactionResponseModel
import com.evriro.mycoursemodule.data.PaytmTransactionStatusResponseContainer
import com.evriro.mycoursemodule.networking.Retrofit
import com.evriro.mycoursemodule.networking.RetrofitClient

import java.util.HashMap

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The Application is kept only to resolve the fallback error string. Requests run in
 * viewModelScope, so their lifetime is tied to this ViewModel.
 */
class PaymentViewModel(appContext: Application) : ViewModel() {

    private val application = appContext
    /**
     * Shared by apiCallApplyPromoCode and applyPackageCoupon. A posted null clears any coupon
     * shown earlier, so observers must accept null.
     */
    private val couponModel = MutableLiveData<CouponModel>()
    /**
     * Shared by the CCAvenue status, Paytm status, checksum and place-order calls, so an observer
     * cannot tell which request failed. resetErrorMessage clears it.
     */
    private val errorMessage = MutableLiveData<String>()
    /**
     * Server order id from apiCallPlaceOrderBuyNow, which the gateway-specific calls take as their
     * orderId argument.
     */
    private val orderId = MutableLiveData<String>()
    private val paytmChecksumResponse = MutableLiveData<PaytmGenerateChecksumResponseContainer>()
    private val paytmTransactionResponse = MutableLiveData<PaytmTransactionResponseModel>()
    private val ccAvenueTransactionResponse = MutableLiveData<CCAvenueTransactionResponseModel>()

    /**
     * Set only by the two coupon calls, always together with a null couponModel.
     */
    private val couponErrorMessage = MutableLiveData<String>()

    /**
     * Success and failure messages of checkRazorPayPaymentStatus are split across this field and
     * paymentStatusError.
     */
    private val paymentStatus = MutableLiveData<String>()
    private val paymentStatusError = MutableLiveData<String>()

    private val saveTransactionStatus = MutableLiveData<Boolean>()

    /**
     * An empty string here means the order could not be created.
     */
    private val razorPayOrderId = MutableLiveData<String>()

    private val paymentCancelStatus = MutableLiveData<String>()

    /**
     * Queries the CCAvenue status for an order. On success it posts the nested transaction model;
     * on a false _status it posts the server message, or the generic string when that is null.
     */
    fun apiCallGetCCAvenueTransactionStatus(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = HashMap<String, String>()
                params["order_id"] = orderId

                // If networking is null the safe calls give a null response, and nothing is
                // posted, not even an error.
                val response =
                    Retrofit.networking?.ccAvenueCheckTransactionStatusAsync(params = params)
                        ?.await()

                if (response != null) {
                    if (response._status) {
                        // A successful response with no data or no nested transaction posts
                        // nothing, so observers keep their previous value.
                        response._data?.let { responseContainer: CCAvenueTransactionResponseContainer? ->
                            responseContainer?.ccAvenueTransactionResponse?.let {
                                this@PaymentViewModel.ccAvenueTransactionResponse.postValue(it)
                            }
                        }
                    } else {
                        this@PaymentViewModel.errorMessage.postValue(
                            response._message ?: application.getString(
                                R.string.some_error_occurred
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                this@PaymentViewModel.errorMessage.postValue(application.getString(R.string.some_error_occurred))
            }
        }
    }


    /**
     * Does nothing at all when selectedCourse is null. A course without an id sends an empty
     * vcourse_id rather than skipping the request.
     */
    fun apiCallApplyPromoCode(selectedCourse: CourseModel?, promoCode: String) {
        selectedCourse?.let {
            val params = hashMapOf(
                "code" to promoCode,
                "vcourse_id" to (it.courseId?.toString() ?: "")
            )
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        Retrofit.networking?.applyPromoCodeAsync(params = params)?.await()

                    if (response != null) {
                        if (response._status) {
                            // A success that carries no coupon posts nothing, so a coupon applied
                            // earlier stays on screen.
                            response._data?.let { responseContainer: CouponApplyResponseContainer? ->
                                responseContainer?.coupon?.let {
                                    this@PaymentViewModel.couponModel.postValue(it)
                                }
                            }
                        } else {
                            // Clearing the coupon before posting the message keeps a stale
                            // discount from remaining applied after a rejected code.
                            couponModel.postValue(null)
                            couponErrorMessage.postValue(
                                response._message ?: application.getString(
                                    R.string.some_error_occurred
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("API_Exc: $e")
                    couponModel.postValue(null)
                    couponErrorMessage.postValue(application.getString(R.string.some_error_occurred))
                }
            }
        }
    }


    /**
     * Same flow as the CCAvenue status call, but it unwraps paytmResponse and posts it to
     * paytmTransactionResponse.
     */
    fun apiCallGetPaytmTransactionStatus(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = HashMap<String, String>()
                params["order_id"] = orderId

                val response =
                    Retrofit.networking?.paytmCheckTransactionStatusAsync(params = params)?.await()

                if (response != null) {
                    if (response._status) {
                        response._data?.let { responseContainer: PaytmTransactionStatusResponseContainer? ->
                            responseContainer?.paytmResponse?.let {
                                this@PaymentViewModel.paytmTransactionResponse.postValue(it)
                            }
                        }
                    } else {
                        this@PaymentViewModel.errorMessage.postValue(
                            response._message ?: application.getString(
                                R.string.some_error_occurred
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                this@PaymentViewModel.errorMessage.postValue(application.getString(R.string.some_error_occurred))
            }
        }
    }

    /**
     * The caller's params are sent unchanged. On success the whole data container is posted,
     * rather than a nested field.
     */
    fun apiCallGenerateChecksumPayTm(params: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    Retrofit.networking?.paytmGenerateChecksumAsync(params = params)?.await()

                if (response != null) {
                    if (response._status) {
                        response._data?.let { responseContainer: PaytmGenerateChecksumResponseContainer? ->
                            this@PaymentViewModel.paytmChecksumResponse.postValue(responseContainer)
                        }
                    } else {
                        this@PaymentViewModel.errorMessage.postValue(
                            response._message ?: application.getString(
                                R.string.some_error_occurred
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                this@PaymentViewModel.errorMessage.postValue(application.getString(R.string.some_error_occurred))
            }
        }
    }

    /**
     * Sends payment_gateway as "paytm" unless told otherwise. The only output is the order id, or
     * a message in errorMessage.
     */
    fun apiCallPlaceOrderBuyNow(
        course: CourseModel,
        totalPayablePrice: Double?,
        couponId: Int? = null,
        couponDetails: String? = null,
        paymentGateway: String = "paytm"
    ) {

        // Every value is sent as a string, and a null becomes an empty string. For example, 499.5
        // rounds to "500", 499.4 to "499", and a null price gives "".
        val params = hashMapOf(
            "payment_from" to "ANDROID", "payment_gateway" to paymentGateway,
            "vcourse_id" to (course.courseId?.toString() ?: ""),
            "final_price" to (totalPayablePrice?.roundToInt()?.toString() ?: ""),
            "coupon_id" to (couponId?.toString() ?: ""),
            "coupon_details" to (couponDetails ?: "")
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    Retrofit.networking?.buyCoursePlaceOrderAsync(params = params)?.await()

                if (response != null) {
                    if (response._status) {
                        response._data?.let { responseContainer: BuyCourseResponseContainer? ->
                            responseContainer?.orderId?.let {
                                this@PaymentViewModel.orderId.postValue(it)
                            }
                        }
                    } else {
                        this@PaymentViewModel.errorMessage.postValue(
                            response._message ?: application.getString(
                                R.string.some_error_occurred
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                this@PaymentViewModel.errorMessage.postValue(application.getString(R.string.some_error_occurred))
            }
        }
    }

    /**
     * Validates a coupon code for a package through the Gson-based client, whose response data is
     * raw JSON instead of a typed container.
     */
    fun applyPackageCoupon(package_id: Int?, code: String, categoryId: String) {

        // A null package_id goes through toString() and is sent as the text "null". The
        // subscription_id is always empty.
        val map = hashMapOf(
            "package_id" to package_id.toString(),
            "code" to code,
            "subscription_id" to "",
            "category_id" to categoryId
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Retrofit.networkingGson?.packageCouponApply(params = map)?.await()
                if (response != null) {
                    if (response._status) {
                        // Reads data.coupon as a JSON object. If data is missing, or has no coupon
                        // member, the coupon is treated as absent.
                        val data = (response._data as JsonObject?)?.getAsJsonObject("coupon")
                        val discountType = data?.get("discount_type")?.asInt
                        // A coupon is built only when both the object and discount_type are
                        // present. Otherwise null is posted with no error message, which clears
                        // the coupon silently.
                        val couponModelData =
                            if (data != null && discountType != null) {
                                // The discount_value is read as a string and parsed, so "10.5"
                                // becomes 10.5. If it is absent or not numeric, the exception
                                // reaches the catch, which clears the coupon and posts the generic
                                // error. The couponCode comes from the caller's input, not from
                                // the response.
                                CouponModel(
                                    data.get("id")?.asInt,
                                    discountType = discountType,
                                    discountValue = data.get("discount_value").asString.toDouble(),
                                    couponCode = code,
                                    couponPackageId = package_id
                                )
                            } else {
                                null
                            }
                        couponModel.postValue(couponModelData)
                    } else {
                        couponModel.postValue(null)
                        couponErrorMessage.postValue(
                            response._message ?: application.getString(
                                R.string.some_error_occurred
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                couponModel.postValue(null)
                couponErrorMessage.postValue(application.getString(R.string.some_error_occurred))
            }
        }
    }

    /**
     * The orderId parameter is sent under the key orderNo. The server's message goes to
     * paymentStatus when _status is true, and to paymentStatusError otherwise.
     */
    fun checkRazorPayPaymentStatus(context: Context, paymentId: String, orderId: String) {

        val map = hashMapOf(
            "payment_id" to paymentId,
            "orderNo" to orderId,
        )

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    Retrofit.networking?.checkRazorpayPaymentStatus(params = map)?.await()
                if (response != null) {
                    if (response._status) {
                        paymentStatus.postValue(response._message)
                    } else {
                        paymentStatusError.postValue(response._message)
                    }
                }

            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                // An exception posts an empty string, while a server-side failure posts _message,
                // which may be null.
                paymentStatusError.postValue("")
            }
        }
    }

    /**
     * Posts the server message whatever the value of _status, so observers cannot tell from this
     * field whether the cancel succeeded.
     */
    fun razorPayPaymentCancel(
        orderId: String
    ) {
        val map = hashMapOf(
            "orderNo" to orderId
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    Retrofit.networking?.razorpayPaymentCancel(params = map)?.await()

                if (response != null) {
                    paymentCancelStatus.postValue(response._message)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                // An empty string marks a failed request, just as it does for the status check.
                paymentCancelStatus.postValue("")
            }
        }
    }

    /**
     * Creates a Razorpay order directly with the gateway's API. It builds a separate client from
     * CourseModule's key id and secret, instead of using the shared networking instance, and reads
     * the result as a plain JSON object.
     */
    fun generateOrderIdForRazorPay(context: Context, amount: Double) {
        // Mixing a Double with a String makes this a HashMap<String, Any>, so the amount is sent
        // as a number. The currency is fixed to INR.
        val map = hashMapOf(
            "amount" to amount,
            "currency" to "INR",
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    Retrofit.retrofitForRazorPay(
                        CourseModule.RAZORPAY_KEY_ID,
                        CourseModule.RAZORPAY_KEY_SECRET
                    ).create(
                        RetrofitClient::class.java
                    )?.getOrderId(url = "https://api.razorpay.com/v1/orders", params = map)?.await()
                if (response != null) {
                    // Without an id member, an empty string is posted. This is the same signal
                    // used for a thrown exception, so both cases look the same to observers.
                    if (response.has("id")) {
                        razorPayOrderId.postValue(response["id"].asString)
                    } else {
                        razorPayOrderId.postValue("")
                    }
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                razorPayOrderId.postValue("")
            }
        }
    }

    /**
     * Records a package purchase after payment. Only the server's _status is passed on, through
     * saveTransactionStatus.
     */
    fun saveTransaction(
        packageId: Int,
        coupon_id: Int,
        payment_gateway: String, final_price: String
    ) {

        // The product_details and coupon_details fields are always empty. The final_price is sent
        // exactly as the caller formatted it.
        val map = hashMapOf(
            "package_id" to packageId.toString(),
            "product_details" to "",
            "payment_from" to "ANDROID",
            "payment_gateway" to payment_gateway,
            "coupon_details" to "",
            "final_price" to final_price
        )
        // A coupon_id of 0 means no coupon, and the key is left out. For example, 0 adds nothing,
        // while 12 adds coupon_id "12".
        if (coupon_id != 0) map["coupon_id"] = coupon_id.toString()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = Retrofit.networkingGson?.saveTransaction(params = map)?.await()
                if (response != null) {
                    // A null response posts nothing, so observers may wait with no result. A
                    // thrown exception posts false.
                    saveTransactionStatus.postValue(response._status)
                }
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                saveTransactionStatus.postValue(false)
            }
        }
    }


    /**
     * Uses setValue, so it must run on the main thread, unlike the posts made from IO. Clearing
     * matters because LiveData replays its latest value to new observers, which would otherwise
     * show an old error again.
     */
    fun resetErrorMessage() {
        errorMessage.value = null
    }

    /**
     * The getters expose each field as read-only LiveData, so only this class posts values.
     */
    fun getOrderId(): LiveData<String> {
        return orderId
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    fun getCouponModel(): LiveData<CouponModel> {
        return couponModel
    }

    fun getCouponErrorMessage(): LiveData<String> {
        return couponErrorMessage
    }

    fun getPaytmChecksumResponse(): LiveData<PaytmGenerateChecksumResponseContainer> {
        return this.paytmChecksumResponse
    }

    fun getPaytmTransactionResponse(): LiveData<PaytmTransactionResponseModel> {
        return this.paytmTransactionResponse
    }


    fun getCcAvenueTransactionResponse(): LiveData<CCAvenueTransactionResponseModel> {
        return this.ccAvenueTransactionResponse
    }

    fun getSaveTransaction(): LiveData<Boolean> {
        return saveTransactionStatus
    }

    fun getRazorPayOrderId(): LiveData<String> {
        return this.razorPayOrderId
    }


    fun getRazorpayPaymentStatus(): LiveData<String> {
        return paymentStatus
    }

    /**
     * This and the cancel-status getter return the MutableLiveData itself, so callers can also set
     * or clear these two values.
     */
    fun getRazorpayPaymentStatusError(): MutableLiveData<String> {
        return paymentStatusError
    }

    fun getRazorpayPaymentCancelStatus(): MutableLiveData<String> {
        return paymentCancelStatus
    }

}
