/*
 * Shows the analysis of one submitted quiz attempt, picked by the quiz id and test id in the
 * intent, and offers further quizzes from the selected category. onCreate attaches observers to
 * QuizzesViewModel before it starts any work. It then reads a locally stored submission from Room
 * on a background thread and, only when online, requests the analysis from the server. The shared
 * lists arrayListQuestions and arrayListQuiz are filled on background threads and read on the UI
 * thread when the grid and list adapters are built. Tapping a listed quiz either loads its
 * questions or resumes it, depending on its stored state.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.CurrentAffairsQuizAdapter
import com.garnetia.adapters.QuizQuestionNumberAdapter
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.QuizSubmitModel
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.QuizzesViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_quiz_analysis.*

import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

import app.callbacks.BooleanNoopObserver
import app.callbacks.CloseActivityClickListener
import app.callbacks.PopulateLocalQuizRunnable
import app.callbacks.QuizAnalysisRestartClickListener
import app.callbacks.QuizAnalysisRetryClickListener
import app.callbacks.QuizCloseClickListener
import app.callbacks.QuizListObserver
import app.callbacks.QuizSelectedObserver2
import app.callbacks.QuizSubmitObserver2
import app.callbacks.ShareResultClickListener
import app.callbacks.ShareResultClickListener2
import app.callbacks.SimilarQuizzesRunnable

import unnamed.StopDialogOnTextObserverD

class QuizAnalysisActivity : BaseActivity() {

    /**
     * Both ids come from intent extras and default to 0; together they key the local
     * submitted-result query and the result update in setValues.
     */
    var testId = 0
    var quizId = 0
    /**
     * Always assigned in onCreate, falling back to "" when the extra is missing, so it is
     * initialised before any later access.
     */
    lateinit var quizSlug: String
    lateinit var quizAdapter: CurrentAffairsQuizAdapter
    private lateinit var quizzesViewModel: QuizzesViewModel
    /**
     * Filled and reordered by populateQuestions and handed by reference to the question-number
     * grid adapter in setAdapter.
     */
    var arrayListQuestions = ArrayList<QuestionsModel>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds paused quizzes followed by not-started quizzes; it is cleared and refilled in
     * onCreate's second background block and read by setQuizAdapter.
     */
    var arrayListQuiz = ArrayList<QuizModel>()
    private lateinit var quizTabAdapter: QuizQuestionNumberAdapter

    /**
     * Observers are registered first so that replies to the analysis and question requests made
     * below and in fetchQuizQuestions have a receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_analysis)
        // getInt already yields 0 for a missing key; the elvis covers a null intent or null
        // extras.
        quizId = intent?.extras?.getInt("quiz_id") ?: 0
        testId = intent?.extras?.getInt("quiz_test_id") ?: 0
        quizSlug = intent?.extras?.getString("quiz_slug") ?: ""
        Log.d("QuizIds_Intent", "QuizTest Id  : $testId")
        quizzesViewModel = ViewModelProviders.of(this).get(QuizzesViewModel::class.java)
        quizzesViewModel.getQuizAnalysisSuccess().observe(this, QuizSubmitObserver2(this))
        quizzesViewModel.getQuizAnalysisResponseFailure().observe(this, StopDialogOnTextObserverD.FIRST)
        quizzesViewModel.getQuizQuestionUpdated().observe(this, BooleanNoopObserver.INSTANCE)
        quizzesViewModel.getQuizQuestionsResponseSuccess().observe(this, QuizSelectedObserver2<Any>(this))
        quizzesViewModel.getQuizQuestionsResponseFailure().observe(this, StopDialogOnTextObserverD.SECOND)
        quizzesViewModel.getSimiliarQuizResponse().observe(this, QuizListObserver<Any>(this))
        doAsync {
            // The Room query runs off the main thread. Only the first returned submission is
            // passed on to the UI thread, and nothing happens when none is stored.
            val model = MyDB.getDb(this@QuizAnalysisActivity)?.quizDao()?.getQuizSubmittedData(testId, quizId)
                    as ArrayList<QuizSubmitModel>
            if (model.isNotEmpty()) {
                runOnUiThread(PopulateLocalQuizRunnable(this@QuizAnalysisActivity, model[0]))
            }
        }
        // When offline, only the locally stored result can be shown, because the server analysis
        // is requested only while connected.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            quizzesViewModel.getQuizAnalysis(compositeDisposable, this, testId)
        }

        linBackButton.setOnClickListener(QuizCloseClickListener(this))
        sharePerformance.setOnClickListener(ShareResultClickListener(this))
        linShareWhatsApp.setOnClickListener(ShareResultClickListener2(this))
        txtViewSolutionsQuiz.setOnClickListener(QuizAnalysisRetryClickListener(this))
        txtSolution.setOnClickListener(QuizAnalysisRestartClickListener(this))
        txtViewAllQuizzes.setOnClickListener(CloseActivityClickListener(this))

        // Clearing before adding keeps the list from doubling if this block runs again. Paused
        // quizzes come first, then not-started ones, all filtered by
        // MyApplication.selectedCategoryId.
        doAsync {
            val model2 = MyDB.getDb(this@QuizAnalysisActivity)?.bookmarkDao()?.fetchPausedQuizzes(false, "quiz_state_paused", MyApplication.selectedCategoryId)
                    as ArrayList<QuizModel>
            val model3 = MyDB.getDb(this@QuizAnalysisActivity)?.bookmarkDao()?.fetchNotStartedQuizzes(false, "quiz_state_not_start", MyApplication.selectedCategoryId)
                    as ArrayList<QuizModel>
            arrayListQuiz.clear()
            arrayListQuiz.addAll(model2)
            arrayListQuiz.addAll(model3)
            runOnUiThread {
                // The heading's visibility follows the list size, but SimilarQuizzesRunnable runs
                // in both cases.
                if (arrayListQuiz.isEmpty()) {
                    txtMoreQuizzes.visibility = View.GONE
                } else {
                    txtMoreQuizzes.visibility = View.VISIBLE
                }
                SimilarQuizzesRunnable(this@QuizAnalysisActivity).run()
            }
        }
    }



    override fun onDestroy() {
        // Disposes pending view-model requests so they do not deliver results after the activity
        // is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * When offline, shows the internet error dialog and returns before any progress dialog is
     * opened. When online, the progress dialog started here stays open until the question-response
     * observers registered in onCreate handle the reply.
     */
    fun fetchQuizQuestions(slug: String) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }
        MyApplication.dialogStart(this, getString(R.string.please_wait))
        quizzesViewModel.getQuizQuestions(compositeDisposable, this, slug)

    }

    // Online: reload the questions; offline: continue from the locally saved state.
    fun resumeQuiz(model: QuizModel) {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            fetchQuizQuestions(model.quizSlug)
        } else {
            // Offline, any open progress dialog is closed before navigating, and the saved elapsed
            // and original times are passed on so the question screen can continue from the paused
            // point.
            MyApplication.dialogStop()
            Navigations.goToQuizQuestionActivity(this, model.quizId, model.quizSlug, model.timeElasped,
                    originalTime = model.quizTime)
        }
    }

    fun setAdapter() {
        // The grid shows eight question numbers per row; the click lambda below is empty, so
        // tapping a number does nothing.
        rvQuestionNumber.layoutManager = GridLayoutManager(this, 8)
        quizTabAdapter = QuizQuestionNumberAdapter(this, arrayListQuestions) {
        }
        rvQuestionNumber.adapter = quizTabAdapter
    }

    fun setQuizAdapter() {
        // If there are no other quizzes, the whole section is hidden and no adapter is set.
        if (arrayListQuiz.isNotEmpty()) {
            rvOthersQuiz.layoutManager = LinearLayoutManager(this)
            arrayListQuiz.forEach { quizModel ->
                Log.d("QUIZZESPARAMS", "" + quizModel)
            }
            quizAdapter = CurrentAffairsQuizAdapter(this, arrayListQuiz, false, { position ->
                val model = arrayListQuiz[position]
                // Finished quizzes ignore taps. A not-started quiz loads its questions by slug,
                // and a paused one goes through resumeQuiz; any other state is also ignored.
                if (model.quizState != "quiz_state_finished") {
                    if (model.quizState == "quiz_state_not_start") {
                        Log.d("QUIZPARAMETERS", "Calling api ${model.quizId}")
                        fetchQuizQuestions(arrayListQuiz[position].quizSlug)
                    } else if (model.quizState == "quiz_state_paused") {
                        resumeQuiz(model)
                    }
                }
            }, {
            }, {
            })
            rvOthersQuiz.adapter = quizAdapter
        } else {
            linMoreQuizzes.visibility = View.GONE
        }
    }

    fun setValues(model: QuizSubmitModel) {
        // Rank is shown as position over total, for example "4 / 120".
        txtRank.text = "${model.rank} / ${model.ranks}"
        txtIncorrect.text = "${model.incorrectAnswers}"
        txtCorrect.text = "${model.correctAnswers}"
        // Skipped is derived rather than read: 20 questions with 17 attempted gives 3.
        txtSkipped.text = "${model.questions - model.attemptedQuestions}"
        txtTimeTaken.text = MyApplication.convertSecondsIntotext(model.timeTaken)
        txtGoodWork.text = "Good work, ${SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME)}!"
        doAsync {
            // Writes the correct count and the formatted time back to the local quiz list row on a
            // background thread, keyed by this activity's quizId and testId rather than the
            // model's ids.
            MyDB.getDb(this@QuizAnalysisActivity)?.quizDao()?.updateResultInQuizList(model.correctAnswers,
                    MyApplication.convertSecondsIntotext(model.timeTaken), quizId, testId)
        }
    }


    /**
     * Rebuilds the question list from JSON cached in shared preferences under "quiz_question" plus
     * the attempt's quiz test id. Any parse failure, such as a missing key or a required field
     * like question_id or options_type, is caught and logged. In that case the grid is not
     * rebuilt, and the list may be left partly filled.
     */
    fun populateQuestions(quizSubmitModel: QuizSubmitModel) {
        try {
            val array = JSONArray(SharePref.getSharePreferenceStringValue("quiz_question${quizSubmitModel.quizTestId}"))

            arrayListQuestions.clear()
            for (i in 0 until array.length()) {
                val questionObj = array.getJSONObject(i)
                // Arguments are positional. Direction fields are empty when direction_id is 0, and
                // given answer, answered and correct flags default to 0 or false when absent.
                val questionModel = QuestionsModel(
                        questionObj.getInt("question_id"),
                        0,
                        quizSubmitModel.quizId,
                        "",
                        questionObj.optInt("direction_id", 0),
                        getDirectionText(questionObj, "text"),
                        getDirectionText(questionObj, "hindi"),
                        getDirectionText(questionObj, "image"),
                        getDirectionText(questionObj, "imageHindi"),
                        FastNetworking.giveEmptyIfNull(questionObj.optString("text", "")),
                        FastNetworking.giveEmptyIfNull(questionObj.optString("hindi_text")),
                        FastNetworking.giveEmptyIfNull(questionObj.optString("image", "")),
                        FastNetworking.giveEmptyIfNull(questionObj.optString("hindi_image", "")),
                        questionObj.optString("explanation", ""),
                        questionObj.optString("hindi_explanation", ""),
                        questionObj.optString("explanation_link", ""),
                        questionObj.getInt("options_type"),
                        true,
                        questionObj.optInt("given_answer", 0),
                        true,
                        questionObj.optBoolean("is_answered", false),
                        questionObj.optBoolean("is_correct", false),
                        questionObj.optInt("quiz_test_id", 0),
                        checkIffavourite(questionObj),
                        0,
                        1,
                        0,
                        explanationImg = FastNetworking.giveEmptyIfNull(questionObj.optString("explanation_image", "")),
                        explanationImgHindi = FastNetworking.giveEmptyIfNull(questionObj.optString("hindi_explanation_image", ""))
                )
                questionModel.apply {
                    categoryName = ""
                    quizName = ""
                    quizHindiName = ""
                }
                // Uses the id inside favorite_question when that object exists, and otherwise 0.
                questionModel.favouriteId = questionObj.optJSONObject("favorite_question")?.getInt("id")
                        ?: 0
                val options = array.getJSONObject(i).getJSONArray("quiz_question_options")

                for (j in 0 until options.length()) {
                    val optionObj = options.getJSONObject(j)
                    val quizOptionsModel = QuizOptionsModel(optionObj.getInt("id"),
                            optionObj.getInt("question_id"),
                            optionObj.optString("text", ""),
                            optionObj.optString("hindi_text", ""),
                            optionObj.optString("image", ""),
                            optionObj.optString("hindi_image"),
                            false,
                            false,
                            optionObj.getBoolean("is_correct"),
                            0,
                            1)
                }
                arrayListQuestions.add(questionModel)
            }
            // Questions with a direction come first, ordered by direction; the rest by question id.
            val directionAvailables = arrayListQuestions.filter { it.directionId > 0 }.sortedBy { it.directionId }
            val directionUnAvailables = arrayListQuestions.filter { it.directionId == 0 }.sortedBy { it.questionId }
            arrayListQuestions.clear()
            arrayListQuestions.addAll(directionAvailables)
            arrayListQuestions.addAll(directionUnAvailables)

            runOnUiThread {
                // The grid is built only when at least one question was parsed.
                if (arrayListQuestions.isNullOrEmpty()) {
                    return@runOnUiThread
                }
                setAdapter()
                arrayListQuestions.forEach { questionsModel ->
                    Log.d("QUIZQUESTIONARRAYLIST", "" + questionsModel)
                }
            }

        } catch (e: Exception) {
            Log.d("JSONEXCEPTION", e.localizedMessage)
        }
    }

    fun checkIffavourite(questionObject: JSONObject): Boolean {
        // Any non-null favorite_question object counts as a favourite, whatever it contains.
        return questionObject.optJSONObject("favorite_question") != null
    }

    private fun getDirectionText(questionObject: JSONObject, type: String): String {
        // Questions without a direction get "" for every type. With a nonzero id, getJSONObject
        // throws if "direction" is missing, which populateQuestions catches.
        if (questionObject.optInt("direction_id", 0) == 0) {
            return ""
        }
        if (type == "text") {
            return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("text"))
        } else if (type == "hindi") {
            return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("hindi_text"))
        } else if (type == "image") {
            return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("image"))
        } else if (type == "imageHindi") {
            return FastNetworking.giveEmptyIfNull(questionObject.getJSONObject("direction").optString("hindi_image"))
        }
        // An unrecognised type also yields "".
        return ""
    }

}
