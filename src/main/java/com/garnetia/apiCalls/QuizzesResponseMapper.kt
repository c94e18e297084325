/*
 * Turns one quiz-list reply into QuizModel objects, stores them in the local database and reports
 * them through the LiveData and callbacks passed in by Home.getQuizzes. The current-affairs flag
 * comes from the request's categoryId. The progress fields come from the item's quiz_test_id.
 * After every model is inserted, pagination is reported if a page was requested, and the list is
 * posted last.
 */
package com.garnetia.apiCalls

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garnetia.MyApplication
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.QuizModel
import io.reactivex.functions.Function
import org.json.JSONObject

class QuizzesResponseMapper(
    private val context: Context,
    private val categoryId: Int,
    private val page: Int?,
    private val pageNumber: MutableLiveData<Int>? = null,
    private val getPage: (Int, Int) -> Unit,
    private val quizResponseSuccess: MutableLiveData<ArrayList<QuizModel>>? = null,
    private val quizResponseFailure: MutableLiveData<String>? = null
) : Function<JSONObject, JSONObject> {
    /**
     * Exceptions are logged and posted to the failure LiveData. The response still flows on to
     * onNext and the success list is not posted.
     */
    override fun apply(response: JSONObject): JSONObject {
        try {
            if (FastNetworking.isSuccess(context, response)) {
                // Quizzes sit at _data.quizzes.data, and last_page is read from the same quizzes
                // object below.
                val jsonObject = response.getJSONObject("_data").getJSONObject("quizzes")
                val jsonArray = jsonObject.getJSONArray("data")
                val quizModelList = ArrayList<QuizModel>()
                for (i in 0 until jsonArray.length()) {
                    val quizObject = jsonArray.getJSONObject(i)
                    val id = quizObject.getInt("id")
                    val bookmarkId = Home.getBookmarksValue(quizObject, "id")
                    val bookmarkType = Home.getBookmarksValue(quizObject, "bookmark_type_id")
                    val category = Home.getCategoryName(quizObject)
                    val name = quizObject.optString("name")
                    val hindiName = quizObject.optString("hindi_name")
                    val slug = quizObject.optString("slug")
                    val time = quizObject.optString("time")
                    val description = quizObject.optString("description")
                    val hindiDescription = quizObject.optString("hindi_description")
                    // questions_count and paused_quiz_count are read with getInt, so an item
                    // missing either one throws and ends the whole reply in the catch.
                    val questionCount = quizObject.getInt("questions_count")
                    val boolBookMark = Home.getBookmarksValue(quizObject, "id") != 0
                    // A categoryId of 0 marks every quiz in this reply as current affairs.
                    val isCurrentAffairs = if (categoryId == 0) true else false
                    val quizStatus = MyApplication.getQuizStatus(
                        quizObject.optInt("quiz_test_id", 0),
                        quizObject.getInt("paused_quiz_count")
                    )
                    val quizTestId = quizObject.optInt("quiz_test_id", 0)
                    val totalTime = quizObject.optString("time")
                    val quizLabelId = quizObject.optInt("label_id", 0)
                    val quizModel = QuizModel(
                        quizId = id,
                        bookmarkId = bookmarkId,
                        bookmarkTypeId = bookmarkType,
                        quizCategoryId = categoryId,
                        quizCategoryName = category,
                        quizName = name,
                        quizHindiName = hindiName,
                        quizSlug = slug,
                        quizTime = time,
                        quizDescription = description,
                        quizHindiDescription = hindiDescription,
                        questionCount = questionCount,
                        isBookmarked = boolBookMark,
                        isCurrentAffairs = isCurrentAffairs,
                        quizState = quizStatus,
                        quizTestId = quizTestId,
                        timeElasped = totalTime,
                        labelId = quizLabelId
                    )
                    // Score and time taken are filled only for quizzes with a test attempt; the
                    // others keep the model's defaults.
                    if (quizModel.quizTestId != 0) {
                        quizModel.correctAnswerCount = quizObject.optInt("correct_answers", 0)
                        quizModel.totalTimeTaken = MyApplication.convertSecondsIntotext(
                            quizObject.optLong(
                                "time_taken",
                                0
                            )
                        )
                    }
                    quizModelList.add(quizModel)
                }
                // The quizzes are inserted as one batch after the loop, so an exception in any
                // item leaves the whole page unstored.
                val database = MyDB.getDb(context)
                val bookmarkDAO = database?.bookmarkDao()
                bookmarkDAO?.insertAllIntoQuizTable(quizModelList)

                val quizzes = MyDB.getDb(context)?.bookmarkDao()
                    ?.fetchCurrentAffairsQuizzes(true) as ArrayList<QuizModel>
                Log.d("QUIZIDS___RES", "Merge Lists : " + quizModelList.size + " " + quizzes.size)


                // Follows the page-header rule in Home.getQuizzes: page 0 skips pagination, and a
                // null page is reported to getPage as 0.
                if (page == null || page != 0) {
                    val lastPage = response.getJSONObject("_data").getJSONObject("quizzes")
                        .getInt("last_page")
                    // pageNumber receives only the last page, while getPage gets both numbers.
                    // Example: page 2 of 5 calls getPage(2, 5).
                    pageNumber?.postValue(lastPage)
                    getPage(page ?: 0, lastPage)
                }
                // The list is posted after getPage has already run for this page.
                quizResponseSuccess?.postValue(quizModelList)
            } else {
                quizResponseFailure?.postValue(FastNetworking.getErrorMsg(context, response))
            }
        } catch (e: Exception) {
            Log.d("Rx_Exception", e.localizedMessage)
            quizResponseFailure?.postValue(e.localizedMessage ?: e.toString())
        }


        return response
    }
}
