/*
 * Drives the mock-test screens by sending POST requests for a paper, its stats, its solution,
 * pausing, question reports and final submission, and publishing the parsed outcomes through
 * LiveData. Every request method follows the same path: a coroutine on viewModelScope clears a
 * failure value, builds form parameters or takes a caller-built JSON body, and subscribes to an Rx
 * chain from FastNetworking whose map step does all parsing and posting. The Observer only
 * registers its Disposable with the caller's CompositeDisposable and reports errors. Results leave
 * through postValue, so observers receive them on the main thread even though they are produced on
 * background threads. Several methods share _mockTestResponseFailure and _reportSuccessMessage, so
 * a screen observing those sees whichever call posted last.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.mocktest.tasks.ClearMockTestTask

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.AppDatabase
import com.garnetia.database.MyDB
import com.garnetia.models.MocktestResultModel
import com.garnetia.models.PerformanceModel
import com.garnetia.models.SectionWisePerformanceModel
import com.garnetia.models.SolutionModel
import com.garnetia.models.ViewSolutionModel
import com.garnetia.models.mock_test.Data
import com.garnetia.utils.SharePref
import com.google.gson.GsonBuilder

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class MockTestViewModel : ViewModel() {
    /**
     * Passed to FastNetworking as the request tag on every call and used as the log tag in each
     * onError.
     */
    val tag: String = "MOCKTEST"
    /**
     * Each private MutableLiveData below is written only by this class via postValue and exposed
     * read-only through the LiveData getter that follows it.
     */
    private val _mockTestSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val mockTestSuccess: LiveData<Boolean>
        get() = _mockTestSuccess
    /**
     * Shared error channel: getMockTest, getStats, reportQuestion and submitMockTest post server
     * or error messages here, and an empty string is posted as a reset before or at the start of
     * handling a response.
     */
    private var _mockTestResponseFailure: MutableLiveData<String> = MutableLiveData()
    val mockTestResponseFailure: LiveData<String>
        get() = _mockTestResponseFailure
    /**
     * Six summary cards built by getStats in fixed order: score, rank, accuracy, percentage,
     * attempted questions, time spent.
     */
    private val _analysisResponseSuccess: MutableLiveData<ArrayList<PerformanceModel>> = MutableLiveData()
    val analysisResponseSuccess: LiveData<ArrayList<PerformanceModel>>
        get() = _analysisResponseSuccess
    /**
     * First element of the stats _data array, posted raw as the last step of getStats' success
     * path.
     */
    private var _analysisResponse: MutableLiveData<JSONObject> = MutableLiveData()
    val analysisResponse: LiveData<JSONObject>
        get() = _analysisResponse
    /**
     * Set by submitMockTest with the server message and the id, paper_id and package_id of the
     * returned mock_test object.
     */
    private var _mockTestModel: MutableLiveData<MocktestResultModel> = MutableLiveData()
    val mockTestModel: LiveData<MocktestResultModel>
        get() = _mockTestModel
    private val _solutionSuccess: MutableLiveData<SolutionModel> = MutableLiveData()
    val solutionSuccess: LiveData<SolutionModel>
        get() = _solutionSuccess
    /**
     * Cleared at the start of mockTestSolution and then filled with server or transport error text
     * from that call.
     */
    private var _solutionFailure: MutableLiveData<String> = MutableLiveData()
    val solutionFilaure: LiveData<String>
        get() = _solutionFailure
    /**
     * pauseMockTest posts true here on a successful response; the shown code never posts false.
     */
    private var _pauseMockTestSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val pauseMockTestSuccess: LiveData<Boolean>
        get() = _pauseMockTestSuccess
    /**
     * Reset to an empty string when pauseMockTest starts, then set to the server's _message or a
     * transport error.
     */
    private var _pauseMockTestFailure: MutableLiveData<String> = MutableLiveData()
    val pauseMockTestFailure: LiveData<String>
        get() = _pauseMockTestFailure
    /**
     * One entry per element of mock_test.sections from getStats, each tagged with the paperId
     * argument of that call.
     */
    private var _sectionWisePerformance: MutableLiveData<ArrayList<SectionWisePerformanceModel>> =
        MutableLiveData()
    val sectionWisePerformance: LiveData<ArrayList<SectionWisePerformanceModel>>
        get() = _sectionWisePerformance
    /**
     * Shared success text: pauseMockTest and submitMockTest post the server _message here, and
     * reportQuestion posts an empty string followed by the message.
     */
    private var _reportSuccessMessage: MutableLiveData<String> = MutableLiveData()
    val reportSuccessMessage: LiveData<String>
        get() = _reportSuccessMessage
    /**
     * Paper payload parsed by getMockTest from the _data object.
     */
    private var _jsonMockTest: MutableLiveData<Data> = MutableLiveData()
    val jsonMockTest: LiveData<Data>
        get() = _jsonMockTest
    /**
     * Whole solution response, not only its _data, parsed by mockTestSolution.
     */
    private var _viewSolutionData: MutableLiveData<ViewSolutionModel> = MutableLiveData()
    val viewSolutionData: LiveData<ViewSolutionModel>
        get() = _viewSolutionData
    /**
     * Public and mutable; getStats posts true when mock_test_reattempt is below
     * paper.paper_attempt, e.g. 1 against 3 gives true, 3 against 3 gives false.
     */
    var showReattempt: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Fetches a paper for packageSlug and paper_id and publishes it through jsonMockTest, or an
     * error through mockTestResponseFailure.
     */
    fun getMockTest(
        compositeDisposable: CompositeDisposable,
        packageSlug: String,
        paper_id: Int,
        packageId: Int,
        context: Context
    ) {
        // The coroutine only clears state, builds the request and subscribes; detaching the
        // observer goes through the Disposable that onSubscribe adds to compositeDisposable.
        viewModelScope.launch(Dispatchers.Default) {
            _mockTestResponseFailure.postValue("")
            val params = HashMap<String, String>()
            params["package_slug"] = packageSlug
            params["paper_id"] = paper_id.toString()
            // The category comes from the locally stored selection, not from an argument, so two
            // calls with the same arguments can request different data after that selection
            // changes.
            params["category_id"] = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()
            Log.d("time_of_parsing", "api hit time")
            // The map runs on whatever thread FastNetworking emits on; observeOn(Schedulers.io())
            // only moves the Observer callbacks.
            FastNetworking.makeCallPost(
                "https://learning.example/api/papers",
                tag, params,  true,context
            )
                .map { jsonObject: JSONObject ->
                    Log.d("time_of_parsing", "api time")
                    // Every exception during parsing and local storage lands in the catch and is
                    // reported as the generic error_default string, and jsonMockTest is then not
                    // posted for that response.
                    try {
                        _mockTestResponseFailure.postValue("")
                        if (FastNetworking.isSuccess(context, jsonObject)) {
                            // throws when the response carries no paper
                            jsonObject.getJSONObject("_data").getJSONObject("paper")
                            val gson = GsonBuilder().create()
                            // Parsing happens before the clear task, so a payload Gson cannot map
                            // stops here and the transaction below never runs.
                            val data = gson
                                .fromJson(
                                    jsonObject.getJSONObject("_data").toString(),
                                    Data::class.java)
                            // When MyDB.getDb returns null the safe call skips the clear task
                            // without error and parsing continues.
                            val myDB = MyDB.getDb(context)
                            // ClearMockTestTask runs for paper_id inside a single database
                            // transaction, before any paused time is saved below.
                            myDB?.runInTransaction(
                                ClearMockTestTask(context, paper_id))

                            //check if paused_mock_test not null
                            if (jsonObject.getJSONObject("_data").optJSONObject("paused_mock_test") != null)
                            {
                                //getting paper time elapsed from jsonobject as data->paused_mock_test->data->paperTimeLeft
                                val paperTimeElapsed = jsonObject.getJSONObject("_data")
                                    .optJSONObject("paused_mock_test")
                                    .getJSONObject("data")
                                    .optLong("paperTimeLeft", 0L)

                                // Convert elapsed time in seconds to milliseconds
                                val elapsedMillis: Long = TimeUnit.SECONDS.toMillis(paperTimeElapsed)

                                // Format the elapsed time to a readable format using TimeUnit
                                val paperTimeElapsedFormatted : String = String.format(
                                    "%02d:%02d:%02d",
                                    TimeUnit.MILLISECONDS.toHours(elapsedMillis),
                                    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) -
                                            TimeUnit.HOURS.toMinutes(
                                                TimeUnit.MILLISECONDS.toHours(
                                                    elapsedMillis
                                                )
                                            ),
                                    TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
                                            TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(
                                                    elapsedMillis
                                                )
                                            )
                                )

                                // paper_id is read from the paused record itself with optInt, so a
                                // missing key saves under id 0 rather than under the paper_id
                                // argument.
                                val paperId = jsonObject.getJSONObject("_data").optJSONObject("paused_mock_test").optInt("paper_id")

                                // A database handle is fetched again; when it is null the save is
                                // skipped without error.
                                val db: AppDatabase? = MyDB.getDb(context)
                                // Saves the hh:mm:ss text built above; e.g. paperTimeLeft 3725 s
                                // becomes 3,725,000 ms, giving 1 hour, 62 − 60 = 2 minutes and
                                // 3725 − 3720 = 5 seconds, so "01:02:05"; hours are not wrapped,
                                // so 90000 s gives "25:00:00", and a missing paperTimeLeft gives
                                // "00:00:00".
                                db?.mockTestDao()?.savePaperTimeElapsed(paperId, paperTimeElapsedFormatted)


                            }

                            // Posted last, after the clear task and the optional time save have
                            // run for this response.
                            _jsonMockTest.postValue(data)
                            Log.d("time_of_parsing", "data parsing time")
                        } else {
                            // A response that FastNetworking.isSuccess rejects reports the message
                            // chosen by getErrorMsg from that response.
                            this@MockTestViewModel._mockTestResponseFailure.postValue(
                                FastNetworking.getErrorMsg(
                                    context,
                                    jsonObject
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // The exception's own text is not shown; observers receive only
                        // error_default.
                        this@MockTestViewModel._mockTestResponseFailure.postValue(context.getString(R.string.error_default))
                    }
                    // The map returns the response unchanged; all outcomes have already been
                    // posted, so onNext has nothing left to do.
                    jsonObject
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        // Adding the Disposable to the caller's CompositeDisposable lets the
                        // caller stop delivery by disposing or clearing it.
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {

                    }

                    // Reached for errors raised by the request chain itself; parsing errors in
                    // this map never get here because the try block catches them.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        this@MockTestViewModel._mockTestResponseFailure.postValue(
                            FastNetworking.getErrorMsg(
                                context,
                                e
                            )
                        )
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Loads result statistics for an attempt and turns them into summary cards, per-section rows
     * and the raw result object; the mock_test_id argument is sent under the key package_id.
     */
    fun getStats(
        compositeDisposable: CompositeDisposable, mock_test_id: Int, paperId: Int,
        context: Context
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            _mockTestResponseFailure.postValue("")
            val params = HashMap<String, String>()
            params["paper_id"] = paperId.toString()
            params["package_id"] = mock_test_id.toString()
            FastNetworking.makeCallPost(
                "https://learning.example/api/version-2/mock-tests/stats",
                tag, params,true,context
            )
                .map(Function<JSONObject, JSONObject> { jsonObject ->
                    Log.d("Rx_Response", jsonObject.toString())
                    // Unlike getMockTest, this map has no try block: a missing key or non-numeric
                    // text throws, and RxJava routes the exception to onError, which posts
                    // getErrorMsg(context, e).
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        val mocktestdata = jsonObject.getJSONArray("_data")
                            .getJSONObject(0)
                            .getJSONObject("mock_test")

                        // Posted before declaration_status is checked, so the reattempt flag
                        // updates even when results are not declared.
                        showReattempt.postValue(
                            (mocktestdata.getInt("mock_test_reattempt")
                                    < mocktestdata.getJSONObject("paper").getInt("paper_attempt") )
                        )


                        // When declaration_status is false the request succeeded but no cards or
                        // sections are built; the message from getErrorMsg is posted as a failure
                        // instead.
                        if (jsonObject.getJSONArray("_data").getJSONObject(0)
                                .getBoolean("declaration_status")
                        ) {
                            // array holds the first _data object, not an array; every card below
                            // reads from its mock_test or rank child.
                            val array = jsonObject.getJSONArray("_data").getJSONObject(0)
                            val models = ArrayList<PerformanceModel>()
                            models.add(
                                PerformanceModel(
                                    R.drawable.ic_score_top_sum,
                                    context.getString(R.string.score),
                                    MyApplication.convertDecimalValue(
                                        FastNetworking.giveEmptyIfNull(
                                            array.getJSONObject("mock_test").optString("score", "0.00")
                                        ).toDouble()
                                    ),
                                    MyApplication.convertDecimalValue(
                                        FastNetworking.giveEmptyIfNull(
                                            array.getJSONObject("mock_test").optString("marks", "0.00")
                                        ).toDouble()
                                    )
                                )
                            )
                            // rank may be absent or not an object; either case adds a "0" of "0"
                            // rank card, so the success path always builds exactly six cards.
                            if (array.optJSONObject("rank") != null) {
                                models.add(
                                    PerformanceModel(
                                        R.drawable.ic_rank_top_sum,
                                        context.getString(R.string.rank),
                                        FastNetworking.giveEmptyIfNull(
                                            array.getJSONObject("rank").optString("rank", "")
                                        ),
                                        FastNetworking.giveEmptyIfNull(
                                            array.getJSONObject("rank").optString("ranks", "")
                                        )
                                    )
                                )
                            } else {
                                models.add(
                                    PerformanceModel(
                                        R.drawable.ic_rank_top_sum,
                                        context.getString(R.string.rank),
                                        "0",
                                        "0"
                                    )
                                )
                            }
                            // Accuracy is passed on as the server's text without number formatting
                            // and with an empty second value.
                            models.add(
                                PerformanceModel(
                                    R.drawable.ic_accuracy_top_sum,
                                    context.getString(R.string.accuracy),
                                    FastNetworking.giveEmptyIfNull(
                                        array.getJSONObject("mock_test").optString("accuracy")
                                    ),
                                    ""
                                )
                            )

                            // Percentage is formatted by convertDecimalValue like the score and
                            // then suffixed with "%".
                            models.add(
                                PerformanceModel(
                                    R.drawable.ic_percentile_top_sum,
                                    context.getString(R.string.percentage),
                                    MyApplication.convertDecimalValue(
                                        FastNetworking.giveEmptyIfNull(
                                            array.getJSONObject("mock_test").optString("percentage", "0.00")
                                        ).toDouble()
                                    ) + "%",
                                    ""
                                )
                            )

                            // Attempted over total questions, both passed as raw text.
                            models.add(
                                PerformanceModel(
                                    R.drawable.ic_attempted_q_top_sum,
                                    context.getString(R.string.attempted_question),
                                    FastNetworking.giveEmptyIfNull(
                                        array.getJSONObject("mock_test").optString("attempted_questions")
                                    ),
                                    FastNetworking.giveEmptyIfNull(
                                        array.getJSONObject("mock_test").optString("questions")
                                    )
                                )
                            )

                            // time_taken is read as text and then converted with toLong; a missing
                            // key gives an empty string, toLong throws NumberFormatException, and
                            // the chain ends in onError before any value from this block is
                            // posted.
                            models.add(
                                PerformanceModel(
                                    R.drawable.ic_time_spent_top_sum,
                                    context.getString(R.string.time_spent),
                                    MyApplication.convertSecondsIntotext(
                                        array.getJSONObject("mock_test").optString("time_taken").toLong()
                                    ),
                                    ""
                                )
                            )
                            // Cards are posted before sections are parsed, so a malformed section
                            // still leaves the cards delivered while sectionWisePerformance and
                            // analysisResponse are not posted for this call.
                            _analysisResponseSuccess.postValue(models)
                            val jsonarray = jsonObject.getJSONArray("_data").getJSONObject(0)
                                .getJSONObject("mock_test").getJSONArray("sections")
                            val sectionModels = ArrayList<SectionWisePerformanceModel>()
                            // Each section needs every key read here with a type that getInt,
                            // getDouble, getLong and getString accept; an empty sections array
                            // posts an empty list.
                            for (i in 0 until jsonarray.length()) {
                                val jsonObject1 = jsonarray.getJSONObject(i)
                                sectionModels.add(
                                    SectionWisePerformanceModel(
                                        jsonObject1.getInt("id"),
                                        paperId,
                                        jsonObject1.getString("name"),
                                        jsonObject1.getDouble("score"),
                                        jsonObject1.getInt("attempted_questions"),
                                        jsonObject1.getInt("correct_answers"),
                                        jsonObject1.getInt("incorrect_answers"),
                                        jsonObject1.getDouble("accuracy"),
                                        MyApplication.convertSecondsIntotext(jsonObject1.getLong("time_taken"))
                                    )
                                )
                            }
                            _sectionWisePerformance.postValue(sectionModels)
                            // Posted last, after both model lists.
                            _analysisResponse.postValue(
                                jsonObject.getJSONArray("_data").getJSONObject(
                                    0
                                )
                            )
                        } else {
                            _mockTestResponseFailure.postValue(
                                FastNetworking.getErrorMsg(
                                    context,
                                    jsonObject
                                )
                            )
                        }
                    } else {
                        // Responses rejected by isSuccess report through the shared failure
                        // channel, like an undeclared result.
                        _mockTestResponseFailure.postValue(FastNetworking.getErrorMsg(context, jsonObject))
                    }
                    jsonObject
                })

                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    // Receives transport errors and any exception thrown while parsing in the map
                    // above.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _mockTestResponseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onComplete() {}
                    override fun onNext(jsonObject: JSONObject) {

                    }
                })
        }

    }

    /**
     * Fetches the solution for one attempt and maps the entire response into ViewSolutionModel,
     * publishing it through viewSolutionData.
     */
    fun mockTestSolution(
        context: Context, compositeDisposable: CompositeDisposable, mockTestId: Int,
        packageId: Int,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // Cleared before the call so an error text from an earlier request is replaced.
            _solutionFailure.postValue("")
            val params = HashMap<String, String>()
            params["mock_test_id"] = mockTestId.toString()
            params["package_id"] = packageId.toString()
            FastNetworking.makeCallPost(
                "https://learning.example/api/version-2/mock-tests/solution",
                tag,
                params,
                true,
                context
            )
                .map(Function<JSONObject, JSONObject> { jsonObject ->
                    Log.d("Rx_Response", jsonObject.toString())
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        val gson = GsonBuilder().create()
                        // Gson errors from an unexpected response shape are not caught here and
                        // reach onError, which fills _solutionFailure.
                        val data = gson
                            .fromJson(jsonObject.toString(), ViewSolutionModel::class.java)
                        _viewSolutionData.postValue(data)
                    } else _solutionFailure.postValue(FastNetworking.getErrorMsg(context, jsonObject))
                    jsonObject
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _solutionFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Sends the caller-built JSON body unchanged; this method adds no keys to it.
     */
    fun pauseMockTest(context: Context, jsonObject: JSONObject, compositeDisposable: CompositeDisposable) {
        // Runs on Dispatchers.IO, unlike the form-based requests, which launch on
        // Dispatchers.Default.
        viewModelScope.launch(Dispatchers.IO) {
            _pauseMockTestFailure.postValue("")
            FastNetworking.makeCallPostWithJson(
                "https://learning.example/api/mock-tests/pause",
                tag,
                jsonObject,
                true,
                context
            )
                .map { jsonData ->
                    _mockTestResponseFailure.postValue("")
                    // The shared failure channel is also reset inside this handler, although pause
                    // errors themselves go to _pauseMockTestFailure.
                    Log.d("Rx_RESPONSE", jsonData.toString())
                    if (FastNetworking.isSuccess(context, jsonData)) {
                        // On success the server text goes to the shared reportSuccessMessage, then
                        // true goes to pauseMockTestSuccess.
                        _reportSuccessMessage.postValue(jsonData.getString("_message"))
                        _pauseMockTestSuccess.postValue(true)
                    } else {
                        // Failure text is read straight from _message; getString throws when the
                        // key is absent, which sends the chain to onError.
                        _pauseMockTestFailure.postValue(jsonData.getString("_message"))
                    }
                    jsonData
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {

                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _pauseMockTestFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {
                    }
                })
        }
    }



    /**
     * Reports a question; ids equal to 0 are left out of the form, e.g. paper_id 0 and quiz_id 12
     * sends question_id, question_report_type_id, description and quiz_id only.
     */
    fun reportQuestion(compositeDisposable: CompositeDisposable, question_id: Int, paper_id: Int,
                       question_report_type_id: Int, description: String, package_id: Int, section_id: Int,
                       topic_id: Int, quiz_id: Int, context: Context
    ) {
        viewModelScope.launch(Dispatchers.Default)
        {
            _mockTestResponseFailure.postValue("")

            val params = HashMap<String, String>()
            params["question_id"] = question_id.toString()
            if (paper_id != 0) params["paper_id"] = paper_id.toString()
            params["question_report_type_id"] = question_report_type_id.toString()
            // description is always sent, even when empty.
            params["description"] = description
            if (package_id != 0) params["package_id"] = package_id.toString()
            if (section_id != 0) params["section_id"] = section_id.toString()
            if (topic_id != 0) params["topic_id"] = topic_id.toString()
            if (quiz_id != 0) params["quiz_id"] = quiz_id.toString()


            FastNetworking.makeCallPost(
                "https://learning.example/api/papers/report-question", tag, params, true, context
            )
                .map(Function<JSONObject, JSONObject>
                { jsonObject ->
                    Log.d("Rx_Response", jsonObject.toString())

                    // An empty string is posted before the outcome; because pending postValue
                    // calls can merge before the main thread runs, observers may receive only the
                    // later value.
                    _reportSuccessMessage.postValue("")
                    if (FastNetworking.isSuccess(context, jsonObject)) {
                        // optString returns an empty string when _message is missing, so a
                        // successful response never throws on that key here.
                        val data = jsonObject.optString("_message")
                        _reportSuccessMessage.postValue(data)
                    } else {
                        _mockTestResponseFailure.postValue(FastNetworking.getErrorMsg(context, jsonObject))
                    }
                    jsonObject
                })
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {

                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _mockTestResponseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Submits the finished attempt as the caller-built JSON body and, on success, publishes the
     * server message and the returned mock test ids.
     */
    fun submitMockTest(
        context: Context,
        jsonObject: JSONObject,
        compositeDisposable: CompositeDisposable
    ) {
        // No failure value is cleared before the request here; the reset happens only once a
        // response reaches the map.
        viewModelScope.launch(Dispatchers.IO) {

            FastNetworking.makeCallPostWithJson(
                "https://learning.example/api/mock-tests",
                tag,
                jsonObject,
                true,
                context
            )
                .map { jsonData ->
                    _mockTestResponseFailure.postValue("")
                    Log.d("Rx_RESPONSE", jsonData.toString())
                    if (FastNetworking.isSuccess(context, jsonData)) {
                        _reportSuccessMessage.postValue(jsonData.getString("_message"))
                        // optInt defaults each id to 0 when absent, but getJSONObject on _data and
                        // mock_test throws when those objects are missing, ending in onError after
                        // reportSuccessMessage has already been posted.
                        val mockTestResultModel = MocktestResultModel(
                            jsonData.getString(
                                "_message"
                            ), jsonData.getJSONObject("_data").getJSONObject("mock_test").optInt("id"),
                            jsonData.getJSONObject("_data").getJSONObject("mock_test").optInt("paper_id"),
                            jsonData.getJSONObject("_data").getJSONObject("mock_test").optInt("package_id")
                        )
                        _mockTestModel.postValue(mockTestResultModel)
                    } else {
                        // Failure text is read from _message directly; a response without it
                        // throws and is reported by onError instead.
                        _mockTestResponseFailure.postValue(jsonData.getString("_message"))
                    }
                    jsonData
                }
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject?> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(jsonObject: JSONObject) {

                    }

                    // Transport and parsing errors here share mockTestResponseFailure with
                    // getMockTest, getStats and reportQuestion, while mockTestSolution and
                    // pauseMockTest have their own failure channels.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        _mockTestResponseFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onComplete() {
                    }
                })
        }
    }


}
