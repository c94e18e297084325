/*
 * Handles a bunches API response inside an Rx map step. On success it reads _data.topic.bunches
 * and builds a BunchesModel for each entry, using topic-level ids and the slugs it was given, then
 * updates or inserts that model in the practice table. Each entry is first looked up by category,
 * section, topic and bunch id, so a repeated response updates existing rows instead of adding
 * duplicates. Results go out through LiveData: the topic id on success, or a message on an error
 * status or a parse failure. The response object is returned unchanged, so later stages still
 * receive it.
 */
package com.garnetia.apiCalls

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.BunchesModel

import io.reactivex.functions.Function

import app.helpers.AppHelper

import org.json.JSONObject

// Stores the bunches of a topic from the response in the local database
class BunchesMapper(
    private val context: Context,
    private val sectionSlug: String,
    private val categorySlug: String,
    private val practiceBunchesSuccess: MutableLiveData<Int>?,
    private val practiceBunchesFailure: MutableLiveData<String>?
) : Function<JSONObject, JSONObject> {

    /**
     * Exceptions are caught and posted rather than thrown, so the stream does not error here. A
     * failure part-way through leaves the bunches before it already written.
     */
    override fun apply(jsonObject: JSONObject): JSONObject {

        AppHelper.logJsonObject(jsonObject, "jsonObject", "Rx_Response")

        if (FastNetworking.isSuccess(context, jsonObject)) {
            try {

                // getJSONObject and getJSONArray throw when a key is missing, which jumps to the
                // catch and posts the message. Per-bunch fields use opt* instead, which default to
                // 0, false or "".
                val data = jsonObject.getJSONObject("_data")

                val topicData = data.getJSONObject("topic")

                val arr = topicData.getJSONArray("bunches")

                for (i in 0 until arr.length()) {

                    val obj = arr.getJSONObject(i)

                    // categoryId, sectionId and topicSlug come from the topic object and are the
                    // same for every bunch, while topicId is read from each bunch entry.
                    val bunchesApiModel = BunchesModel(
                        bunchId = obj.optInt("id"),
                        categoryId = topicData.optInt("main_category_id"),
                        sectionId = topicData.optInt("section_id"),
                        sectionSLug = sectionSlug,
                        categorySlug = categorySlug,
                        topicId = obj.optInt("topic_id"),
                        topicSlug = topicData.optString("slug"),
                        bunchName = FastNetworking.giveEmptyIfNull(obj.optString("name", "")),
                        bunchHindiName = FastNetworking.giveEmptyIfNull(obj.optString("hindi_name", "")),
                        referenceId = obj.optInt("reference_id"),
                        isFree = obj.optBoolean("is_free")
                    )
                    bunchesApiModel.numberOfQuestions = obj.optInt("number_of_questions")

                    // With no practice_paper object, the attempted and correct counts are 0.
                    bunchesApiModel.attemptedQuestion =
                        if (obj.optJSONObject("practice_paper") == null) 0 else obj.optJSONObject("practice_paper").optInt(
                            "attempted_questions"
                        )
                    // optInt also returns 0 when practice_paper exists but lacks the key, so a
                    // paper without correct_answers also counts as 0.
                    bunchesApiModel.totalCorrect = obj.optJSONObject("practice_paper")?.optInt("correct_answers") ?: 0

                    Log.d("Testing", "Attempted Ques: " + bunchesApiModel.attemptedQuestion)


                    // If getDb or practiceDao returns null, model is null and the insert call in
                    // the else branch is skipped by the same ?. chain, so nothing is stored for
                    // that bunch.
                    val model = MyDB.getDb(context)?.practiceDao()
                        ?.checkIfBunchExists(
                            bunchesApiModel.categoryId,
                            bunchesApiModel.sectionId,
                            bunchesApiModel.topicId,
                            bunchesApiModel.bunchId
                        )

                    Log.d("BUNCHPRACTICE", "Sections from Local : $model")

                    if (model != null) {
                        val result = MyDB.getDb(context)?.practiceDao()
                            ?.updateIntoBunchesTable(bunchesApiModel)

                        Log.d("BUNCHPRACTICE", "Update Result : $result")

                    } else {

                        Log.d("BUNCHPRACTICE", "Insert Result : Inserted")

                        MyDB.getDb(context)?.practiceDao()?.insertIntoBunchModel(
                            bunchesApiModel
                        )
                    }
                }

                // This is posted once, after all bunches are written; if the topic has no id the
                // value is 0. postValue hands the value to the main thread, so calling it from a
                // worker thread is allowed.
                practiceBunchesSuccess?.postValue(topicData.optInt("id"))

            } catch (e: Exception) {
                // localizedMessage can be null for some exceptions, in which case null is posted
                // to observers.
                practiceBunchesFailure?.postValue(e.localizedMessage)
            }
        } else {
            practiceBunchesFailure?.postValue(FastNetworking.getErrorMsg(context, jsonObject))
        }
        return jsonObject
    }
}
