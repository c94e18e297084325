/*
 * Fetches one page of reported questions from the server, flattens each nested JSON record into a
 * ReportedQuestionsModel, hands each record to the database DAO and publishes the page through
 * LiveData. getReportedQuestion starts on the IO dispatcher, gets a POST observable from
 * FastNetworking and does all parsing inside its map step; the subscriber only registers its
 * disposable and reports stream errors. The check helpers return an empty JSONObject for a missing
 * or null sub-object, so the caller can read names with defaults. Observers read results through
 * getReportedQuestionSuccess, getReportedQuestionFailure and getLastPageNumber.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnetia.MyApplication
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.ReportedOptionsModel
import com.garnetia.models.ReportedQuestionsModel
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class QuestionViewModel : ViewModel() {
    /**
     * These three LiveData are written only inside getReportedQuestion, from a background thread,
     * which is why every write uses postValue and not setValue.
     */
    private val reportedQuestionsSuccess = MutableLiveData<ArrayList<ReportedQuestionsModel>>()
    private val reportedQuestionFailure = MutableLiveData<String>()
    private val lastPageNumber = MutableLiveData<Int>()

    /**
     * Paper wins over quiz: if "paper" is an object without "category", the result is empty even
     * when the quiz has one. Example: {"paper":{"name":"A"},"quiz":{"category":{"name":"B"}}}
     * yields an empty object, so categoryName becomes "".
     */
    private fun checkIfCategoryExists(reportedQuestionObject: JSONObject): JSONObject {
        // has() alone is true for a JSON null value, so the optJSONObject null test is also needed
        // to keep getJSONObject from throwing.
        return if (reportedQuestionObject.has("paper") && reportedQuestionObject.optJSONObject("paper") != null) {
            if (reportedQuestionObject.getJSONObject("paper").has("category") && reportedQuestionObject.getJSONObject("paper").optJSONObject(
                    "category"
                ) != null
            ) {
                reportedQuestionObject.getJSONObject("paper").getJSONObject("category")
            } else {
                JSONObject()
            }
        } else if (reportedQuestionObject.has("quiz") && reportedQuestionObject.optJSONObject("quiz") != null) {
            if (reportedQuestionObject.getJSONObject("quiz").has("category") && reportedQuestionObject.getJSONObject("quiz").optJSONObject(
                    "category"
                ) != null
            ) {
                reportedQuestionObject.getJSONObject("quiz").getJSONObject("category")
            } else {
                JSONObject()
            }
        } else
            JSONObject()
    }

    /**
     * Returns the "package" object, or an empty one when the key is missing, null or not an
     * object.
     */
    private fun checkIfPackageExists(reportedQuestionObject: JSONObject): JSONObject {
        return if (reportedQuestionObject.has("package") && reportedQuestionObject.optJSONObject(
                "package"
            ) != null
        ) {
            reportedQuestionObject.getJSONObject("package")
        } else
            JSONObject()
    }

    /**
     * Same pattern for "paper"; the caller calls it twice, once per name field.
     */
    private fun checkIfPaperExists(reportedQuestionObject: JSONObject): JSONObject {
        return if (reportedQuestionObject.has("paper") && reportedQuestionObject.optJSONObject("paper") != null) {
            reportedQuestionObject.getJSONObject("paper")
        } else
            JSONObject()
    }

    /**
     * Same pattern for "quiz"; a missing quiz makes quizName and quizHindiName empty and isGeneral
     * false.
     */
    private fun checkIfQuizExists(reportedQuestionObject: JSONObject): JSONObject {
        return if (reportedQuestionObject.has("quiz") && reportedQuestionObject.optJSONObject("quiz") != null) {
            reportedQuestionObject.getJSONObject("quiz")
        } else
            JSONObject()
    }

    /**
     * Same pattern for "section".
     */
    private fun checkIfSectionExists(reportedQuestionObject: JSONObject): JSONObject {
        return if (reportedQuestionObject.has("section") && reportedQuestionObject.optJSONObject("section") != null) {
            reportedQuestionObject.getJSONObject("section")
        } else
            JSONObject()
    }

    /**
     * Reads a direction field only when direction_id is present and non-zero; otherwise, and for
     * an unrecognised type, it returns "". With a non-zero id, "direction" must be an object, or
     * getJSONObject throws and the caller's catch fails the whole page.
     */
    private fun getDirectionText(questionObject: JSONObject, type: String): String {
        if (questionObject.optInt("direction_id", 0) != 0) {
            if (type == "text") {
                return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("text"))
            } else if (type == "hindi") {
                return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("hindi_text"))
            } else if (type == "image") {
                return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("image"))
            } else if (type == "imageHindi") {
                return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("hindi_image"))
            }
        }
        return ""
    }

    /**
     * Serialises the options to one JSON string so the model can store them as a single field.
     * "options" must be an array or this throws; an empty array gives "[]".
     */
    private fun getOptionsArrayList(questionObject: JSONObject): String {
        val optionsArray = questionObject.getJSONArray("options")
        val options: ArrayList<ReportedOptionsModel>

        options = ArrayList(0)
        for (position in 0 until optionsArray.length()) {
            val optionObject = optionsArray.getJSONObject(position)

            // A missing option id becomes 0 through optInt.
            options.add(ReportedOptionsModel(optionObject.optInt("id"), FastNetworking.giveEmptyIfNull(optionObject.optString("text")),
                FastNetworking.giveEmptyIfNull(optionObject.optString("hindi_text")),
                FastNetworking.giveEmptyIfNull(optionObject.optString("image")),
                FastNetworking.giveEmptyIfNull(optionObject.optString("hindi_image"))))
        }
        return Gson().toJson(options)
    }

    // region get Reported Questions
    val reportedQuestionsTag = "REPORTED_QUESTIONS"

    fun getLastPageNumber(): LiveData<Int> {
        return lastPageNumber
    }

    /**
     * Each call requests the given page and posts either a success list plus the last page number,
     * or a failure message. The Rx subscription goes into the caller's compositeDisposable, so
     * disposing that stops the request; cancelling viewModelScope does not, because the launch
     * block returns once subscribe is set up.
     */
    fun getReportedQuestion(context: Context, compositeDisposable: CompositeDisposable, pageNumber: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            val paramsMap = HashMap<String, String>()

            // The page is sent as a string form field, e.g. pageNumber 3 becomes "3".
            paramsMap["page"] = "" + pageNumber

            val setPostObservableJSONObject = FastNetworking.makeCallPost("https://learning.example/api/app-reported-questions",
                reportedQuestionsTag, paramsMap, true, context)

            // Parsing and database inserts run inside map, on whichever thread emits the response;
            // the observeOn below only moves the subscriber callbacks.
            setPostObservableJSONObject.map {
                val jsonObject = it

                Log.d("Rx_RESPONSE", jsonObject.toString())
                // On an unsuccessful response the failure message comes from the response body,
                // and the same object still flows downstream.
                if (FastNetworking.isSuccess(context, jsonObject)) {
                    // Any JSON error in any record ends the whole page: neither lastPageNumber nor
                    // the success list is posted, but records already inserted earlier in the loop
                    // stay stored.
                    try {

                        val data = jsonObject.getJSONObject("_data")
                        val reportedQuestionsArray = data.getJSONObject("reported_questions").getJSONArray("data")
                        val reportedQuestionsArrayList = ArrayList<ReportedQuestionsModel>()
                        // last_page is read before the loop but posted only after every record has
                        // parsed.
                        val lastPage = data.getJSONObject("reported_questions").getInt("last_page")

                        for (position in 0 until reportedQuestionsArray.length()) {
                            val reportedQuestionObject = reportedQuestionsArray.getJSONObject(position)
                            val questionObject = reportedQuestionObject.getJSONObject("question")

                            // id and question are required; a missing one throws into the catch
                            // below.
                            val reportedQuestionId = reportedQuestionObject.getInt("id")
                            val paperName = checkIfPaperExists(reportedQuestionObject).optString("name", "")
                            val paperHindiName = checkIfPaperExists(reportedQuestionObject).optString("hindi_name", "")
                            val packageName = checkIfPackageExists(reportedQuestionObject).optString("name", "")
                            val sectionName = checkIfSectionExists(reportedQuestionObject).optString("name", "")
                            val categoryName = FastNetworking.giveEmptyIfNull(checkIfCategoryExists(reportedQuestionObject).optString("name", ""))
                            val quizName = checkIfQuizExists(reportedQuestionObject).optString("name")
                            val quizHindiName = checkIfQuizExists(reportedQuestionObject).optString("hindi_name")
                            val isGeneral = checkIfQuizExists(reportedQuestionObject).optBoolean("is_general")
                            val questionId = questionObject.optInt("id")
                            val directionId = questionObject.optInt("direction_id", 0)
                            val directionText = getDirectionText(questionObject, "text")
                            val hindiDirectionText = getDirectionText(questionObject, "hindi")
                            val directionImage = getDirectionText(questionObject, "image")
                            val hindiDirectionImage = getDirectionText(questionObject, "imageHindi")
                            val text = FastNetworking.giveEmptyIfNull(questionObject.optString("text", ""))
                            val hindiText = FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_text", ""))
                            val questionImage = FastNetworking.giveEmptyIfNull(questionObject.optString("image", ""))
                            val questionHindiImage = FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_image", ""))
                            val explanation = FastNetworking.giveEmptyIfNull(questionObject.optString("explanation", ""))
                            val hindiExplanation = FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_explanation", ""))
                            val explanationLink = questionObject.optString("explanation_link", "")
                            val optionsJson = getOptionsArrayList(questionObject)
                            // Converts created_at from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy",
                            // dropping the time of day.
                            val reportedAt = MyApplication.changeDateFormat(reportedQuestionObject.getString("created_at"),
                                "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
                            // question_report_type must be an object; a missing one fails the page
                            // through the catch.
                            val questionReportTypeName = reportedQuestionObject.getJSONObject("question_report_type").optString("name", "")
                            val reportDescription = reportedQuestionObject.optString("description")

                            val reportedQuestionModel = ReportedQuestionsModel(reportedQuestionId, paperName, paperHindiName,
                                packageName, sectionName, categoryName, quizName, quizHindiName, isGeneral, questionId, directionId,
                                directionText, hindiDirectionText, directionImage, hindiDirectionImage, text, hindiText, questionImage,
                                questionHindiImage, explanation, hindiExplanation, explanationLink, optionsJson, reportedAt,
                                questionReportTypeName, reportDescription)
                            // The safe-call chain skips the insert when getDb or savedQuestionDao
                            // returns null, while the record is still added to the list below.
                            MyDB.getDb(context)?.savedQuestionDao()?.insertIntoReportedQuestion(reportedQuestionModel)

                            Log.d("REPORTED_AT", reportedQuestionModel.reportedAt)
                            reportedQuestionsArrayList.add(reportedQuestionModel)
                        }
                        // Posted before the success list, so both values are set by the time the
                        // page is reported.
                        lastPageNumber.postValue(lastPage)
                        reportedQuestionsSuccess.postValue(reportedQuestionsArrayList)
                    } catch (e: Exception) {
                        reportedQuestionFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }
                } else reportedQuestionFailure.postValue(FastNetworking.getErrorMsg(context, jsonObject))
                // Returns the response unchanged so the stream emits it; onNext ignores it.
                jsonObject
            }.observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {
                override fun onComplete() {
                }

                // Registering here lets the caller dispose the request, for example when its
                // screen goes away.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(reportedQuestionResponse: JSONObject) {
                }

                // Reached for request or stream errors thrown outside the try block; the user sees
                // the same kind of failure message as a bad response.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(reportedQuestionsTag, e)
                    reportedQuestionFailure.postValue(FastNetworking.getErrorMsg(context, e))
                }
            })
        }
    }

    /**
     * Read-only view of the posted page, so only this view model can write it.
     */
    fun getReportedQuestionSuccess(): LiveData<ArrayList<ReportedQuestionsModel>> {
        return reportedQuestionsSuccess
    }

    /**
     * Read-only view of failure messages from bad responses, parse errors and stream errors.
     */
    fun getReportedQuestionFailure(): LiveData<String> {
        return reportedQuestionFailure
    }
    // endregion get Reported Questions
}
