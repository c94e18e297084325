/*
 * Loads practice content from the server, saves it into the local Room database through the DAOs,
 * and reports each outcome to the UI through LiveData pairs. Each public operation starts a
 * coroutine on Dispatchers.IO that only builds a request and subscribes to an RxJava observable
 * from FastNetworking. The parsing and database writes happen inside the map step, which then
 * posts true or an error message to the matching success or failure LiveData. The category is read
 * from the LocalSelectedSubCatId preference each time a request is built, so the stored selection
 * must be set before these methods are called.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnetia.apiCalls.Practice
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.DAO.PracticeDao
import com.garnetia.database.MyDB
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.SectionModel
import com.garnetia.models.TopicsModel
import com.garnetia.utils.SharePref

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Each launch block ends as soon as subscribe returns, so cancelling viewModelScope does not stop
 * a request already in flight. Those subscriptions are cancelled only through the
 * CompositeDisposable the caller passes in.
 */
class PracticeViewModel : ViewModel(){

    /**
     * Passed as the request tag to every FastNetworking call and as the log tag to
     * FastNetworking.logError.
     */
    val tag="PRACTICE"

    /**
     * Success and failure pairs, one pair per operation, kept private and exposed read-only by the
     * getters below. They are written with postValue because every writer runs on a background
     * thread. Posting twice before the main thread runs keeps only the latest value.
     */
    private var getPracticeSectionsFailure=MutableLiveData<String>()
    private var getPracticeSectionsSuccess=MutableLiveData<Boolean>()
    private var practiceBunchesSuccess=MutableLiveData<Int>()
    private var practiceBunchesFailure=MutableLiveData<String>()
    private var practiceQuestionsResponseSuccess=MutableLiveData<Boolean>()
    private var practiceQuestionsResponseFailure=MutableLiveData<String>()
    private var practiceSubmitSuccess=MutableLiveData<Boolean>()
    private var practiceSubmitFailure=MutableLiveData<String>()
    /**
     * Unlike the pairs above, these two are public and mutable; getTopicOfTheDayData is the only
     * writer in this class.
     */
    var topicOftheDayFailed: MutableLiveData<String> =MutableLiveData<String> ()
    var topicOftheDayData: MutableLiveData<JSONObject> =MutableLiveData<JSONObject> ()


    /**
     * Returns true only when "topic_favorite_question" holds a JSON object. A missing key, a JSON
     * null or a non-object value all give false. getPracticePapers uses the same test to decide
     * whether favouriteId is read.
     */
    fun checkIffavourite(questionObject: JSONObject) : Boolean {
        var isFavourite : Boolean
        isFavourite = questionObject.optJSONObject("topic_favorite_question")!= null


        return isFavourite
    }

    /**
     * Read-only views for the UI to observe; each returns the same LiveData instance on every
     * call.
     */
    fun getPracticeBunchesFailure(): LiveData<String> = practiceBunchesFailure

    fun getPracticeBunchesSuccess(): LiveData<Int> = practiceBunchesSuccess

    fun getPracticeQuestionResponseFailure(): LiveData<String> = practiceQuestionsResponseFailure

    fun getPracticeQuestionResponseSuccess(): LiveData<Boolean> = practiceQuestionsResponseSuccess

    fun getPracticeSectionsFailure(): LiveData<String> = getPracticeSectionsFailure

    fun getPracticeSectionsSuccess(): LiveData<Boolean> = getPracticeSectionsSuccess

    fun getPracticeSubmitFailure(): LiveData<String> = practiceSubmitFailure

    fun getPracticeSubmitSuccess(): LiveData<Boolean> = practiceSubmitSuccess

    // Reads one field of the question's "direction" object, or "" when the question has no direction
    private fun getDirectionText(questionObject : JSONObject, format: String): String {
        var textStr: String

        // A direction_id that is missing or 0 gives "" without touching "direction". A format
        // other than the four handled also gives "". When direction_id is non-zero,
        // getJSONObject("direction") throws if that object is absent, and the caller's catch
        // reports the message as a failure.
        textStr =if(questionObject.optInt("direction_id",0)!=0) {
            when(format){
                "text"->FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("text", ""))
                "hindi"->FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("hindi_text", ""))
                "image"->FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("image", ""))
                "imageHindi"->FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("hindi_image", ""))
                else->""
            }
        } else ""

        return textStr
    }

    /**
     * Delegates to Practice.getBunches on an IO coroutine and hands it this ViewModel's bunch
     * LiveData pair, so its results reach getPracticeBunchesSuccess and getPracticeBunchesFailure.
     */
    fun getBunches(context : Context, compositeDisposable : CompositeDisposable, category_slug:String, section_slug:String, topic_slug:String){

        viewModelScope.launch(Dispatchers.IO) {
            Practice.getBunches( context,  compositeDisposable,  category_slug,  section_slug,  topic_slug,practiceBunchesSuccess,practiceBunchesFailure)

        }


    }
    /**
     * Downloads one bunch of a topic and replaces the local copy of its questions and options. It
     * then reapplies saved answers from any paused practice paper and posts true to
     * practiceQuestionsResponseSuccess once every write has finished. Any exception during parsing
     * or writing is posted to practiceQuestionsResponseFailure instead. Questions handled before
     * such an exception have already been written and stay in the database.
     */
    fun getPracticePapers(context : Context, compositeDisposable : CompositeDisposable, bunchId:Int, category_slug:String, section_slug:String, topic_slug:String){

        viewModelScope.launch(Dispatchers.IO) {

                // bunch_id is sent as a string, for example 17 becomes "17". category_id comes
                // from the stored preference at call time, not from the method parameters.
                var params= HashMap<String, String>()
                params["bunch_id"] = "" + bunchId
                params["category_id"] = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()
                params["section_slug"] = section_slug
                params["topic_slug"] = topic_slug

            // All work happens inside map, so it runs on whatever thread the observable emits on.
            // The response passes through unchanged.
            FastNetworking.makeCallPost("https://learning.example/api/topics/details",tag,params,true,context).map(object:Function<Any,JSONObject>{
                override fun apply(obj: Any): JSONObject {
                    val jsonObject=obj as JSONObject
                    Log.d("Rx_Response", jsonObject.toString())
                    // When isSuccess is false, nothing is written to the database; only the
                    // server's error message is posted.
                    if(FastNetworking.isSuccess(context,jsonObject)){
                        try {

                            val topic = jsonObject.getJSONObject("_data").getJSONObject("topic")
                            // Only the first bunch in the response is read. An empty "bunches"
                            // array makes getJSONObject(0) throw, which ends in the catch below.
                            val bunch=topic.getJSONArray("bunches").getJSONObject(0)
                            val ques = bunch.getJSONArray("questions")
                            for (k in 0 until ques.length()) {
                                val questionObject: JSONObject = ques.getJSONObject(k)

                                val db = MyDB.getDb(context)
                                val practiceDao: PracticeDao? = db?.practiceDao()
                                // The question's rows are deleted before the insert further down,
                                // so loading the same bunch again replaces the rows instead of
                                // adding to them. The literal 2 also appears in the QuestionsModel
                                // and in every QuizOptionsModel built here.
                                practiceDao?.deleteFromQuestionTable(questionObject.getInt("id"),2)

                                    var qid = questionObject.getInt("id")
                                    var topic_id = bunch.optInt("topic_id",0)

                                    var direction_id = questionObject.optInt("direction_id",0)
                                    var directionText = getDirectionText(questionObject, "text")
                                    var directionTextHindi = getDirectionText(questionObject, "hindi")
                                    var directionImage = getDirectionText(questionObject, "image")
                                    var directionImageHindi = getDirectionText(questionObject, "imageHindi")

                                    var text = FastNetworking.giveEmptyIfNull( questionObject.optString("text", ""))
                                    // Unlike the neighbouring reads, no default is given here, so
                                    // a missing "hindi_text" yields optString's own empty default
                                    // before giveEmptyIfNull runs.
                                    var hindiText = FastNetworking.giveEmptyIfNull( questionObject.optString("hindi_text"))
                                    var image = FastNetworking.giveEmptyIfNull( questionObject.optString("image", ""))
                                    var hindiImage= FastNetworking.giveEmptyIfNull( questionObject.optString("hindi_image", ""))
                                    var explanation= FastNetworking.giveEmptyIfNull( questionObject.optString("explanation", ""))
                                    var hindiExplanation= FastNetworking.giveEmptyIfNull( questionObject.optString("hindi_explanation", ""))
                                    var explanationLink = questionObject.optString("explanation_link", "")
                                    // getInt throws when "options_type" is missing. That aborts
                                    // the rest of the response through the catch.
                                    var optionType = questionObject.getInt("options_type")
                                    var givenAns = questionObject.optInt("given_answer", 0)
                                    var isAnswered = questionObject.optBoolean("is_answered", false)
                                    var isCorrect = questionObject.optBoolean("is_correct", false)
                                    var quizTestId = questionObject.optInt("quiz_test_id", 0)
                                    var isFavourite : Boolean
                                    isFavourite = checkIffavourite(questionObject)
                                    var bunchNumber = bunch.optInt("id", 0)
                                    var mainCategoryId = topic.optInt("main_category_id",0)
                                    var explanationImage= FastNetworking.giveEmptyIfNull( questionObject.optString("explanation_image", ""))
                                    var explanationImageHindi = FastNetworking.giveEmptyIfNull( questionObject.optString("hindi_explanation_image", ""))

                                    // The arguments are positional, so their order must match the
                                    // QuestionsModel constructor exactly. bunchNumber is the
                                    // bunch's own "id", not its position in the array.
                                    val questionModel = QuestionsModel(qid,topic_id,0,"",direction_id,directionText,directionTextHindi,directionImage,
                                        directionImageHindi,text,hindiText,image,hindiImage,explanation,hindiExplanation,explanationLink,optionType,true,givenAns,true,isAnswered,isCorrect,quizTestId,isFavourite,bunchNumber,2,mainCategoryId,explanationImage,explanationImageHindi)

                                    // Uses the same null test as checkIffavourite, so favouriteId
                                    // is non-zero only when isFavourite is true. An example is a
                                    // favourite object {"id": 88}, which gives 88. A favourite
                                    // object without "id" makes getInt throw.
                                    questionModel.favouriteId = (
                                        if (questionObject.optJSONObject("topic_favorite_question")!=null)
                                            questionObject.optJSONObject("topic_favorite_question").getInt("id")
                                    else 0
                                    )

                                val db2 = MyDB.getDb(context)
                                val practiceDao2: PracticeDao? = db2?.practiceDao()
                                // Inserted only after the delete above, so each question id has
                                // one fresh row at this point.
                                practiceDao2?.insertIntoQuestionTable(questionModel)

                                // Every option must carry "id", "question_id" and "is_correct".
                                // getInt and getBoolean throw on a missing key, which reaches the
                                // catch with the question row already stored.
                                val optionsArray = questionObject.getJSONArray("options")
                                for (j in 0 until optionsArray.length()) {
                                    val `object` = optionsArray.getJSONObject(j)
                                    val optionsId = `object`.getInt("id")
                                    var optionsQuestionId = `object`.getInt("question_id")
                                    var optionsText = FastNetworking.giveEmptyIfNull(`object`.optString("text", ""))
                                    var optionsHindiText = FastNetworking.giveEmptyIfNull( `object`.optString("hindi_text", ""))
                                    var optionsImage = FastNetworking.giveEmptyIfNull( `object`.optString("image", ""))
                                    var optionsHindiImage = FastNetworking.giveEmptyIfNull(`object`.optString("hindi_image"))
                                    var isCorrectOptions = `object`.getBoolean("is_correct")


                                    // Options are always stored here with false, false and 0 in
                                    // those positions. Any answer the user already gave is applied
                                    // afterwards from the paused paper.
                                    var originalOptionModel = QuizOptionsModel(optionsId,optionsQuestionId,optionsText,optionsHindiText,optionsImage,
                                        optionsHindiImage,false,false,isCorrectOptions,0,2
                                    )

                                    var db=MyDB.getDb(context)
                                    var practiceDao3=db?.practiceDao()
                                    practiceDao3?.insertIntoOptionsTable(originalOptionModel)
                                }
                            }
                          // Both checks are needed. has() is true for a key holding JSON null,
                          // while optJSONObject returns null for JSON null or for a non-object
                          // value, so either case skips the block.
                          if(jsonObject.getJSONObject("_data").has("paused_practice_paper")){
                             if(jsonObject.getJSONObject("_data").optJSONObject("paused_practice_paper")!=null)
                             {
                                 val questions2 = jsonObject.getJSONObject("_data").getJSONObject("paused_practice_paper")
                                     .getJSONArray("questions")

                                 // The paused paper's questions are matched by "question_id", not
                                 // "id". Because this block runs after all inserts, the option
                                 // rows it updates already exist.
                                 if (questions2.length() > 0) {
                                     for (k in 0 until questions2.length()) {
                                         val questionObject2 = questions2.getJSONObject(k)
                                         Log.d("Testing", "Given Answer is: " + questionObject2.optInt("given_answer",0)+ " Question Id: " + questionObject2.getInt("question_id"))

                                         // Only non-zero answers are applied. Given question_id
                                         // 501 and given_answer 0, the entry is skipped; with
                                         // given_answer 2034, updateAnsweredOptionsTable(501,
                                         // 2034, true) runs.
                                         if(questionObject2.optInt("given_answer",0) != 0) {
                                             var db3 = MyDB.getDb(context)
                                             var practiceDao3 = db3?.practiceDao()
                                             practiceDao3?.updateAnsweredOptionsTable(questionObject2.getInt("question_id"), questionObject2.getInt("given_answer"), true)
                                         }

                                     }
                                 }
                             }
                          }
                            // Posted only after every delete, insert and update has finished, so
                            // an observer can read the database as soon as it receives true.
                            practiceQuestionsResponseSuccess.postValue(true)
                        }
                        catch (ex:Exception){
                            // The exception message is posted. Rows written before the throw are
                            // kept.
                            practiceQuestionsResponseFailure.postValue(ex.localizedMessage)
                            ex.printStackTrace()
                        }
                    }
                    else{
                        practiceQuestionsResponseFailure.postValue(FastNetworking.getErrorMsg(context,jsonObject))
                    }

                    return jsonObject

                }

            }).observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {
                // The subscription is added to the caller's CompositeDisposable, so clearing or
                // disposing it there cancels this request.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)

                }

                // Empty because all handling happens in map.
                override fun onNext(t: JSONObject) {
                }

                // Reached for network errors and for exceptions thrown in map outside its try,
                // such as the cast of obj to JSONObject.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag,e)
                    practiceQuestionsResponseFailure.postValue(FastNetworking.getErrorMsg(context,e))
                }

                override fun onComplete() {
                }

            })
        }

    }
    /**
     * Syncs practice sections and their topics into the local database for the stored category,
     * updating rows that exist and inserting new ones. It then posts true to
     * getPracticeSectionsSuccess. Any exception stops the loops and posts its message to
     * getPracticeSectionsFailure, and rows already written stay.
     */
    fun getPracticeSections(context:Context,compositeDisposable: CompositeDisposable,category_slug: String){
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, String>()
            // Only category_id is sent, read from the stored selection when the request is built.
            params["category_id"] = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()

            FastNetworking.makeCallPost("https://learning.example/api/practice-papers/category",tag,params,true,context).map(object:Function<Any,JSONObject>{
                override fun apply(obj: Any): JSONObject {
                    val jsonObject=obj as JSONObject
                    Log.d("Rx_Response", jsonObject.toString())
                    if(FastNetworking.isSuccess(context,jsonObject)){
                        try {
                            // Expected shape: _data.category is an array of entries, each with a
                            // "sections" array, and each section has a "topics" array. A missing
                            // array throws and ends the sync in the catch.
                            var category = jsonObject.getJSONObject("_data").getJSONArray("category")


                            for (i in 0 until category.length()) {
                                val catejsonObject = category.getJSONObject(i).getJSONArray("sections")
                                val sectionModelList: ArrayList<SectionModel> = ArrayList<SectionModel>()
                                var obj: JSONObject

                                for (j in 0 until catejsonObject.length()) {
                                    obj = catejsonObject.getJSONObject(j)

                                    var id = obj.optInt("id")
                                    var paper_id = obj.optInt("paper_id")
                                    var name = FastNetworking.giveEmptyIfNull(obj.optString("name", ""))
                                    var description = FastNetworking.giveEmptyIfNull(obj.optString("description", ""))
                                    var status = obj.optBoolean("status", false)
                                    var number_of_questions = obj.optInt("number_of_questions", 0)
                                    var correct_marking = obj.optDouble("correct_marking", 0.0)
                                    var negative_marking = obj.optDouble("negative_marking", 0.0)
                                    var time = FastNetworking.giveEmptyIfNull(obj.optString("time", "00:00:00"))
                                    var warning_time = obj.optLong("warning_time", 0)
                                    var order = obj.optInt("order", 0)

                                    // Built from the section's fields with defaults; for example,
                                    // a missing "time" becomes "00:00:00" and missing markings
                                    // become 0.0.
                                    val sectionModel = SectionModel(
                                        id,
                                        paper_id,
                                        name,
                                        description,
                                        status,
                                        number_of_questions,
                                        correct_marking,
                                        negative_marking,
                                        time,
                                        warning_time,
                                        order
                                    )
                                    sectionModel.isFromPractice = true
                                    sectionModel.totalQuestion = obj.optInt("total_questions")
                                    // attempted_questions is taken as sent. Missing keys give
                                    // optInt's default of 0.
                                    sectionModel.attemptedQuestion = obj.optInt("attempted_questions")
                                    val jsonArray: JSONArray = obj.getJSONArray("topics")
                                    var totalTopicQuestions = 0

                                    // Sums the per-topic counts. Topics with 10, 15 and no
                                    // topic_question_count give totalTopicQuestions = 25.
                                    for (jsonObjectad in 0 until jsonArray.length()) {
                                        totalTopicQuestions += jsonArray.getJSONObject(jsonObjectad).optInt("topic_question_count", 0)
                                    }

                                    Log.d("TOTAL_SEC_QUES", "" + totalTopicQuestions)
                                    // The summed topic count is the value that ends up in
                                    // totalQuestion and is written to the database.
                                    sectionModel.totalQuestion = totalTopicQuestions
                                    Log.d("PRACTICESECTIONSCOUNT", "TOTAL Number Of questions : "+ sectionModel.numberOfQuestions+ "\nTotal attempted Question :" + sectionModel.attemptedQuestion)
                                    // Category id and slug come from preferences rather than from
                                    // the response. The existence checks and updates below match
                                    // rows on these values.
                                    sectionModel.categoryId=(SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId"))
                                    sectionModel.categorySlug=(SharePref.getSharePreferenceStringValue("LocalSelectedSubCatSlug"))
                                    sectionModel.totalCorrect=obj.optInt("correct_answers",0)


                                    sectionModelList.add(sectionModel)

                                    // A section counts as existing when a row matches its
                                    // sectionId and the stored category slug with the flag true.
                                    // This decides between update and insert.
                                    val db = MyDB.getDb(context)
                                    val practiceDao = db?.practiceDao() ?: null
                                    val sectionModel1 = if (practiceDao != null) practiceDao.checkIfSectionExists(sectionModel.sectionId, sectionModel.categorySlug, true) else null
                                    Log.d("PRACTICESECTIONS", "Sections from Local : $sectionModel1")
                                    // For an existing row, only the counters change: total and
                                    // attempted questions in one call, then attempted questions
                                    // and correct answers in a second.
                                    if (sectionModel1 != null) {
                                        Log.d("CATEGORYCHECK", "CategoryId : "+sectionModel1.categoryId + "\nCategory Slug : "+sectionModel1.categorySlug)
                                        val db = MyDB.getDb(context)
                                        val practiceDao = db?.practiceDao() ?: null
                                        val UpdatedRow = if (practiceDao != null) practiceDao.updateSectionTable(sectionModel.totalQuestion, sectionModel.attemptedQuestion , sectionModel.categoryId, sectionModel.sectionId) else null
                                        practiceDao?.updateSectionsAttemptedQuestion(sectionModel.attemptedQuestion, sectionModel.sectionId, sectionModel.categoryId, sectionModel.totalCorrect)

                                        Log.d("PRACTICESECTIONS", "Update Result : $UpdatedRow")
                                    } else {
                                        // A new section is inserted with every field set above,
                                        // including isFromPractice.
                                        val db1 = MyDB.getDb(context)
                                        val practiceDao = db1?.mockTestDao() ?: null
                                        if (practiceDao != null) {
                                            practiceDao.insertIntoSectionsTable(sectionModel)
                                        }
                                        Log.d("PRACTICESECTIONS", "Insert Result : Inserted")
                                    }


                                    // Walks the same "topics" array a second time to store each
                                    // topic of this section.
                                    val jsonArray2: JSONArray = obj.getJSONArray("topics")
                                    for (j1 in 0 until jsonArray2.length()) {
                                        val object2 = jsonArray2.getJSONObject(j1)
                                        // Each topic takes the category id and slug from
                                        // preferences, and its section id and slug from the
                                        // enclosing section object.
                                        val topicModel = TopicsModel(
                                            object2.optInt("id", 0),
                                            SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId"),
                                            SharePref.getSharePreferenceStringValue("LocalSelectedSubCatSlug"),
                                            obj.optInt("id", 0),
                                            FastNetworking.giveEmptyIfNull(obj.optString("slug", "")),
                                            FastNetworking.giveEmptyIfNull(object2.optString("name", "")),
                                            FastNetworking.giveEmptyIfNull(object2.optString("hindi_name", "")),
                                            FastNetworking.giveEmptyIfNull(object2.optString("slug", ""))
                                        )
                                        // The per-topic counters default to 0 when a key is
                                        // missing.
                                        topicModel.numberOfQuestions = object2.optInt("topic_question_count", 0)
                                        topicModel.questionSet = object2.optInt("questions_set", 0)
                                        topicModel.attemptedQuestion = object2.optInt("attempted_questions", 0)
                                        topicModel.totalCorrect = object2.optInt("correct_answers", 0)


                                        val db = MyDB.getDb(context)
                                        val practiceDao = db?.practiceDao() ?: null
                                        // A topic is looked up by section id, topic id and
                                        // category id, so the same topic id under another section
                                        // or category counts as a different row.
                                        val topicsModel1 = if (practiceDao != null) practiceDao.checkIfTopicExists(topicModel.sectionId, topicModel.topicId, sectionModel.categoryId) else null

                                        Log.d("TOPICSECTIONS", "Sections from Local : $sectionModel1")
                                        // The preference flag "practice_topic<topicId>" is set to
                                        // false for every topic in the response, whether the row
                                        // is then updated or inserted.
                                        SharePref.saveSharedPreferenceBooleanValue("practice_topic${topicModel.topicId}",false)


                                        // Existing topics get their question counts and attempt
                                        // counters updated in two calls. New topics are inserted
                                        // only when both the database and the DAO are available.
                                        if (topicsModel1 != null) {
                                            val db = MyDB.getDb(context)
                                            val practiceDao = db?.practiceDao() ?: null
                                            val UpdatedRow1 = if (practiceDao != null) practiceDao.updateTopicTable(topicModel.numberOfQuestions, topicModel.questionSet, topicModel.attemptedQuestion, topicModel.topicId, topicModel.sectionId,topicModel.categoryId) else null
                                            practiceDao?.updateTopicAttemptedQuestion(topicModel.attemptedQuestion, topicModel.topicId, topicModel.sectionId, topicModel.categoryId, topicModel.totalCorrect)

                                            Log.d("TOPICSECTIONS", "Update Result : $UpdatedRow1")
                                        } else {
                                            Log.d("TOPICSECTIONS", "Insert Result : Inserted")
                                            val db1 = MyDB.getDb(context)
                                            if (db1 != null) {
                                                val practiceDao = db1.practiceDao()
                                                if (practiceDao != null) {
                                                    practiceDao.insertIntoTopicsTable(topicModel)
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                            // Posted only after every category, section and topic has been
                            // processed.
                            getPracticeSectionsSuccess.postValue(true)
                        }
                        catch (ex:Exception){
                            // The message is posted and processing stops. Sections and topics
                            // saved before the exception remain in the database.
                            getPracticeSectionsFailure.postValue(ex.localizedMessage)
                        }
                    }
                    else{
                        // A response that is not a success writes nothing and posts the server's
                        // error message.
                        getPracticeSectionsFailure.postValue(FastNetworking.getErrorMsg(context,jsonObject))
                    }

                    return jsonObject

                }

            }).observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {
                // Registering with the caller's CompositeDisposable lets the caller cancel the
                // request.
                override fun onSubscribe(d: Disposable) {

                    compositeDisposable.add(d)

                }

                override fun onNext(t: JSONObject) {
                }

                // Network failures and exceptions thrown outside the try in map arrive here and
                // are posted as failure messages.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag,e)
                    getPracticeSectionsFailure.postValue(FastNetworking.getErrorMsg(context,e))

                }

                override fun onComplete() {
                }

            })

        }
    }

/**
 * Fetches the topic-of-the-day data for the stored category and posts the whole response to
 * topicOftheDayData without parsing it. Failures go to topicOftheDayFailed.
 */
fun getTopicOfTheDayData(context:Context,compositeDisposable: CompositeDisposable){
        viewModelScope.launch(Dispatchers.IO) {


            val params = HashMap<String, String>()
            params["category_id"] = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()

            FastNetworking.makeCallPost("https://learning.example/api/version-2/topic-practice",tag,params,true,context).map(object:Function<Any,JSONObject>{
                override fun apply(obj: Any): JSONObject {

                    val jsonObject=obj as JSONObject

                    if(FastNetworking.isSuccess(context,jsonObject)){
                        try {

                            // The full response object is posted, so observers do their own field
                            // lookups on it.
                            topicOftheDayData.postValue(jsonObject)

                        }
                        catch (ex:Exception){
                            topicOftheDayFailed.postValue(ex.localizedMessage)
                            ex.printStackTrace()
                        }
                    }
                    else{
                        // Reached when isSuccess rejects the response; the server's error message
                        // is posted.
                        topicOftheDayFailed.postValue(FastNetworking.getErrorMsg(context,jsonObject))

                    }



                    return jsonObject

                }

            }).observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {
                // Kept in the caller's CompositeDisposable so the request ends when the caller
                // disposes it.
                override fun onSubscribe(d: Disposable) {

                    compositeDisposable.add(d)

                }

                override fun onNext(t: JSONObject) {
                }

                // Transport errors and exceptions thrown in map are logged under tag and then
                // posted as a message.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag,e)
                    topicOftheDayFailed.postValue(FastNetworking.getErrorMsg(context,e))


                }

                override fun onComplete() {
                }

            })

        }
    }

    /**
     * Sends the caller's JSONObject as the request body and reports the result through the submit
     * LiveData pair. The response body is not stored anywhere.
     */
    fun submitPractice(context: Context,jsonObject : JSONObject){
        viewModelScope.launch(Dispatchers.IO) {
            FastNetworking. makeCallPostWithJson( "https://learning.example/api/practice-papers",tag,jsonObject,true,context).map(object:Function<Any,JSONObject>{
                override fun apply(obj: Any): JSONObject {
                    // This local shadows the parameter of the same name, so everything below
                    // refers to the server's response, not the submitted body.
                    val jsonObject=obj as JSONObject
                    try {
                        Log.d("Rx_RESPONSE",jsonObject.toString())
                        if(FastNetworking.isSuccess(context,jsonObject)){
                            // An empty string is posted to the failure stream before success,
                            // replacing any earlier error message. Observers of
                            // getPracticeSubmitFailure therefore receive "" on every successful
                            // submit and need to treat it as no error.
                            practiceSubmitFailure.postValue("")
                            practiceSubmitSuccess.postValue(true)
                        }
                        else{
                            // An unsuccessful response posts its error message, and
                            // practiceSubmitSuccess keeps whatever value it held before.
                            practiceSubmitFailure.postValue(FastNetworking.getErrorMsg(context,jsonObject))
                        }
                    }
                    catch (ex:Exception ){
                        // Any exception raised while logging or checking the response is reported
                        // with its localized message.
                        practiceSubmitFailure.postValue(ex.localizedMessage)
                    }
                    return jsonObject
                }

            }).observeOn(Schedulers.io()).subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {

                }



                override fun onNext(t: JSONObject) {
                }

                // Transport errors and exceptions thrown in map outside its try are logged, and a
                // message is posted to practiceSubmitFailure.
                override fun onError(e: Throwable) {
                    FastNetworking.logError(tag,e)
                    practiceSubmitFailure.postValue(FastNetworking.getErrorMsg(context, e))

                }
                override fun onComplete() {

                }

            })
        }

    }

}
