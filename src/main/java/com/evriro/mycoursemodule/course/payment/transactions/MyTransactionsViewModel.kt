/*
 * Fetches the user's transaction list, and the status of a single CCAvenue or Paytm order, from
 * the server for a screen to observe. Each api call launches a coroutine on the IO dispatcher and
 * awaits a deferred call from Retrofit.networking. It then casts the response data to that
 * endpoint's container type and posts the result to its own LiveData, while all three calls share
 * one error LiveData. The calls may run in any order or at the same time. Because values are
 * posted, observers receive them on the main thread and each LiveData keeps only its latest value.
 */
package com.evriro.mycoursemodule.course.payment.transactions

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.BaseResponse
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseContainer
import com.evriro.mycoursemodule.data.CCAvenueTransactionResponseModel
import com.evriro.mycoursemodule.data.MyTransactionModel
import com.evriro.mycoursemodule.data.MyTransactionsResponseContainer
import com.evriro.mycoursemodule.data.PaytmTransactionResponseModel
import com.evriro.mycoursemodule.data.PaytmTransactionStatusResponseContainer
import com.evriro.mycoursemodule.networking.Retrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Keeps the Application only to read string resources for error text; it needs a constructor
 * argument, so it is built through a factory.
 */
class MyTransactionsViewModel(appContext: Application) : ViewModel() {
    //region Private Variables
    private val application = appContext

    //live data variables
    private val myTransactions = MutableLiveData<List<MyTransactionModel>>()
    /**
     * Shared by all three api calls, so an observer cannot tell which call failed, and each new
     * message replaces the previous one.
     */
    private val errorMessage = MutableLiveData<String>()
    private val paytmTransactionResponse = MutableLiveData<PaytmTransactionResponseModel>()
    private val ccAvenueTransactionResponse = MutableLiveData<CCAvenueTransactionResponseModel>()
    //endregion

    //region Public Functions
    fun apiCallGetCCAvenueTransactionStatus(orderId: String) {
        //this method calls api
        //set parameters of api and does the operations
        //of getting transaction status from server
        viewModelScope.launch(Dispatchers.IO) {
            // A null networking instance, a null deferred or a null response ends the coroutine
            // quietly, with nothing posted to any LiveData.
            try {
                //region Getting Request Params
                val params = hashMapOf<String, String>(
                    "order_id" to orderId
                )
                //endregion

                //Retrofit instance
                val networking = Retrofit.networking ?: return@launch
                //Getting calls from Retrofit
                val deferred = networking.ccAvenueCheckTransactionStatusAsync(params = params) ?: return@launch
                // Suspends the IO coroutine until the call completes; a network or parsing
                // exception thrown here jumps to the catch below.
                val response: BaseResponse<*>? = deferred.await()
                //Retrofit instance ends

                if (response == null)
                    return@launch

                //region API Response Handler
                if (response._status) {
                    // A successful status with no data, or with no inner response, also ends
                    // quietly without posting an error.
                    val data = response._data ?: return@launch
                    // The unchecked cast throws ClassCastException if the data is another type,
                    // and the catch turns that into the generic error message.
                    val transactionResponse =
                            (data as CCAvenueTransactionResponseContainer).ccAvenueTransactionResponse
                                    ?: return@launch

                    ccAvenueTransactionResponse.postValue(transactionResponse)
                } else {
                    // Uses the server's message when present and otherwise falls back to the
                    // generic error string.
                    errorMessage.postValue(
                            response._message ?: application.getString(R.string.some_error_occurred)
                    )
                    return@launch
                }
                //endregion
            } catch (e: Exception) {
                // Logs only the exception's string form; the user sees just the generic error
                // text.
                Timber.e("API_Exc: $e")
                errorMessage.postValue(
                        application.getString(R.string.some_error_occurred)
                )
            }
        }
    }

    fun apiCallGetMyTransactions() {
        //this method calls api
        //set parameters of api and does the operations
        //of getting list from server
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //Retrofit instance
                val networking = Retrofit.networking ?: return@launch
                //Getting calls from Retrofit
                val deferred = networking.getMyTransactionsAsync() ?: return@launch
                val response: BaseResponse<*>? = deferred.await()
                //Retrofit instance ends

                if (response == null)
                    return@launch

                //region API Response Handler
                if (response._status) {
                    // Unlike the status calls, missing data here is not silent. The nullable cast
                    // lets null data through, so for example a true status with null data gives
                    // null transactions and posts an error instead.
                    val data = response._data
                    val transactions =
                            (data as MyTransactionsResponseContainer?)?.transactions
                    // An empty but non-null list still goes to myTransactions, while only a null
                    // list posts the server message or the empty-transactions text.
                    if (transactions != null)
                        myTransactions.postValue(transactions)
                    else
                        errorMessage.postValue(
                                response._message
                                        ?: application.getString(R.string.transactions_courses_empty)
                        )
                } else {
                    // A failed status falls back to the empty-transactions text rather than the
                    // generic error used by the status calls.
                    errorMessage.postValue(
                            response._message
                                    ?: application.getString(R.string.transactions_courses_empty)
                    )
                    return@launch
                }
                //endregion
            } catch (e: Exception) {
                // Any exception, including a failed cast, posts the generic error text, not the
                // empty-transactions text.
                Timber.e("API_Exc: $e")
                errorMessage.postValue(
                        application.getString(R.string.some_error_occurred)
                )
            }
        }
    }

    /**
     * Follows the same flow as the CCAvenue call, but sends order_id to the Paytm status endpoint
     * and posts to paytmTransactionResponse.
     */
    fun apiCallGetPaytmTransactionStatus(orderId: String) {
        //this method calls api
        //set parameters of api and does the operations
        //of getting transaction status from server
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //region Getting Request Params
                val params = hashMapOf<String, String>(
                    "order_id" to orderId
                )
                //endregion

                //Retrofit instance
                val networking = Retrofit.networking ?: return@launch
                //Getting calls from Retrofit
                val deferred = networking.paytmCheckTransactionStatusAsync(params = params) ?: return@launch
                val response: BaseResponse<*>? = deferred.await()
                //Retrofit instance ends

                if (response == null)
                    return@launch

                //region API Response Handler
                if (response._status) {
                    val data = response._data ?: return@launch
                    val transactionResponse =
                            (data as PaytmTransactionStatusResponseContainer).paytmResponse
                                    ?: return@launch

                    paytmTransactionResponse.postValue(transactionResponse)
                } else {
                    errorMessage.postValue(
                            response._message ?: application.getString(R.string.some_error_occurred)
                    )
                    return@launch
                }
                //endregion
            } catch (e: Exception) {
                Timber.e("API_Exc: $e")
                errorMessage.postValue(
                        application.getString(R.string.some_error_occurred)
                )
            }
        }
    }
    //endregion

    //region Public Functions Getting Live data by activity
    fun getMyTransactions(): LiveData<List<MyTransactionModel>> {
        // Exposed as read-only LiveData so that only this class can post values; the other getters
        // follow the same pattern.
        return myTransactions
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    fun getPaytmTransactionResponse(): LiveData<PaytmTransactionResponseModel> {
        return paytmTransactionResponse
    }

    fun getCcAvenueTransactionResponse(): LiveData<CCAvenueTransactionResponseModel> {
        return ccAvenueTransactionResponse
    }
    //endregion
}
