/*
 * Loads a quiz's questions, restores a paused attempt, pauses and submits attempts, and fetches
 * post-quiz statistics. Each of these four requests is a POST whose JSON reply is parsed inside an
 * RxJava map step. Each public request method launches on viewModelScope's IO dispatcher, adds its
 * subscription to the caller's CompositeDisposable, and reports results only by posting to success
 * and failure LiveData that the getters expose as read-only. Parsed questions, options and results
 * are written through MyDB's quiz DAO, and getQuizQuestions saves every question before
 * handleResumeData overwrites answer state from a paused attempt. The onNext handlers are empty,
 * so all parsing happens in map.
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
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.QuizSelectedModel
import com.garnetia.models.QuizSubmitModel
import com.garnetia.utils.SharePref
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class QuizzesViewModel : ViewModel() {

    /**
     * Passed to FastNetworking both as the request tag and as the tag for logError, so every
     * request from this class shares it.
     */
    val tag = "QUIZZESVIEWMODEL"
    /**
     * Public and mutable, unlike the fields below. Receives the QuizSelectedModel only after
     * handleResumeData has applied any paused state to it.
     */
    val quizQuestionsResponseSuccess = MutableLiveData<QuizSelectedModel>()
    val quizQuestionsResponseFailure = MutableLiveData<String>()
    /**
     * The submit, analysis and pause channels stay private and reach observers only through their
     * LiveData getters, so only this class can post to them.
     */
    private val quizSubmitSuccess = MutableLiveData<QuizSubmitModel>()
    private val quizSubmitFailure = MutableLiveData<String>()
    /**
     * Shares the QuizSubmitModel type with quizSubmitSuccess, but is filled by getQuizAnalysis
     * with real rank values instead of zeros.
     */
    private val quizAnalysisSuccess = MutableLiveData<QuizSubmitModel>()
    private val quizAnalysisResponseFailure = MutableLiveData<String>()
    /**
     * Exposed through getQuizQuestionUpdated. No method here posts to it.
     */
    private val quizQuestionUpdated = MutableLiveData<Boolean>()
    /**
     * Holds the list of follow-up quizzes parsed from the statistics reply in getQuizAnalysis.
     */
    private val similiarQuizResponse = MutableLiveData<ArrayList<QuizModel>>()
    private var pauseQuizSuccess = MutableLiveData<Boolean>()
    private var pauseQuizFailure = MutableLiveData<String>()

    /**
     * Returns 0 when the object has no "bookmark" object or when from is neither "id" nor
     * "bookmark_type_id". getInt throws if the bookmark object lacks the requested key, and the
     * caller's catch then handles it. For example, a bookmark with id 12 gives 12 for "id", and a
     * missing bookmark gives 0.
     */
    private fun getBookmarksValue(jsonObject: JSONObject, from: String): Int {
        val bookmark = jsonObject.optJSONObject("bookmark")
        if(bookmark == null){
            return 0
        }else{
            return if(from.equals("id")) {
                jsonObject.optJSONObject("bookmark").getInt("id")
            }else if(from.equals("bookmark_type_id")){
                jsonObject.optJSONObject("bookmark").getInt("bookmark_type_id")
            }else{
                0
            }
        }
    }
    /**
     * Gives "" when "category" is absent or not an object, and optString also gives "" when "name"
     * is missing.
     */
    private fun getCategoryName(jsonObject: JSONObject): String {
        return jsonObject.optJSONObject("category")?.optString("name") ?: ""
    }

    /**
     * Reads direction fields only when direction_id is present and non-zero; otherwise returns ""
     * for every lang. With a non-zero id, getJSONObject throws if "direction" is missing. The lang
     * keys "text", "hindi", "image" and "imageHindi" map to text, hindi_text, image and
     * hindi_image, and any other key gives "".
     */
    private fun getDirectionText(jsonObject: JSONObject, lang: String) : String {
        return if(jsonObject.optInt("direction_id", 0) != 0) {
            when (lang) {
                "text" -> FastNetworking.giveEmptyIfNull(jsonObject.getJSONObject("direction").optString("text", ""))
                "hindi" -> FastNetworking.giveEmptyIfNull(jsonObject.getJSONObject("direction").optString("hindi_text", ""))
                "image" -> FastNetworking.giveEmptyIfNull(jsonObject.getJSONObject("direction").optString("image", ""))
                "imageHindi" -> FastNetworking.giveEmptyIfNull(jsonObject.getJSONObject("direction").optString("hindi_image", ""))
                else -> ""
            }
        }else{
            ""
        }
    }

    // Helper Function to handle Resume Quiz Data
    private fun handleResumeData(
        pausedQuizJSONObject: JSONObject?,
        quizSelectedModel: QuizSelectedModel,
        context: Context,
        functionQuiz : (QuizSelectedModel) -> Unit
    ) {
        // With no paused attempt, the quiz starts at question index 0 and keeps the full paper
        // time set by the caller.
        if (pausedQuizJSONObject == null){
            quizSelectedModel.selectedQuestion = 0
            functionQuiz(quizSelectedModel)
        }else{
            val quizID = pausedQuizJSONObject.getInt("quiz_id")
            val insideData = pausedQuizJSONObject.getJSONObject("data")
            // 1. Parse and Update QuizSelectedModel (Parent State)
            val timeLeftToResume = insideData.getLong("timeLeft")
            // Despite its name, this holds milliseconds. For timeLeft 3725, this is 3725000 ms, so
            // hours is 1, minutes is 62 − 60 = 2 and seconds is 3725 − 3720 = 5, giving
            // "01:02:05".
            val seconds = TimeUnit.SECONDS.toMillis(timeLeftToResume)
            val timeLeftFormatted = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(seconds),
                TimeUnit.MILLISECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(seconds)),
                TimeUnit.MILLISECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(seconds))
            )
            // Replaces the full quiz time the caller put in paperTime, so the timer resumes from
            // what was left.
            quizSelectedModel.paperTime = timeLeftFormatted
            // A missing "activeQuestion" falls back to 0, the first question.
            quizSelectedModel.selectedQuestion = insideData.optInt("activeQuestion", 0)

            // 2. Parse and Update QuizQuestionModel (Child State in DB)
            val questionArray = insideData.getJSONArray("questions")
            // Each paused question updates the row already saved for that question and quiz.
            // "givenAnswer" defaults to 0, while "id" and "isVisited" are required and throw if
            // missing.
            for (i in 0 until questionArray.length()){
                val thisQuestionObject = questionArray.getJSONObject(i)
                val updateStatus = MyDB.getDb(context)?.quizDao()?.updateQuizFromPause(
                    questionId = thisQuestionObject.getInt("id"),
                    userSelectedId = thisQuestionObject.optInt("givenAnswer", 0),
                    isVisited = thisQuestionObject.getBoolean("isVisited"),
                    quizId = quizID!!
                )

                // Logs whatever updateQuizFromPause returned, or null when the database or DAO is
                // unavailable.
                Log.d("ISUPDATED", "$updateStatus")
            }
            // Called only after every question row has been updated, so the observer sees the
            // restored state in the database.
            functionQuiz(quizSelectedModel)
        }
    }


    /**
     * True only when "favorite_question" holds a JSON object; a missing key or a non-object value
     * gives false.
     */
    fun checkIffavourite(questionObject: JSONObject): Boolean {
        return questionObject.optJSONObject("favorite_question") != null
    }

    fun getPauseQuizFailure(): LiveData<String> {
        return pauseQuizFailure
    }

    fun getPauseQuizSuccess(): LiveData<Boolean> {
        return pauseQuizSuccess
    }

    /**
     * Requests statistics for one finished attempt. On success it caches the attempt, posts it,
     * and then posts a list of next quizzes.
     */
    fun getQuizAnalysis(compositeDisposable: CompositeDisposable, context: Context,quiz_test_id: Int) {
        viewModelScope.launch(Dispatchers.IO) {

            // 1. Set up API request parameters
            val hashMap = HashMap<String, String>()
            // Concatenation turns the Int into the string form the request map needs.
            hashMap["quiz_test_id"] = "" + quiz_test_id

            FastNetworking.makeCallPost("https://quizapp.example/api/quizzes/stats", tag, hashMap, true, context)
                .map(object : Function<JSONObject, JSONObject> {
                    override fun apply(t: JSONObject): JSONObject? {
                        try {
                            if (FastNetworking.isSuccess(context, t)) {
                                // Leaves an empty string as the latest failure value before
                                // success data is posted.
                                quizAnalysisResponseFailure.postValue("")
                                Log.d("Rx_RESPONSE", "$t" + "POST")
                                // "_data" must contain both "quiz_test" and "rank" objects, or
                                // getJSONObject throws and the catch below only logs.
                                val stats_quizTest = t.getJSONObject("_data").getJSONObject("quiz_test")
                                val stats_rank = t.getJSONObject("_data").getJSONObject("rank")
                                val quiz_test_questions = stats_quizTest.getJSONArray("quiz_test_questions")
                                // stats_quiz and stats_category must be present, or parsing stops
                                // here.
                                val stats_quiz = stats_quizTest.getJSONObject("quiz")
                                val stats_category = stats_quiz.getJSONObject("category")
                                Log.d("QuizIdsParsing__","QuizTestID: ${stats_quizTest.getInt("id")} QuizID: ${stats_quizTest.getInt("quiz_id")}")
                                //1_______________PARSING_JSONOBJECT_QUIZ_TEST_ID OBJECT________________//
                                val quizTestObject = QuizSubmitModel(stats_quizTest.getInt("id"), stats_quizTest.getInt("quiz_id"), stats_quizTest.getInt("questions"), stats_quizTest.getInt("attempted_questions"), stats_quizTest.getInt("correct_answers"), stats_quizTest.getInt("incorrect_answers"), stats_quizTest.getLong("time_taken"), stats_quizTest.getString("date_time"), stats_rank.getInt("rank"), stats_rank.getInt("ranks"), "","")
                                // Stores the raw question array as a string keyed by the attempt
                                // id. For example, attempt 57 is stored under "quiz_question57".
                                SharePref.saveSharedPreferenceStringValue("quiz_question"+stats_quizTest.getInt("id"), stats_quizTest.getJSONArray("quiz_test_questions").toString())
                                MyDB.getDb(context)?.quizDao()?.insertIntoQuizSubmitTable(quizTestObject)
                                // Posted before the similar-quiz list is parsed. If "next_quizzes"
                                // is missing, observers still get the analysis, but
                                // similiarQuizResponse receives nothing.
                                quizAnalysisSuccess.postValue(quizTestObject)
                                Log.d("QUIZQUESTIONARRAYLIST", ""+quiz_test_questions.length())

                                //2_______________PARSING_JSONOBJECT_QUIZ_INFO_ARRAY OBJECT________________//
                                val similiarQuizArray = t.getJSONObject("_data").getJSONObject("next_quizzes").getJSONArray("data")
                                val quizArray = ArrayList<QuizModel>()
                                // An empty "data" array still posts an empty list.
                                for (i in 0 until similiarQuizArray.length()){
                                    val similiarQuizObject = similiarQuizArray.getJSONObject(i)
                                    // The two bookmark lookups give 0 for unbookmarked quizzes,
                                    // and the following boolean argument is true only when the
                                    // bookmark id is non-zero.
                                    quizArray.add(QuizModel(
                                        similiarQuizObject.getInt("id")/*QuizID*/,
                                        getBookmarksValue(similiarQuizObject, "id"),
                                        getBookmarksValue(similiarQuizObject, "bookmark_type_id"),
                                        similiarQuizObject.getInt("category_id")/*QuizCategoryID*/,
                                        getCategoryName(similiarQuizObject),
                                        similiarQuizObject.optString("name")/*QuizTitle*/,
                                        similiarQuizObject.optString("hindi_name")/*QuizTitleInHindi*/,
                                        similiarQuizObject.optString("slug")/*QuizSlug*/,
                                        similiarQuizObject.optString("time")/*QuizTime*/,
                                        similiarQuizObject.optString("description")/*QuizDescription*/,
                                        similiarQuizObject.optString("hindi_description")/*QuizDescriptionInHindi*/,
                                        similiarQuizObject.getInt("questions_count")/*QuizQuestionCount*/,
                                        getBookmarksValue(similiarQuizObject, "id") != 0,
                                        false,
                                        MyApplication.getQuizStatus(similiarQuizObject.optInt("quiz_test_id", 0), similiarQuizObject.optInt("paused_quiz_count", 0)),
                                        similiarQuizObject.optInt("quiz_test_id", 0),
                                        "00:00:00",
                                        0
                                    ))
                                }
                                similiarQuizResponse.postValue(quizArray)
                            }else{
                                // Throws if the reply lacks "_message"; the catch then only logs
                                // it.
                                quizAnalysisResponseFailure.postValue(t.getString("_message"))
                            }
                        } catch (e: Exception) {
                            // Parse failures post nothing further, so the failure value stays at
                            // the empty string posted above, or is left unchanged when the failure
                            // happened earlier.
                            Log.d("Rx_Exception", "${e.localizedMessage}")
                        }
                        // The reply passes through unchanged, and the empty onNext below ignores
                        // it.
                        return t
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        // Adding to the caller's CompositeDisposable lets the caller cancel the
                        // request by clearing it.
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    // Reached for errors in the request stream itself. Exceptions inside map are
                    // caught there and never arrive here.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        quizAnalysisResponseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    fun getQuizAnalysisResponseFailure(): LiveData<String> {
        return quizAnalysisResponseFailure
    }

    fun getQuizAnalysisSuccess(): LiveData<QuizSubmitModel> {
        return quizAnalysisSuccess
    }


    fun getQuizQuestionUpdated(): LiveData<Boolean> {
        return quizQuestionUpdated
    }



    /**
     * Fetches a quiz by slug, saves each question and its options locally, applies any paused
     * attempt, and then posts the QuizSelectedModel.
     */
    fun getQuizQuestions(compositeDisposable: CompositeDisposable, context: Context, quizSlug: String) {

        viewModelScope.launch(Dispatchers.IO) {

            val hashMap = HashMap<String, String>()
            hashMap.put("quiz_slug", quizSlug)

            FastNetworking.makeCallPost("https://quizapp.example/api/quizzes/quiz", tag, hashMap, true, context)
                .map(object : Function<JSONObject, JSONObject> {
                    override fun apply(t: JSONObject): JSONObject? {
                        try {
                            if (FastNetworking.isSuccess(context, t)) {
                                Log.d("Rx_RESPONSE", "${t}" + "POST")
                                val quizObject = t.getJSONObject("_data").getJSONObject("quiz")
                                val quizQuestions = quizObject.getJSONArray("questions")
                                val quizCategory = quizObject.getJSONObject("category")
                                quizObject.getInt("id")
                                quizObject.getString("slug")

                                // The outer loop saves a question row first and then that
                                // question's options, so each option is written after its
                                // question.
                                for (j in 0 until quizQuestions.length()){
                                    val questionObject = quizQuestions.getJSONObject(j)
                                    // Local answer state starts fresh: visited true, status 0, not
                                    // attempted, answer id 0, order 0 and weight 1. Only
                                    // is_answered and is_correct come from the server, and both
                                    // default to false.
                                    val questionModel = QuestionsModel(
                                        questionObject.getInt("id")/*QuestionID*/,
                                        0,
                                        quizObject.optInt("id", 0)/*QuizID*/,
                                        quizObject.getString("slug")/*QuizSlug*/,
                                        questionObject.optInt("direction_id", 0) /*DirectionID*/,
                                        getDirectionText(questionObject, "text")/*TextDirection*/,
                                        getDirectionText(questionObject,"hindi")/*HindiTextDirection*/,
                                        getDirectionText(questionObject,"image")/*ImageDirection*/,
                                        getDirectionText(questionObject,"imageHindi")/*HindiImageDirection*/,
                                        FastNetworking.giveEmptyIfNull(questionObject.optString("text", ""))/*QuestionTextInEnglish*/,
                                        FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_text"))/*QuestionTextInHindi*/,
                                        FastNetworking.giveEmptyIfNull(questionObject.optString("image", ""))/**QuestionImageInEnglish*/,
                                        FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_image", ""))/**QuestionImageInHindi*/,
                                        questionObject.optString("explanation", "")/*QuestionExplanationInEnglish*/,
                                        questionObject.optString("hindi_explanation", "")/*QuestionExplanationInHindi*/,
                                        questionObject.optString("explanation_link", "")/*QuestionExplanationLinkInEnglish*/,
                                        questionObject.getInt("options_type")/**Options_type*/,
                                        true/*isQuestionVisted*/,
                                        0/*QuestionStatus*/,
                                        false/*isAttempted*/,
                                        questionObject.optBoolean("is_answered", false)/*isAnswered*/,
                                        questionObject.optBoolean("is_correct", false)/*isAnswerCorrect*/,
                                        0/*AnswerId, _givenOption Id*/,
                                        checkIffavourite(questionObject)/*isFavourite*/,
                                        0/*QuestionOrder*/,
                                        1/*Question Weightage*/,
                                        quizCategory.optInt("id", 0)/*CategoryID*/,
                                        FastNetworking.giveEmptyIfNull(questionObject.optString("explanation_image", ""))/*ExplanationImageInEnglish*/,
                                        FastNetworking.giveEmptyIfNull(questionObject.optString("hindi_explanation_image", ""))/*explanationImageInHindi*/)

                                    // Rows must exist before handleResumeData runs, since its
                                    // updates target these saved rows by question and quiz id.
                                    MyDB.getDb(context)?.quizDao()?.saveQuizQuestionsLocal(questionModel)
                                    Log.d("QUIZQUESTIONOBJECT", "$questionModel")

                                    //Options in Question
                                    val options = questionObject.getJSONArray("options")
                                    for(i in 0 until options.length()){
                                        val optionObject = options.getJSONObject(i)
                                        // Every option starts unanswered, with answer id 0 and
                                        // order id 1. Its question id comes from the option
                                        // object, not the enclosing question.
                                        val quizOptionsModel = QuizOptionsModel(
                                          optionObject.getInt("id")/*OptionID*/,
                                            optionObject.getInt("question_id")/*QuestionID*/,
                                            FastNetworking.giveEmptyIfNull(optionObject.optString("text", ""))/*OptionInEnglish*/,
                                            FastNetworking.giveEmptyIfNull(optionObject.optString("hindi_text", ""))/*OptionInHindi*/,
                                            FastNetworking.giveEmptyIfNull(optionObject.optString("image", ""))/*ImageOptionInEnglish*/,
                                            FastNetworking.giveEmptyIfNull(optionObject.optString("hindi_image"))/*ImageOptionInHindi*/,
                                            false/*isLocalAnswer*/,
                                            false /*isAnswered*/,
                                            false/*isCorrect*/,
                                            0 /*answer_id*/,
                                            1 /*optionOrderID*/)
                                        MyDB.getDb(context)?.quizDao()?.saveQuizOptionsLocal(quizOptionsModel)
                                    }
                                }

                                //Check is Resume Data Availale
                                val quizSelectedModel = QuizSelectedModel(quizObject.getInt("id"), quizObject.optString("slug" ,""), quizObject.optString("time", "00:00:00"),  quizObject.optString("time", "00:00:00"))
                                // The same quiz object is read again from t, and optJSONObject
                                // gives null when there is no paused attempt. The callback posts
                                // success only after any resume updates finish.
                                handleResumeData(t.getJSONObject("_data").getJSONObject("quiz").optJSONObject("paused_quiz"), quizSelectedModel, context) { quizSelectedModel ->
                                    quizQuestionsResponseSuccess.postValue(quizSelectedModel)
                                }
                            } else {
                                // Here the failure message comes from getErrorMsg on the reply,
                                // while the other requests read "_message" directly.
                                quizQuestionsResponseFailure.postValue(FastNetworking.getErrorMsg(context, t))
                            }
                        } catch (e: Exception) {
                            // Exceptions are only logged, so a parse failure posts neither success
                            // nor failure.
                            Log.d("Rx_Exception", "${e.localizedMessage}")
                        }
                        return t
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        quizQuestionsResponseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    fun getQuizQuestionsResponseFailure(): LiveData<String> {
        return quizQuestionsResponseFailure
    }

    fun getQuizQuestionsResponseSuccess(): LiveData<QuizSelectedModel> {
        return quizQuestionsResponseSuccess
    }

    fun getQuizSubmitFailure(): LiveData<String> {
        return quizSubmitFailure
    }

    fun getQuizSubmitSuccess(): LiveData<QuizSubmitModel> {
        return quizSubmitSuccess
    }


    fun getSimiliarQuizResponse(): LiveData<ArrayList<QuizModel>> {
        return similiarQuizResponse
    }

    /**
     * Sends the caller's JSON object unchanged as the request body. The result is reported only as
     * true on success or as a message on failure.
     */
    fun pauseQuiz(context: Context, jsonObject: JSONObject, compositeDisposable: CompositeDisposable) {
        viewModelScope.launch(Dispatchers.IO) {

            FastNetworking.makeCallPostWithJson("https://quizapp.example/api/quizzes/pause", tag, jsonObject, true, context)
                .map(object : Function<JSONObject, JSONObject> {
                    override fun apply(t: JSONObject): JSONObject? {
                        try {
                            // Posts an empty failure value before each reply is checked.
                            pauseQuizFailure.postValue("")
                            Log.d("Rx_RESPONSE", "${t}")
                            if (FastNetworking.isSuccess(context, t)) {
                               // Success carries no data, only true.
                               pauseQuizSuccess.postValue(true)
                            } else {
                                pauseQuizFailure.postValue(t.getString("_message"))
                            }
                        } catch (e: Exception) {
                            // Reads "_message" from the same reply that was being handled when the
                            // exception occurred.
                            pauseQuizFailure.postValue(t.getString("_message"))
                        }
                        return t
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // Request-level errors are turned into a message by getErrorMsg instead of
                        // reading "_message".
                        pauseQuizFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Posts the caller's JSON object as the submission and builds a QuizSubmitModel from the
     * returned "quiz_test".
     */
    fun submitQuiz(context: Context, jsonObject: JSONObject, compositeDisposable: CompositeDisposable) {
        viewModelScope.launch(Dispatchers.IO) {

            FastNetworking.makeCallPostWithJson("https://quizapp.example/api/quizzes/save", tag, jsonObject, true, context)
                .map(object : Function<JSONObject, JSONObject> {
                    override fun apply(t: JSONObject): JSONObject? {
                        try {
                            quizSubmitFailure.postValue("")
                            Log.d("Rx_RESPONSE", "${t}")
                            if (FastNetworking.isSuccess(context, t)) {
                                val quizTestObject = t.getJSONObject("_data").getJSONObject("quiz_test")

                                // Rank values are set to 0, 0 here because only getQuizAnalysis
                                // reads them, and the reply's "_message" is kept in the model.
                                val quiTestModel = QuizSubmitModel(quizTestObject.getInt("id"), quizTestObject.getInt("quiz_id"),quizTestObject.getInt("questions"), quizTestObject.getInt("attempted_questions"), quizTestObject.getInt("correct_answers"), quizTestObject.getInt("incorrect_answers"), quizTestObject.getLong("time_taken"), quizTestObject.getString("date_time"), 0,0, t.getString("_message"),"")
                                // Posted before the row is inserted, so observers can run before
                                // the database holds the result.
                                quizSubmitSuccess.postValue(quiTestModel)
                                MyDB.getDb(context)?.quizDao()?.insertIntoQuizSubmitTable(quiTestModel)


                            } else {
                                // A failed reply posts its "_message", replacing the empty string
                                // posted above.
                                quizSubmitFailure.postValue(t.getString("_message"))
                            }
                        } catch (e: Exception) {
                            quizSubmitFailure.postValue(t.getString("_message"))
                        }
                        return t
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        // Request-level errors reach quizSubmitFailure through getErrorMsg, just
                        // like the other requests.
                        quizSubmitFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {
                    }
                })
        }
    }
}
