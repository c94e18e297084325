/*
 * Manages the user's saved (favourite) questions: it fetches them from the server and mirrors them
 * into the local database, and it adds or removes single favourites. Each public method starts a
 * coroutine on the IO dispatcher, builds an Rx request through FastNetworking, and does all
 * parsing and database writes inside the `map` step. The subscriber only records the Disposable in
 * the caller's CompositeDisposable and reports errors. Results reach observers through private
 * MutableLiveData fields written with postValue, because none of this work runs on the main
 * thread.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.SavedQuestionsModel

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import app.helpers.AppHelper

class SaveQuestionViewModel : ViewModel() {

    /**
     * Passed to every FastNetworking request and to logError, so all calls and error logs from
     * this class share one label.
     */
    val tag = "SAVEDQUESTIONS"
    /**
     * Backing streams for the three operations, each with a success stream and a failure stream.
     * They are written only with postValue, which is safe from the background threads used here.
     */
    private val _saveQuestionSuccess = MutableLiveData<SavedQuestionsModel>()
    private val _saveQuestionFailure = MutableLiveData<String>()
    private val _removeQuestionSuccess = MutableLiveData<SavedQuestionsModel>()
    private val _removeQuestionFailure = MutableLiveData<String>()
    private val _savedQuestionResponse = MutableLiveData<ArrayList<QuestionsModel>>()
    private val _savedQuestionFailure = MutableLiveData<String>()

    /**
     * Read-only views of the backing fields, so observers cannot post values themselves.
     */
    val saveQuestionSuccess: LiveData<SavedQuestionsModel>
        get() = _saveQuestionSuccess
    val saveQuestionFailure: LiveData<String>
        get() = _saveQuestionFailure
    val removeQuestionSuccess: LiveData<SavedQuestionsModel>
        get() = _removeQuestionSuccess
    val removeQuestionFailure: LiveData<String>
        get() = _removeQuestionFailure
    val savedQuestionResponse: LiveData<ArrayList<QuestionsModel>>
        get() = _savedQuestionResponse
    val savedQuestionFailure: LiveData<String>
        get() = _savedQuestionFailure

    /**
     * Downloads all favourites and rewrites their local copies. It marks every stored question as
     * unsaved, then stores each returned question with its options, then posts the built list. Any
     * parse error posts to savedQuestionFailure instead.
     */
    fun getSavedQuestions(compositeDisposable: CompositeDisposable, context: Context) {
        // The coroutine only sets up the Rx subscription; the request and the parsing continue in
        // the Rx chain after launch returns.
        viewModelScope.launch(Dispatchers.IO) {
            FastNetworking.makeCallGet(
                "https://app.quizhub.example/api/questions/favorites", tag, null, true, context = context
            ).map {
                // A missing required key makes a getJSON* call throw, which lands in the catch
                // below.
                try {
                    if (FastNetworking.isSuccess(context, it)) {

                        Log.d("Rx_RESPONSE", it.toString())

                        // "_data" and "favorite_questions" are required. If either is absent the
                        // whole response is treated as a failure before any database write.
                        val dataObj = it.getJSONObject("_data")
                        val jsonArray = dataObj.getJSONArray("favorite_questions")
                        val quesList = arrayListOf<QuestionsModel>()

                        // The reset runs for every successful response. An empty list still
                        // resets and posts an empty result below.
                        MyDB.getDb(context)?.savedQuestionDao()?.resetQuestionSaveStatus()

                        // Items are handled in server order, and quesList keeps that order.
                        for (i in 0 until jsonArray.length()) {
                            val json = jsonArray.getJSONObject(i)
                            val quesObj = json.getJSONObject("question") //question object
                            // Both start as empty objects, so when an item has neither quiz_test
                            // nor topic, the later optInt and optString calls on them yield 0 and
                            // "".
                            var category = JSONObject()
                            var topicJson = JSONObject()
                            // quiz_test wins over topic. If both are present, category comes from
                            // the quiz and topicJson stays empty.
                            if (json.optJSONObject("quiz_test") != null) {
                                category = json.getJSONObject("quiz_test").getJSONObject("quiz")
                                    .getJSONObject("category")
                            } else if (!json.isNull("topic")) {
                                topicJson = json.getJSONObject("topic")
                                category = topicJson.getJSONObject("category")
                            }
                            // This model is not written to the database here. It supplies quizId
                            // and quizSlug and the ids tested in the branch below.
                            val savedQues = SavedQuestionsModel(
                                favoriteId = json.getInt("id"),
                                questionId = quesObj.getInt("id"),
                                quizTestId = json.optInt("quiz_test_id", 0),
                                quizId = if (json.optJSONObject("quiz_test") != null) {
                                    json.getJSONObject("quiz_test").optInt("quiz_id")
                                } else 0,
                                quizSlug = if (json.optJSONObject("quiz_test") != null) {
                                    json.getJSONObject("quiz_test").getJSONObject("quiz").optString("slug")
                                } else "",
                                topicId = json.optInt("topic_id", 0),
                                practicePaperId = json.optInt("practice_paper_id", 0),
                                bunchId = json.optInt("bunch_id", 0),
                            )
                            // source is 1 for quiz questions and 2 otherwise. For example,
                            // quiz_test_id 57 gives 1; a missing quiz_test_id reads as 0 and gives
                            // 2. isSaved is always true because every item comes from the
                            // favourites list.
                            val quesModel = QuestionsModel(
                                questionId = quesObj.getInt("id"),
                                topicId = quesObj.optInt("topic_id", 0),
                                quizId = savedQues.quizId,
                                quizSlug = savedQues.quizSlug,
                                directionId = quesObj.optInt("direction_id", 0),
                                directionText = getDirectionText(quesObj, "text"),
                                directionTextHindi = getDirectionText(quesObj, "hindi"),
                                directionImage = getDirectionText(quesObj, "image"),
                                directionImageHindi = getDirectionText(quesObj, "imageHindi"),
                                question = makeImageTag(FastNetworking.giveEmptyIfNull(quesObj.optString("text", ""))),
                                questionHindi = makeImageTag(FastNetworking.giveEmptyIfNull(quesObj.optString("hindi_text"))),
                                questionImage = FastNetworking.giveEmptyIfNull(quesObj.optString("image", "")),
                                questionImageHindi = FastNetworking.giveEmptyIfNull(
                                    quesObj.optString("hindi_image", "")
                                ),
                                explanation = FastNetworking.giveEmptyIfNull(
                                    quesObj.optString("explanation", "")
                                ),
                                explanationHindi = FastNetworking.giveEmptyIfNull(
                                    quesObj.optString("hindi_explanation", "")
                                ),
                                explanationLink = FastNetworking.giveEmptyIfNull(
                                    quesObj.optString("explanation_link", "")
                                ),
                                optionsType = quesObj.getInt("options_type"),
                                isSaved = true,
                                isAnswered = quesObj.optBoolean("is_answered", false),
                                isCorrect = quesObj.optBoolean("is_correct", false),
                                quizTestId = json.optInt("quiz_test_id", 0),
                                status = true,
                                isVisited = true,
                                bunchId = json.optInt("bunch_id", 0),
                                source = if (json.optInt("quiz_test_id", 0) != 0) 1 else 2,
                                categoryId = category.optInt("id", 0),
                                explanationImg = FastNetworking.giveEmptyIfNull(quesObj.optString("explanation_image", "")),
                                explanationImgHindi = FastNetworking.giveEmptyIfNull(quesObj.optString("hindi_explanation_image", ""))
                            )
                            // Set after construction from the favourite's own id, not the question
                            // id; it is 0 if "id" is missing.
                            quesModel.favouriteId = json.optInt("id", 0)
                            // quizId is non-zero only when quiz_test is an object, so the
                            // getJSONObject chain here always has quiz_test to read. Its quiz and
                            // category objects are still required and throw if absent.
                            if (savedQues.quizTestId != 0 && savedQues.quizId != 0) {
                                val catName = json.getJSONObject("quiz_test").getJSONObject("quiz")
                                    .getJSONObject("category").optString("name", "")
                                quesModel.categoryName = catName
                                val qName = json.getJSONObject("quiz_test").getJSONObject("quiz")
                                    .optString("name", "")
                                quesModel.quizName = qName
                                val qHindiName = json.getJSONObject("quiz_test").getJSONObject("quiz")
                                    .optString("hindi_name", "")
                                quesModel.quizHindiName = qHindiName
                                quesModel.sectionId = 0
                            } else if (savedQues.topicId != 0) { //topic corrsp question
                                // If "topic" was null, topicJson is empty and both names become
                                // "".
                                quesModel.topicName = topicJson.optString("name")
                                quesModel.categoryName = category.optString("name")
                                // A topic without a section object gives sectionId 0.
                                quesModel.sectionId =
                                    topicJson.optJSONObject("section")?.optInt("id") ?: 0
                            }
                            Log.d("QUIZQUESTIONSMODEL","CategoryName : ${quesModel.categoryName}\n" +
                                    "Quiz Name : ${quesModel.quizName}")
                            // The question row is written first. Its old options are deleted
                            // before the loop reinserts them, so options left over from an earlier
                            // sync do not remain next to the new ones.
                            MyDB.getDb(context)?.quizDao()?.saveQuizQuestionsLocal(quesModel)
                            MyDB.getDb(context)?.quizDao()
                                ?.deleteFromQuizOptionsTable(quesModel.questionId)
                            // "options" is required. If it is missing, the exception stops the
                            // whole loop after the earlier items were already written, and no list
                            // is posted.
                            val optionsArray = quesObj.getJSONArray("options")
                            for (j in 0 until optionsArray.length()) {
                                val optionObj = optionsArray.getJSONObject(j)
                                // Options start unselected and unanswered. Only is_correct comes
                                // from the server, and source follows the same rule as the
                                // question.
                                val option = QuizOptionsModel(
                                    optionsId = optionObj.getInt("id"),
                                    questionId = optionObj.getInt("question_id"),
                                    option = FastNetworking.giveEmptyIfNull(optionObj.optString("text", "")),
                                    optionHindi = FastNetworking.giveEmptyIfNull(optionObj.optString("hindi_text", "")),
                                    optionImage = FastNetworking.giveEmptyIfNull(optionObj.optString("image", "")),
                                    optionsHindiImage = FastNetworking.giveEmptyIfNull(optionObj.optString("hindi_image")),
                                    isSelected = false,
                                    isAnswered = false,
                                    isCorrect = optionObj.optBoolean("is_correct", false),
                                    selectedOptionid = 0,
                                    source = if (json.optInt("quiz_test_id", 0) != 0) 1 else 2
                                )
                                MyDB.getDb(context)?.quizDao()?.saveQuizOptionsLocal(option)
                            }
                            quesList.add(quesModel)
                        }
                        // Posted once, after every item is parsed and stored; an empty favourites
                        // array posts an empty list.
                        _savedQuestionResponse.postValue(quesList)

                    } else { _savedQuestionFailure.postValue(FastNetworking.getErrorMsg(context, it)) }
                } catch (e: Exception) {
                    Log.d("Rx_Exception", e.localizedMessage)
                    // The message is derived from the response, not from the caught exception.
                    _savedQuestionFailure.postValue(FastNetworking.getErrorMsg(context, it))
                }
                // The response passes through unchanged. onNext ignores it, because all the work
                // happened in this step.
                return@map it
            }.observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {

                    // Nothing to do on completion; results were already posted from map.
                    override fun onComplete() {
                    }

                    // Adding the Disposable to the caller's composite lets the caller cancel the
                    // request by clearing that composite.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(it: JSONObject) {

                    }

                    // Exceptions inside map are caught there, so this mainly receives failures of
                    // the request itself.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _savedQuestionFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }
                })
        }
    }

    /**
     * Returns "" unless the question has a non-zero direction_id. Otherwise it maps key to a field
     * of the nested "direction" object; for example "hindi" reads direction.hindi_text. An
     * unrecognised key returns "".
     */
    private fun getDirectionText(quesObj: JSONObject, key: String): String {
        return if (quesObj.optInt("direction_id", 0) != 0) {
            when (key) {
                "text" -> AppHelper.getJsonOptStringOrEmpty(quesObj, "direction", "text", FastNetworking)
                "hindi" -> AppHelper.getJsonOptStringOrEmpty(quesObj, "direction", "hindi_text", FastNetworking)
                "image" -> AppHelper.getJsonOptStringOrEmpty(quesObj, "direction", "image", FastNetworking)
                "imageHindi" -> AppHelper.getJsonOptStringOrEmpty(quesObj, "direction", "hindi_image", FastNetworking)
                else -> ""
            }
        } else ""
    }

    /**
     * Returns its input unchanged.
     */
    private fun makeImageTag(text: String): String {
        return text
    }

    /**
     * Deletes one favourite on the server by its favourite id. It does not change the local
     * database.
     */
    fun removeSaveQuestion(compositeDisposable: CompositeDisposable, context: Context, quesId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The request body, with quesId sent under "favorite_question_id".
            val map = AppHelper.suspendNewHashMap(Unit)
            AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), quesId, map, "favorite_question_id")
            FastNetworking.makeCallPost(
                "https://app.quizhub.example/api/questions/favorites/delete", tag, map, true, context = context
            ).map {
                try {
                    // On success an empty string is posted to removeQuestionFailure. On a
                    // non-success response the server's message is posted there.
                    if (FastNetworking.isSuccess(context, it)) {

                        Log.d("Rx_RESPONSE", it.toString() + "POST")
                        _removeQuestionFailure.postValue("")

                    } else {
                        _removeQuestionFailure.postValue(FastNetworking.getErrorMsg(context, it))
                    }
                } catch (e: Exception) {
                    // Parse errors are only logged; nothing is posted, so observers get no result
                    // in that case.
                    Log.d("Rx_Exception", e.localizedMessage)
                }
                return@map it
            }.observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(it: JSONObject) {}

                    // Failures of the request itself are posted as a message on the same failure
                    // stream.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _removeQuestionFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }
                })
        }
    }

    /**
     * Adds a question to the favourites. Each optional context id defaults to 0, meaning absent.
     * After the server confirms, the local row's saved flag and favourite id are updated.
     */
    fun saveQuestion(
        compositeDisposable: CompositeDisposable,
        context: Context,
        questionId:Int,
        quizTestId: Int = 0,
        topicId: Int = 0,
        practicePaperId: Int = 0,
        bunchId: Int = 0,
        paperId: Int = 0,
        mockTestId: Int = 0
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = AppHelper.suspendNewHashMap(Unit)
            // question_id is always sent. Each of the six optional ids below is sent under its
            // key, or as an empty string when it is 0, so all of them are always present. For
            // example, saveQuestion(cd, ctx, 12, topicId = 4) sends topic_id with 4 and the other
            // five as "".
            AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), questionId, map, "question_id")

            if (quizTestId != 0) AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), quizTestId, map, "quiz_test_id")
            else map["quiz_test_id"]=""

            if (topicId != 0) AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), topicId, map, "topic_id")
            else map["topic_id"]=""

            if(practicePaperId!=0) AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), practicePaperId, map, "practice_paper_id")
            else map["practice_paper_id"]=""

            if(bunchId!=0) AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), bunchId, map, "bunch_id")
            else map["bunch_id"]=""

            if(paperId!= 0) AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), paperId, map, "paper_id")
            else map["paper_id"]=""

            if(mockTestId!=0) AppHelper.putBuilderInMap(AppHelper.newBuilderWithString(""), mockTestId, map, "mock_test_id")
            else map["mock_test_id"]=""

            FastNetworking.makeCallPost(
                "https://app.quizhub.example/api/questions/favorites", tag, map, true, context = context
            ).map {
                try {
                    // On success an empty string goes to saveQuestionFailure; it is the only value
                    // this method posts when the save works.
                    if (FastNetworking.isSuccess(context, it)) {

                        Log.d("Rx_RESPONSE", it.toString() + "POST")
                        _saveQuestionFailure.postValue("")

                        // Reads the created favourite. Missing fields default to 0.
                        val favId = it.getJSONObject("_data").getJSONObject("favorite_question")
                            .optInt("id", 0)
                        val quizId1 = it.getJSONObject("_data").getJSONObject("favorite_question")
                            .optInt("quiz_test_id", 0)
                        // This questionId comes from the response and shadows the parameter. A
                        // response without question_id therefore updates using 0.
                        val questionId = it.getJSONObject("_data").getJSONObject("favorite_question")
                            .optInt("question_id", 0)

                        // The third argument is the favourite's quiz_test_id, not a quiz id. The
                        // row is marked saved with the new favourite id.
                        MyDB.getDb(context)?.savedQuestionDao()
                            ?.updateFavouriteId(true, questionId, quizId1, favId)
                    } else {
                        _saveQuestionFailure.postValue(FastNetworking.getErrorMsg(context, it))
                    }
                } catch (e: Exception) {
                    // As in removeSaveQuestion, parse errors here are only logged. The local row
                    // stays unchanged and nothing is posted.
                    Log.d("Rx_Exception", e.localizedMessage)
                }
                return@map it
            }.observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(it: JSONObject) {}

                    // Failures of the request itself are logged under tag and posted as a message.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _saveQuestionFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }
                })
        }
    }

}
