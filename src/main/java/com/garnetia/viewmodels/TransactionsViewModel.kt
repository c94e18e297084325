/*
 * Loads pages of the transaction list and records new transactions, exposing results only through
 * read-only LiveData. Each public call launches an IO coroutine that builds an RxJava request,
 * checks or parses the JSON inside a map step, and posts results with postValue because the work
 * runs off the main thread. Subscriptions are added to the caller's CompositeDisposable, so the
 * caller owns their disposal. getStatusColor supplies the color string stored on each parsed row.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.TransactionHistoryModel

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class TransactionsViewModel  : ViewModel() {
   private val  _transactionSuccessResponse = MutableLiveData<ArrayList<TransactionHistoryModel>>()
   private val  _transactionFailedResponse = MutableLiveData<String>()
   private val  _saveTransactionSuccess = MutableLiveData<Boolean>()
   private val  _saveTransactionFailure = MutableLiveData<String>()
   /**
    * Holds the last_page value from the most recent successful list response, not the page that
    * was just requested.
    */
   private val  _pageNumber= MutableLiveData<Int>()

   val  transactionSuccessResponse: LiveData<ArrayList<TransactionHistoryModel>> get() = _transactionSuccessResponse
   val  transactionFailedResponse: LiveData<String> get() = _transactionFailedResponse
   val  saveTransactionSuccess: LiveData<Boolean> get() = _saveTransactionSuccess
   val  saveTransactionFailure: LiveData<String> get() = _saveTransactionFailure
   val  pageNumber: LiveData<Int> get() = _pageNumber

   private  val logTag="TRANSACTIONS"

    /**
     * Requests one page of transactions, with page sent as a string parameter. Success posts the
     * last page and the parsed list. Server errors, parse errors and transport errors all end up
     * in transactionFailedResponse.
     */
    fun  getTransactions(compositeDisposable: CompositeDisposable,context: Context,page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val param = HashMap<String, String>()
            param.put("page", "" + page)



            val observable: Observable<JSONObject> = FastNetworking.makeCallGet("https://api.example/api/transactions", logTag, param, true, context)
            // All the work happens in this map step as a side effect, and the JSON passes through
            // unchanged, which is why onNext is empty. The cast sits outside the try, so an item
            // that is not a JSONObject reaches onError instead of the catch.
            observable.map(object: io.reactivex.functions.Function<Any,JSONObject>{
                override fun apply(o: Any): JSONObject {
                    val jsonObject = o as JSONObject
                    try {
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            Log.d("Rx_RESPONSE", jsonObject.toString() + "GET")
                            val dataObject=
                                jsonObject.getJSONObject("_data")
                                    .getJSONObject("transactions").getJSONArray("data")
                            val mediaUrl = jsonObject.getJSONObject("_data").optString("invoice_bace_url")
                            val transactionList = ArrayList<TransactionHistoryModel>()
                            // getJSONObject, getJSONArray and getInt throw when a key is missing,
                            // so a missing required field sends control to the catch and drops the
                            // whole page, while rows inserted into the database before that point
                            // stay there.
                            val lastPage=jsonObject.getJSONObject("_data").getJSONObject("transactions").getInt("last_page")
                            val length=dataObject.length()
                            for (i in 0 until length) {
                                var jsonObjectData = dataObject.getJSONObject(i)
                                val id = jsonObjectData.getInt("id")
                                // optInt and optDouble fall back to 0 when the field is absent or
                                // not numeric, so a row without these values still parses.
                                val transactionId = jsonObjectData.optInt("transaction_id", 0)
                                val packageId = jsonObjectData.getInt("package_id")
                                val orderId = jsonObjectData.optInt("order_id", 0)
                                val amount = jsonObjectData.optDouble("final_price", 0.0)
                                var createdDate = jsonObjectData.getString("created_at")
                                createdDate= FastNetworking.giveEmptyIfNull(createdDate)
                                // Passes the source pattern and the month-name display pattern to
                                // MyApplication.changeDateFormat, after null text has been
                                // replaced by an empty string.
                                createdDate = MyApplication.changeDateFormat(createdDate,"yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy")
                                val isFree = jsonObjectData.getBoolean("is_free")
                                val packageName = jsonObjectData.getJSONObject("package").getString("name")
                                val paymentStatus = jsonObjectData.getInt("payment_status")
                                val paymentStatusDescription = getStatusColor(paymentStatus)
                                // Built from the response-level base URL plus the row id: base "B"
                                // and id 42 give "B/42". A missing invoice_bace_url gives "/42",
                                // because optString returns an empty string.
                                val invoiceUrl = mediaUrl + "/" + jsonObjectData.getInt("id")
                                val paymentGateway= FastNetworking.giveEmptyIfNull(jsonObjectData.optString("payment_gateway",""))
                                var transactionObject = TransactionHistoryModel(
                                    id,
                                    transactionId,
                                    packageId,
                                    orderId,
                                    amount,
                                    createdDate,
                                    isFree,
                                    packageName,
                                    paymentStatus,
                                    paymentStatusDescription,
                                    invoiceUrl,
                                    paymentGateway

                                    )
                                transactionList.add(transactionObject)
                                // Each row is inserted as soon as it is parsed. The ?. calls skip
                                // the insert when the database or DAO reference is null, and the
                                // list is still built.
                                val myDb= MyDB.getDb(context)
                                myDb?.transactionDao()?.insertIntoTransactionTable(transactionObject)

                            }
                            // The page count is posted before the list; both use postValue because
                            // this code runs on a background thread.
                            _pageNumber.postValue(lastPage)
                            _transactionSuccessResponse.postValue(transactionList)

                        } else {
                            // A response that fails FastNetworking.isSuccess posts the server's
                            // error message, and no rows are parsed.
                            val response = FastNetworking.getErrorMsg(context, jsonObject)
                            _transactionFailedResponse.postValue(response)

                        }
                    } catch (e: Exception) {
                        Log.d(logTag, e.localizedMessage)
                        // Any parse failure is reported with the generic error string, not the
                        // exception text.
                        _transactionFailedResponse.postValue(context!!.resources.getString(R.string.error_default))
                    }
                    return jsonObject
                }

            }
            ).observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the Disposable lets the caller cancel the request; the coroutine
                    // does not track the subscription.
                    compositeDisposable!!.add(d)

                }

                override fun onNext(t: JSONObject) {

                }

                override fun onError(e: Throwable) {
                    FastNetworking.logError(logTag, e)
                    // Transport failures post a message derived from the Throwable.
                    _transactionFailedResponse.postValue(FastNetworking.getErrorMsg(context, e))

                }

                override fun onComplete() {

                }

            })
        }
    }




    /**
     * Posts a new transaction for a package and order. Success is signalled only through
     * saveTransactionSuccess. A response that fails isSuccess posts nothing to either LiveData.
     * Only errors raised in the stream reach saveTransactionFailure.
     */
    fun saveTransaction(
        context: Context,
        compositeDisposable: CompositeDisposable,
        packageId: Int,
        orderId: Long,
        price: String,
        is_free: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            params.put("package_id", StringBuilder("").append(packageId).toString())
            params.put("order_id", "" + orderId)
            params.put("price", "" + price)
            params.put("is_free", "0")
            // Clears any earlier failure message before the request, so observers receive an empty
            // string first.
            _saveTransactionFailure.postValue("")
            val observable: Observable<JSONObject> =
                FastNetworking.makeCallPost("https://api.example/api/version-2/transactions", logTag, params, true, context)
            // Unlike getTransactions there is no try here, so an exception from isSuccess is
            // delivered to onError.
            observable.map(object : io.reactivex.functions.Function<Any, JSONObject> {

                override fun apply(o: Any): JSONObject {
                    val jsonObject: JSONObject = o as JSONObject
                    Log.d("Rx_RESPONSE", jsonObject.toString())

                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        _saveTransactionSuccess.postValue(true)
                    }
                    return jsonObject
                }

            }).observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: JSONObject) {

                }

                override fun onError(e: Throwable) {
                    FastNetworking.logError(logTag, e)
                    _saveTransactionFailure.postValue(FastNetworking.getErrorMsg(context, e))

                }

                override fun onComplete() {

                }

            })
        }
    }

    /**
     * Maps payment_status to the color string stored on each row. Statuses 1, 2 and 3 each have
     * their own color, and any other value falls back, so status 7 gives "#f2f4f6".
     */
    fun getStatusColor(status:Int):String{
        when(status){
            1-> return "#2fb763"
            2-> return "#ed5b6c"
            3-> return "#ff8c09"
            else ->return "#f2f4f6"
        }
    }


}
