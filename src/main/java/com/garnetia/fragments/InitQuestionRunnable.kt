/*
 * Fills one question page of a section-wise test from the fragment's questionModel when run. run()
 * first sets visibility of the direction and question blocks from their text and image fields. It
 * then uses languageSelected to pick either the plain or the Hindi set of texts, explanation and
 * image names, and renders them through MyApplication helpers and through Glide with path prefixes
 * kept in SharePref. For the typed-answer option types it restores a saved answer from MyDB on a
 * background thread and writes it back on the UI thread. In solution mode it also shows analytics,
 * the explanation and a right, wrong or skipped badge, and it always ends by handing the view to
 * setOptionsAdapter.
 */
package com.garnetia.fragments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R as AppR
import com.garnetia.database.MyDB
import com.garnetia.utils.SharePref
import es.dmoral.markdownview.MarkdownView
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds an InitQuestionTask and an Anko async context. The task supplies the fragment (and through
 * it questionModel, questionActivity and act) plus the root view whose children are looked up by
 * id. The async context launches the database lookups. Every view change happens inside run(),
 * which touches views and therefore must execute on the main thread.
 */
class InitQuestionRunnable(
    private val initQuestion: InitQuestionTask,
    private val context: AnkoAsyncContext<QuestionSectionWiseFragment>
) : Runnable {

    /**
     * Reads questionModel many times rather than once, so the model must not change while this
     * runs. The parts using !! further down require the model and its image and explanation name
     * fields to be non-null.
     */
    override fun run() {
        // A null model or a null field becomes an empty string here, so both count as absent in
        // the visibility checks below.
        val directionText = initQuestion.fragment.questionModel?.directionText ?: ""
        val directionImage = initQuestion.fragment.questionModel?.directionImage ?: ""
        // With no direction text, the whole direction layout is hidden and the image view is shown
        // only if an image name exists. For example, text "" and image "d.png" give layout GONE
        // and image VISIBLE. When text exists the layout is shown, and the image view's visibility
        // is left as it was.
        if (directionText.isEmpty()) {
            initQuestion.view.findViewById<RelativeLayout>(AppR.id.directionLayout).visibility =
                View.GONE
            if (directionImage.isEmpty()) {
                initQuestion.view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage).visibility =
                    View.GONE
            } else {
                initQuestion.view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage).visibility =
                    View.VISIBLE
            }
        } else {
            initQuestion.view.findViewById<RelativeLayout>(AppR.id.directionLayout).visibility =
                View.VISIBLE
        }
        val question = initQuestion.fragment.questionModel?.question ?: ""
        val qImage = initQuestion.fragment.questionModel?.questionImage ?: ""
        // Same rule for the question block: an empty question hides questionLayout and leaves
        // imgQuestionImage visible only for a non-empty questionImage.
        if (question.isEmpty()) {
            initQuestion.view.findViewById<RelativeLayout>(AppR.id.questionLayout).visibility =
                View.GONE
            if (qImage.isEmpty()) {
                initQuestion.view.findViewById<ImageView>(AppR.id.imgQuestionImage).visibility =
                    View.GONE
            } else {
                initQuestion.view.findViewById<ImageView>(AppR.id.imgQuestionImage).visibility =
                    View.VISIBLE
            }
        } else {
            initQuestion.view.findViewById<RelativeLayout>(AppR.id.questionLayout).visibility =
                View.VISIBLE
        }
        // A languageSelected equal to 1 selects the plain fields; any other value, null included,
        // takes the else branch and the Hindi fields. The visibility above was decided from the
        // plain fields in both cases.
        if (initQuestion.fragment.questionModel?.languageSelected == 1) {
            // Both containers are emptied before handleBase64 is given them, so nothing from an
            // earlier run of this code stays inside them.
            initQuestion.view.findViewById<LinearLayout>(AppR.id.containerQuestionMock)
                .removeAllViews()
            initQuestion.view.findViewById<LinearLayout>(AppR.id.containerDirectionMock)
                .removeAllViews()
            // The plain branch passes "Questions" as a fourth argument; the Hindi branch calls the
            // same helper without it.
            MyApplication.handleBase64(
                initQuestion.fragment.questionModel?.question ?: "",
                initQuestion.fragment.questionActivity,
                initQuestion.view.findViewById<LinearLayout>(AppR.id.containerQuestionMock),
                "Questions"
            )
            MyApplication.handleBase64(
                initQuestion.fragment.questionModel?.directionText ?: "",
                initQuestion.fragment.questionActivity,
                initQuestion.view.findViewById<LinearLayout>(AppR.id.containerDirectionMock),
                "Questions"
            )
            // The explanation is written into txtExplaination, which the solution block below
            // handles as a MarkdownView when deciding visibility.
            MyApplication.loadTextInWebView(
                initQuestion.view.findViewById(AppR.id.txtExplaination),
                initQuestion.fragment.questionModel?.explanation ?: ""
            )
            // The full image location is the stored prefix with the file name appended; for
            // example, prefix P and name q1.png give Pq1.png. An empty name skips loading, leaving
            // whatever the ImageView already shows.
            if ((initQuestion.fragment.questionModel?.questionImage!!.isNotEmpty())) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("image_path_question") + initQuestion.fragment.questionModel?.questionImage
                Glide.with(initQuestion.fragment.questionActivity).load(imagePath)
                    .into(initQuestion.view.findViewById<ImageView>(AppR.id.imgQuestionImage))
            }
            // Direction images use their own prefix key, questions_direction_image_path, rather
            // than image_path_question.
            if ((initQuestion.fragment.questionModel?.directionImage!!.isNotEmpty())) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("questions_direction_image_path") + initQuestion.fragment.questionModel?.directionImage
                Glide.with(initQuestion.fragment.questionActivity).load(imagePath)
                    .into(initQuestion.view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage))
            }
            // Types 3 and 4 are the kinds answered through etAnswer. Only this branch hides
            // clearSelectionTextView; the Hindi branch leaves it as it is.
            if (initQuestion.fragment.questionModel?.optionsType == 3 || initQuestion.fragment.questionModel?.optionsType == 4) {
                initQuestion.fragment.questionActivity.clearSelectionTextView?.visibility =
                    View.GONE
                // Restore a previously saved fill-in-the-blank answer from the local database
                context.doAsync {

                    // The result is null when questionId is null, when getDb returns null or when
                    // the DAO call yields null. The lookup runs off the main thread because it
                    // queries the database.
                    val answer = initQuestion.fragment.questionModel?.questionId?.let { questionId ->
                        MyDB.getDb(initQuestion.fragment.act)
                            ?.mockTestDao()
                            ?.fillInBlackAnswer(questionId)
                    }
                    uiThread {
                        // Only a non-null, non-empty saved answer is written; otherwise etAnswer
                        // keeps its current text.
                        if (answer != null && answer.answer.isNotEmpty()) {
                            initQuestion.view.findViewById<AppCompatEditText>(AppR.id.etAnswer)
                                .setText(
                                    answer.answer
                                )
                        }
                    }
                }
            }
        } else {
            initQuestion.view.findViewById<LinearLayout>(AppR.id.containerQuestionMock)
                .removeAllViews()
            initQuestion.view.findViewById<LinearLayout>(AppR.id.containerDirectionMock)
                .removeAllViews()
            // The Hindi direction and question texts are rendered into the same two containers the
            // plain branch uses.
            MyApplication.handleBase64(
                initQuestion.fragment.questionModel?.directionTextHindi ?: "",
                initQuestion.fragment.questionActivity,
                initQuestion.view.findViewById<LinearLayout>(AppR.id.containerDirectionMock)
            )
            MyApplication.handleBase64(
                initQuestion.fragment.questionModel?.questionHindi ?: "",
                initQuestion.fragment.questionActivity,
                initQuestion.view.findViewById<LinearLayout>(AppR.id.containerQuestionMock)
            )
            MyApplication.loadTextInWebView(
                initQuestion.view.findViewById(AppR.id.txtExplaination),
                initQuestion.fragment.questionModel?.explanationHindi ?: ""
            )
            // Gated on the Hindi file name, which is what gets appended to the prefix.
            if ((initQuestion.fragment.questionModel?.questionImageHindi!!.isNotEmpty())) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("image_path_question") + initQuestion.fragment.questionModel?.questionImageHindi
                Glide.with(initQuestion.fragment.questionActivity).load(imagePath)
                    .into(initQuestion.view.findViewById<ImageView>(AppR.id.imgQuestionImage))
            }
            // Same prefix-plus-name rule, applied to directionImageHindi with the direction
            // prefix.
            if ((initQuestion.fragment.questionModel?.directionImageHindi!!.isNotEmpty())) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("questions_direction_image_path") + initQuestion.fragment.questionModel?.directionImageHindi
                Glide.with(initQuestion.fragment.questionActivity).load(imagePath)
                    .into(initQuestion.view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage))
            }
            // Same restore as the plain branch. The saved answer is looked up by questionId alone,
            // with no language key.
            if (initQuestion.fragment.questionModel?.optionsType == 3 || initQuestion.fragment.questionModel?.optionsType == 4) {
                // Restore a previously saved fill-in-the-blank answer from the local database
                context.doAsync {

                    val answer = initQuestion.fragment.questionModel?.questionId?.let { questionId ->
                        MyDB.getDb(initQuestion.fragment.act)
                            ?.mockTestDao()
                            ?.fillInBlackAnswer(questionId)
                    }
                    uiThread {
                        if (answer != null && answer.answer.isNotEmpty()) {
                            initQuestion.view.findViewById<AppCompatEditText>(AppR.id.etAnswer)
                                .setText(
                                    answer.answer
                                )
                        }
                    }
                }
            }
        }
        /** End question  Header********************************/

        /*** Question Analytics ****/
        if (initQuestion.fragment.questionActivity.isFromSolution) {
            // In solution mode the per-question time text is hidden, and the status badge and
            // analytics layout are shown before questionAnalytics is called with the view.
            initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionTime).visibility =
                View.GONE
            initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).visibility =
                View.VISIBLE
            initQuestion.view.findViewById<LinearLayout>(AppR.id.questionAnalyticsLayout).visibility =
                View.VISIBLE
            initQuestion.fragment.questionAnalytics(initQuestion.view)
            // The explanation text and image of the question's language decide visibility.
            val english = initQuestion.fragment.questionModel?.languageSelected == 1
            val explanation = if (english) initQuestion.fragment.questionModel?.explanation else initQuestion.fragment.questionModel?.explanationHindi
            val explainationImage = if (english) initQuestion.fragment.questionModel?.explainationImage else initQuestion.fragment.questionModel?.explainationImageHindi
            // The explanation counts as missing when it is empty or exactly equal to the
            // placeholder markup; linExplaination then reappears only if there is an explanation
            // image. For example, text "" with image "e.png" gives the text view GONE and the
            // image and layout VISIBLE, while text "" with image "" gives all three GONE.
            if (explanation!!.isEmpty() || explanation == "<p>No explanation available</p>") {
                initQuestion.view.findViewById<MarkdownView>(AppR.id.txtExplaination).visibility =
                    View.GONE
                initQuestion.view.findViewById<LinearLayout>(AppR.id.linExplaination).visibility =
                    View.GONE
                if (explainationImage!!.isEmpty()) {
                    initQuestion.view.findViewById<ImageView>(AppR.id.imgExplainationImage).visibility =
                        View.GONE
                } else {
                    initQuestion.view.findViewById<ImageView>(AppR.id.imgExplainationImage).visibility =
                        View.VISIBLE
                    initQuestion.view.findViewById<LinearLayout>(AppR.id.linExplaination).visibility =
                        View.VISIBLE
                }
            } else {
                // With real explanation text, both views are shown, and imgExplainationImage
                // visibility is not changed here.
                initQuestion.view.findViewById<MarkdownView>(AppR.id.txtExplaination).visibility =
                    View.VISIBLE
                initQuestion.view.findViewById<LinearLayout>(AppR.id.linExplaination).visibility =
                    View.VISIBLE
            }
            // Explanation images for both languages share the "questions_direction_explaination"
            // prefix; explainationImage already holds the file name of the question's language.
            if (explainationImage!!.isNotEmpty()) {
                // Loaded whenever a name exists, even on paths where this method did not set the
                // image view visible.
                val imagePath =
                    SharePref.getSharePreferenceStringValue("questions_direction_explaination") + explainationImage
                Glide.with(initQuestion.fragment.questionActivity).load(imagePath)
                    .into(initQuestion.view.findViewById<ImageView>(AppR.id.imgExplainationImage))
            }

            // The badge depends on isAnswered and optionsType. Answered types 1 and 2 get right or
            // wrong. Unanswered types 3 and 4 get right or wrong plus the stored answer, and other
            // unanswered types get skipped. Answered questions of any other type keep the badge as
            // it was.
            if (initQuestion.fragment.questionModel!!.isAnswered) {
                if (initQuestion.fragment.questionModel!!.optionsType == 1) {
                    // && binds tighter than ||, so this reads as (model non-null and
                    // userSelectedOptionId == 0) or not isCorrect. For example, selected id 5 with
                    // isCorrect false is wrong, and selected id 0 is wrong even when isCorrect is
                    // true.
                    if (initQuestion.fragment.questionModel != null && initQuestion.fragment.questionModel?.userSelectedOptionId == 0 || !initQuestion.fragment.questionModel!!.isCorrect) {
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .setBackgroundResource(
                                R.drawable.custom_wrong_answer
                            )
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .text =
                                initQuestion.fragment.act.getString(R.string.wrong_answer)
                    } else {
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .setBackgroundResource(
                                R.drawable.custom_right_answer
                            )
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .text =
                                initQuestion.fragment.act.getString(R.string.correct_answer)
                    }
                } else if (initQuestion.fragment.questionModel!!.optionsType == 2) {
                    // Type 2 decides only on isCorrect; userSelectedOptionId is not consulted.
                    if (initQuestion.fragment.questionModel!!.isCorrect) {
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .setBackgroundResource(
                                R.drawable.custom_right_answer
                            )
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .text =
                                initQuestion.fragment.act.getString(R.string.correct_answer)
                    } else {
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .setBackgroundResource(
                                R.drawable.custom_wrong_answer
                            )
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .text =
                                initQuestion.fragment.act.getString(R.string.wrong_answer)
                    }
                }
            } else {
                if (initQuestion.fragment.questionModel!!.optionsType == 3 || initQuestion.fragment.questionModel!!.optionsType == 4) {
                    // The answer box is made read-only in this view before the stored answer is
                    // shown.
                    initQuestion.view.findViewById<AppCompatEditText>(AppR.id.etAnswer).isEnabled =
                        false
                    if (initQuestion.fragment.questionModel!!.isCorrect) {
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .setBackgroundResource(
                                R.drawable.custom_right_answer
                            )
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .text =
                                initQuestion.fragment.act.getString(R.string.correct_answer)
                    } else {
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .setBackgroundResource(
                                R.drawable.custom_wrong_answer
                            )
                        initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                            .text =
                                initQuestion.fragment.act.getString(R.string.wrong_answer)
                    }
                    // The stored answer follows languageSelected like the texts above. The
                    // background restore started earlier may finish after this and replace the
                    // text when a saved non-empty answer exists.
                    if (initQuestion.fragment.questionModel?.languageSelected == 1) {
                        initQuestion.view.findViewById<AppCompatEditText>(AppR.id.etAnswer)
                            .setText(initQuestion.fragment.questionModel?.fillInTheBlankOption)
                    } else {
                        initQuestion.view.findViewById<AppCompatEditText>(AppR.id.etAnswer)
                            .setText(initQuestion.fragment.questionModel?.fillInTheBlankOptionHindi)
                    }
                } else {
                    // Reached for unanswered questions whose optionsType is anything other than 3
                    // or 4, including null-free types 1 and 2.
                    initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus)
                        .setBackgroundResource(
                            R.drawable.custom_skipped_answer
                        )
                    // This text comes from fragment.getString, while the other badge texts use
                    // act.getString. After the badge, setOptionsAdapter receives the view and
                    // languageSelected whether or not solution mode was on.
                    initQuestion.view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).text =
                        initQuestion.fragment.getString(R.string.skipped)
                }
            }
        }
        /**** Set Options Adapter ******/
        initQuestion.fragment.setOptionsAdapter(
            initQuestion.view,
            initQuestion.fragment.questionModel?.languageSelected
        )
        /***** End Options Adapter ******/
    }


}
