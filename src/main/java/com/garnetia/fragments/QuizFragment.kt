/*
 * Shows one quiz question with its answer options inside a QuizActivity, and lets the user report
 * that question. onCreateView reads the question and quiz id from the arguments that newInstance
 * sets. On a background thread it loads the options from the local database and marks the answer
 * already stored. It then returns to the UI thread to fill in the direction, question, explanation
 * and images, and to bind the options list. Option taps go through the host's saveAndUpdateStatus
 * and then changeState, which keeps exactly one option selected. A report goes from
 * openReportDialog to submitReport and then to the view model, whose LiveData results close the
 * progress dialog.
 */
package com.garnetia.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.activities.QuizActivity
import com.garnetia.adapters.QuizOptionsAdapter
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.MockTestViewModel
import app.fragments.listeners.QuizScrollClickListener
import es.dmoral.markdownview.MarkdownView
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.doAsync

class QuizFragment : Fragment() {

    /**
     * Inflated once in onCreateView; the UI-thread callback and the scroll listener find every
     * view through it.
     */
    private lateinit var rootView: View

    /**
     * Set in onAttach and used both as the database context and to post work back to the UI
     * thread; the cast throws ClassCastException if the context is not an Activity.
     */
    lateinit var act: Activity

    /**
     * Assigned only inside the UI-thread callback once the options are loaded, so changeState can
     * run only after that point.
     */
    lateinit var optionsAdapter: QuizOptionsAdapter
    /**
     * Handed to reportQuestion and cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Exposed as a plain field so QuizFragmentSaveQuestionRunnable can read it through a fragment
     * reference.
     */
    @JvmField
    var questionModel: QuestionsModel? = null

    /**
     * Quiz id from the arguments, 0 when absent; it is sent with every report.
     */
    private var quizId = 0

    /**
     * The host activity, which supplies isFromSolutions, saveAndUpdateStatus and the current
     * question list and position.
     */
    lateinit var questionActivity: QuizActivity


    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = context as Activity
    }

    /**
     * Replaced by the database result on the background thread; the adapter and changeState then
     * share this same list, so selection flags change in place.
     */
    private var options: ArrayList<QuizOptionsModel> = ArrayList()


    /**
     * Scoped to this fragment, so each question page has its own view model and LiveData.
     */
    lateinit var mockTestViewModel: MockTestViewModel



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(com.garnetia.R.layout.fragment_quiz_questions, container, false)

        // Requires the host to be a QuizActivity; any other activity throws ClassCastException
        // here.
        questionActivity = (act as QuizActivity)
        mockTestViewModel = ViewModelProviders.of(this).get(MockTestViewModel::class.java)

        // newInstance supplies these keys; the non-null cast throws if there are no arguments or
        // the question entry is missing.
        questionModel = arguments?.getSerializable("quiz_question_model") as QuestionsModel
        quizId = arguments?.getInt("quiz_id") ?: 0
        arguments?.getInt("title")

        // Anko's doAsync runs the database reads off the main thread; every view work below is
        // posted back through runOnUiThread.
        doAsync {
            val db = MyDB.getDb(act)
            // A null question model queries id 0.
            options = db?.quizDao()?.fetchQuizQuestionOptions(questionModel?.questionId ?: 0) as ArrayList<QuizOptionsModel>
            val db1 = MyDB.getDb(act)
            // The saved choice comes from the first row of the question query.
            val selectedAnswer =
                db1?.quizDao()?.fetchQuizQuestion(questionModel?.questionId ?: 0)?.get(0)?.userSelectedOptionId

            // Only positive ids count as answered; 0 or null leaves every option unselected.
            // Example: saved id 7 with option ids 5, 7 and 9 marks option 7. If no option or more
            // than one option matches, singleOrNull returns null and nothing is marked.
            if ((selectedAnswer ?: 0) > 0) {
                val selectedOption = options.singleOrNull { it.optionsId == selectedAnswer }
                selectedOption?.isSelected = true
            }

            act.runOnUiThread {
                // The fragment may have been detached or its view destroyed while the database
                // work ran, so the UI update is skipped in that case.
                if (!isAdded || view == null) return@runOnUiThread

                //question direction


                val directionText = questionModel?.directionText ?: ""
                val directionImage = questionModel?.directionImage ?: ""


                // The direction image's visibility is set only when the text is empty. Example:
                // text "" with image "a.png" hides the WebView and shows the image.
                if (directionText.isEmpty()) {
                    rootView.findViewById<WebView>(R.id.txtQuizDirectionQuestion).visibility = View.GONE
                    if (directionImage.isEmpty()) {
                        rootView.findViewById<ImageView>(R.id.imgDirectionImage).visibility = View.GONE
                    } else {
                        rootView.findViewById<ImageView>(R.id.imgDirectionImage).visibility = View.VISIBLE

                    }
                } else {
                    rootView.findViewById<WebView>(R.id.txtQuizDirectionQuestion).visibility = View.VISIBLE
                }

                //question direction end

                //question

                val question = questionModel?.question ?: ""
                val questionImage = questionModel?.questionImage ?: ""

                if (question.isEmpty()) {
                    rootView.findViewById<WebView>(R.id.txtQuizQuestion).visibility = View.GONE
                    if (questionImage.isEmpty()) {
                        rootView.findViewById<ImageView>(R.id.imgQuestionImage).visibility = View.GONE
                    } else {
                        rootView.findViewById<ImageView>(R.id.imgQuestionImage).visibility = View.VISIBLE

                    }
                } else {
                    rootView.findViewById<WebView>(R.id.txtQuizQuestion).visibility = View.VISIBLE
                }


                // These lines run after the visibility checks above, so both WebViews always end
                // up hidden; the text is drawn into the LinearLayout containers by handleBase64
                // instead.
                rootView.findViewById<WebView>(R.id.txtQuizDirectionQuestion).visibility = View.GONE
                rootView.findViewById<WebView>(R.id.txtQuizQuestion).visibility = View.GONE
                rootView.findViewById<MarkdownView>(R.id.txtExplaination).visibility = View.GONE
                // The containers are emptied before handleBase64 fills them below.
                rootView.findViewById<LinearLayout>(R.id.containerExplaination).removeAllViews()
                rootView.findViewById<LinearLayout>(R.id.containerQuizQuestion).removeAllViews()
                rootView.findViewById<LinearLayout>(R.id.containerQuizDirectionQuestion).removeAllViews()



                // A value of 1 uses the plain fields; any other value, including null, uses the
                // Hindi fields.
                if (questionModel?.languageSelected == 1) {
                    MyApplication.handleBase64(
                        questionModel?.directionText ?: "",
                        questionActivity,
                        rootView.findViewById<LinearLayout>(R.id.containerQuizDirectionQuestion)
                    )

                    MyApplication.handleBase64(
                        questionModel?.question ?: "",
                        questionActivity,
                        rootView.findViewById<LinearLayout>(R.id.containerQuizQuestion)
                    )


                    // The explanation section is filled only when the host activity is showing
                    // solutions; otherwise it stays hidden.
                    if (questionActivity.isFromSolutions) {
                        // The HTML-formatted string is used only to test for emptiness; the raw
                        // explanation is what gets rendered. The !! throws if explanation is null.
                        val explainationText = MyApplication.getHtmlFormattedString(questionModel?.explanation!!)
                        if (explainationText.isNotEmpty()) {
                            rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                                View.VISIBLE
                            MyApplication.handleBase64(
                                questionModel?.explanation ?: "",
                                questionActivity,
                                rootView.findViewById<LinearLayout>(R.id.containerExplaination)
                            )

                        }
                        // The layout is shown if either the text or the image exists, and it is
                        // hidden only when both are empty, as the check below confirms.
                        val explaImg = questionModel?.explanationImg
                        if (explaImg!!.isNotEmpty()) {
                            rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility = View.VISIBLE
                            rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                                View.VISIBLE
                            // Image URLs are a prefix stored in preferences plus the stored file
                            // name; question and explanation images share the
                            // "image_path_question" prefix.
                            Glide.with(questionActivity)
                                .load("${SharePref.getSharePreferenceStringValue("image_path_question")}${questionModel?.explanationImg}")
                                .into(rootView.findViewById<ImageView>(R.id.imgExplainationImage))
                        } else {
                            rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility = View.GONE
                        }

                        if (explainationText.isEmpty() && questionModel?.explanationImg!!.isEmpty()) {
                            rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                                View.GONE
                        }

                    } else {
                        rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility = View.GONE

                    }

                    // The !! throws if questionImage is null; an empty name loads nothing.
                    if (questionModel?.questionImage!!.isNotEmpty()) {
                        val questionImagePath =
                            "${SharePref.getSharePreferenceStringValue("image_path_question")}${questionModel?.questionImage}"
                        Glide.with(questionActivity)
                            .load(questionImagePath)
                            .into(rootView.findViewById<ImageView>(R.id.imgQuestionImage))
                        Log.d("QUESTIONIMAGE_Normal", questionImagePath)
                    }
                    // Direction images use their own preference prefix,
                    // "questions_direction_image_path".
                    if (questionModel?.directionImage!!.isNotEmpty()) {
                        val directionImagePath =
                            "${SharePref.getSharePreferenceStringValue("questions_direction_image_path")}${questionModel?.directionImage}"
                        Glide.with(questionActivity)
                            .load(directionImagePath)
                            .into(rootView.findViewById<ImageView>(R.id.imgDirectionImage))
                        Log.d("QUESTIONIMAGE_Direction", directionImagePath)
                    }
                } else {
                    MyApplication.handleBase64(
                        questionModel?.directionTextHindi ?: "",
                        questionActivity,

                        rootView.findViewById<LinearLayout>(R.id.containerQuizDirectionQuestion)
                    )

                    MyApplication.handleBase64(
                        questionModel?.questionHindi ?: "",
                        questionActivity,
                        rootView.findViewById<LinearLayout>(R.id.containerQuizQuestion)
                    )

                    if (questionActivity.isFromSolutions) {
                        // Unlike the other branch, emptiness is tested on the raw Hindi
                        // explanation and not on an HTML-formatted one.
                        val explainationText = questionModel?.explanationHindi!!
                        if (explainationText.isNotEmpty()) {
                            rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                                View.VISIBLE
                            MyApplication.handleBase64(
                                questionModel?.explanationHindi ?: "",
                                questionActivity,
                                rootView.findViewById<LinearLayout>(R.id.containerExplaination)
                            )

                        }
                        if (questionModel?.explanationImgHindi!!.isNotEmpty()) {
                            rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility = View.VISIBLE
                            rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                                View.VISIBLE
                            Glide.with(questionActivity)
                                .load("${SharePref.getSharePreferenceStringValue("image_path_question")}${questionModel?.explanationImgHindi}")
                                .into(rootView.findViewById<ImageView>(R.id.imgExplainationImage))
                        } else {
                            rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility = View.GONE
                        }

                        if (questionModel?.explanationHindi!!.isEmpty() && questionModel?.explanationImgHindi!!.isEmpty()) {
                            rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                                View.GONE
                        }
                    } else {
                        rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility = View.GONE
                    }
                    // isNullOrEmpty here also skips null Hindi image names, where the other branch
                    // uses !! instead.
                    if (!questionModel?.questionImageHindi.isNullOrEmpty()) {
                        val questionImagePath =
                            "${SharePref.getSharePreferenceStringValue("image_path_question")}${questionModel?.questionImageHindi}"
                        Glide.with(questionActivity)
                            .load(questionImagePath)
                            .into(rootView.findViewById<ImageView>(R.id.imgQuestionImage))
                        Log.d("QUESTIONIMAGE_Normal", questionImagePath)
                    }
                    if (!questionModel?.directionImageHindi.isNullOrEmpty()) {
                        val directionImagePath =
                            "${SharePref.getSharePreferenceStringValue("questions_direction_image_path")}${questionModel?.directionImageHindi}"
                        Glide.with(questionActivity)
                            .load(directionImagePath)
                            .into(rootView.findViewById<ImageView>(R.id.imgDirectionImage))
                        Log.d("QUESTIONIMAGE_Direction", directionImagePath)
                    }
                }





                rootView.findViewById<RecyclerView>(R.id.rvOptions).layoutManager = LinearLayoutManager(activity)

                // The adapter gets the same options list, the solutions flag, the language (which
                // must not be null because of !!) and the selected id taken from the argument
                // model, not the database value read above.
                optionsAdapter = QuizOptionsAdapter(
                    act,
                    options, questionActivity.isFromSolutions,
                    questionModel?.languageSelected!!,
                    questionModel?.userSelectedOptionId ?: 0
                ) { position: Int ->
                    questionActivity.saveAndUpdateStatus(
                        options[position].questionId, options[position], true
                    )
                    // After the host has saved the choice, the local flags are reset so that only
                    // the tapped option is selected.
                    changeState(position)
                }

                rootView.findViewById<RecyclerView>(R.id.rvOptions).adapter = optionsAdapter
            }
        }



        // The report icon lives in the activity layout, so every fragment that creates its view
        // replaces this listener. submitReport reports the activity's current question, whichever
        // fragment set the listener.
        questionActivity.findViewById<ImageView>(R.id.imgReportQuestQuiz).setOnClickListener { openReportDialog() }


        rootView.findViewById<LinearLayout>(R.id.linDownwordButton).setOnClickListener(QuizScrollClickListener(rootView))


        // The observers are bound to the view's lifecycle. Success closes the progress dialog and
        // shows the message with the title "Reported".
        mockTestViewModel.reportSuccessMessage.observe(
            viewLifecycleOwner,
            Observer<String> {
                MyApplication.dialogStop()

                DialogInfo.showErrorDialog(act, it, "Reported")
            }
        )

        // A failure only closes the progress dialog that submitReport started.
        mockTestViewModel.mockTestResponseFailure.observe(
            viewLifecycleOwner,
            Observer<String> {

                MyApplication.dialogStop()


            }
        )

        return rootView
    }

    /**
     * Loads the report types on a background thread and shows the picker on the UI thread. The
     * dialog callback passes the chosen report type and the feedback text to submitReport.
     */
    fun openReportDialog() {
        doAsync {
            val db = MyDB.getDb(act)
            val reportList = db?.mockTestDao()?.getReportTypesFromLocal() as ArrayList<QuestionReportModel>

            act.runOnUiThread {
                // Skipped if the fragment was detached while the report types were loading.
                if (!isAdded) return@runOnUiThread

                DialogInfo.openReportDialog(
                    act, reportList
                ) { resp: Int, reportFeedback: String ->
                    Log.d(
                        "REPORTDIALOG",
                        "REPORT ID : ${id}\n" + "REPORT STRING : $reportFeedback"
                    )
                    submitReport(resp, reportFeedback)
                }
            }
        }
    }

    /**
     * Does nothing but show an error dialog when there is no connection. Otherwise it starts the
     * progress dialog, which the LiveData observers in onCreateView close.
     */
    private fun submitReport(resp: Int, reportFeedback: String) {
        if (!ConnectionDetector.isConnectingToInternet(act)) {
            DialogInfo.showInternetErrorDialog(act)
        } else {
            MyApplication.dialogStart(act, "")

            // The id comes from the activity's current position, not from this fragment's
            // questionModel.
            val questionId =
                questionActivity.arrayListQuestions[questionActivity.curPos].questionId

            mockTestViewModel.reportQuestion(
                disposables,
                questionId,
                0,
                resp,
                reportFeedback,
                0,
                0,
                0,
                quizId, act
            )

            Log.d("QuestionModelReported", "Question Id : $questionId")
        }
    }


    companion object {


        /**
         * The arguments are read back in onCreateView. QuestionsModel is stored through bundleOf
         * and read with getSerializable, so it must be Serializable.
         */
        fun newInstance(questionModel: QuestionsModel, quizId: Int, title: Int) =
            QuizFragment().apply {
                arguments = bundleOf(
                    "quiz_question_model" to questionModel,
                    "quiz_id" to quizId,
                    "title" to title
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {

        // Disposes whatever reportQuestion added to the container before the fragment is
        // destroyed.
        disposables.clear()
        super.onDestroy()


    }

    /**
     * Keeps the choice single. Example: with four options and a tap at position 2, reset clears
     * indices 0 to 3 and then index 2 is set. notifyDataSetChanged redraws every row.
     */
    fun changeState(position: Int) {
        reset()
        options[position].isSelected = true
        optionsAdapter.notifyDataSetChanged()

    }

    /**
     * Clears the selection flag on every option in the shared list without notifying the adapter;
     * changeState does the notifying.
     */
    fun reset() {
        for (i in options.indices) {
            options[i].isSelected = false
        }
    }

}
