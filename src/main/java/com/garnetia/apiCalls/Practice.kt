/*
 * Requests the bunches of one topic and passes the response through BunchesMapper, which stores
 * them and reports on the given LiveData. The category id sent comes from the stored
 * LocalSelectedSubCatId preference; category_slug is only handed to the mapper for the saved rows.
 * When a compositeDisposable is given, the subscription is added to it so the caller can cancel
 * the request.
 */
package com.garnetia.apiCalls

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.garnetia.apiManager.FastNetworking
import com.garnetia.utils.SharePref

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

object Practice {

    var tag = "Practice"

    fun getBunches(
        context: Context, compositeDisposable: CompositeDisposable? = null,
        category_slug: String,
        section_slug: String,
        topic_slug: String,
        practiceBunchesSuccess: MutableLiveData<Int>? = null,
        practiceBunchesFailure: MutableLiveData<String>? = null
    ) {
        val paramsMap: HashMap<String, String> = hashMapOf()
        paramsMap["category_id"] =
            SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()
        paramsMap["section_slug"] = section_slug
        paramsMap["topic_slug"] = topic_slug

        // Network errors reach onError, which posts a message, while mapper failures are handled
        // inside the mapper. observeOn placed after map only moves the observer callbacks onto the
        // io scheduler, and onNext does nothing because the mapper has already done the work.
        FastNetworking.makeCallPost("https://courses.example/api/topics/bunches", tag, paramsMap, true, context)
            .map(
                BunchesMapper(
                    context,
                    section_slug,
                    category_slug,
                    practiceBunchesSuccess,
                    practiceBunchesFailure
                )
            )
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<JSONObject> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable?.add(d)
                }

                override fun onNext(t: JSONObject) {
                }

                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag, e)
                    practiceBunchesFailure?.postValue(FastNetworking.getErrorMsg(context, e))
                }
            })
    }
}
