/*
 * Fills one question page from the fragment's questionModel. It picks either the base fields or
 * the fields ending in Hindi, hides empty text and image blocks, loads images through Glide with
 * path prefixes read from SharePref, and starts a background read that restores a typed answer
 * saved in the local database. In solution mode it also sets up the explanation, the analytics and
 * the correct, wrong or skipped status. It ends by building the options list through
 * fragment.setOptionsAdapter. All views are looked up by id in parent.view each time they are
 * used, and asyncContext is used only to launch the database reads whose results come back through
 * uiThread.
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
 * Keeps no state of its own beyond the two constructor references, so running it again repeats the
 * same work against the current questionModel.
 */
class InitQuestionRunnable(
    private val parent: InitQuestionContext,
    private val asyncContext: AnkoAsyncContext<InitQuestionContext>
) : Runnable {

    /**
     * Touches views directly, so it has to run on the Android main thread; only the database
     * lookups leave that thread.
     */
    override fun run() {
        val view = parent.view
        val fragment = parent.fragment

        // A null questionModel or a null field becomes an empty string here, so both cases count
        // as no direction content in the visibility checks below.
        val directionText = fragment.questionModel?.directionText ?: ""
        val directionImage = fragment.questionModel?.directionImage ?: ""

        // Without direction text the whole direction layout is hidden, but the direction image is
        // still shown if a name exists; for example text "" with image "d1.png" gives layout GONE
        // and image VISIBLE. When text exists, the image visibility is left as it was.
        if (directionText.isEmpty()) {
            view.findViewById<RelativeLayout>(AppR.id.directionLayout).visibility = View.GONE
            if (directionImage.isEmpty()) view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage).visibility =
                View.GONE else view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage).visibility = View.VISIBLE
        } else
            view.findViewById<RelativeLayout>(AppR.id.directionLayout).visibility = View.VISIBLE

        val question = fragment.questionModel?.question ?: ""

        val questionImage = fragment.questionModel?.questionImage ?: ""

        // Same rule as for the direction: the question layout hides only when there is no question
        // text, and the image's own visibility is set only in that case.
        if (question.isEmpty()) {
            view.findViewById<RelativeLayout>(AppR.id.questionLayout).visibility = View.GONE
            if (questionImage.isEmpty()) view.findViewById<ImageView>(AppR.id.imgQuestionImage).visibility = View.GONE
            else view.findViewById<ImageView>(AppR.id.imgQuestionImage).visibility = View.VISIBLE
        } else
            view.findViewById<RelativeLayout>(AppR.id.questionLayout).visibility = View.VISIBLE
        // A languageSelected of exactly 1 uses the base fields; any other value, including null,
        // falls through to the fields ending in Hindi.
        if (fragment.questionModel?.languageSelected == 1) {
            // Both containers are emptied first, so whatever handleBase64 puts into them replaces
            // the content from an earlier run instead of following it.
            view.findViewById<LinearLayout>(AppR.id.containerQuestionMock).removeAllViews()
            view.findViewById<LinearLayout>(AppR.id.containerDirectionMock).removeAllViews()
            // This branch passes "Questions" as a fourth argument to handleBase64; the other
            // branch calls it with three arguments.
            MyApplication.handleBase64(
                fragment.questionModel?.question ?: "",
                fragment.questionActivity,
                view.findViewById<LinearLayout>(AppR.id.containerQuestionMock),
                "Questions"
            )
            MyApplication.handleBase64(
                fragment.questionModel?.directionText ?: "",
                fragment.questionActivity,
                view.findViewById<LinearLayout>(AppR.id.containerDirectionMock),
                "Questions"
            )
            MyApplication.loadTextInWebView(
                view.findViewById<MarkdownView>(AppR.id.txtExplaination),
                fragment.questionModel?.explanation ?: ""
            )
            // The image URL is the stored prefix joined directly to the file name, with no
            // separator added, so prefix P and name q1.png give Pq1.png. The prefix must already
            // end in whatever separator the name needs.
            if (fragment.questionModel?.questionImage?.isNotEmpty()!!) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("image_path_question") +
                            fragment.questionModel?.questionImage
                Glide.with(fragment.questionActivity)
                    .load(imagePath)
                    .into(view.findViewById<ImageView>(AppR.id.imgQuestionImage))
            }
            if (fragment.questionModel?.directionImage?.isNotEmpty()!!) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("questions_direction_image_path") +
                            fragment.questionModel?.directionImage
                Glide.with(fragment.questionActivity)
                    .load(imagePath)
                    .into(view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage))
            }
            // Types 3 and 4 are the ones answered by typing into etAnswer. Only this branch also
            // hides the activity's clearSelectionTextView.
            if (fragment.questionModel?.optionsType == 3 ||
                fragment.questionModel?.optionsType == 4
            ) {
                fragment.questionActivity.clearSelectionTextView?.visibility = View.GONE
                // Restore the saved fill-in-the-blank answer from the local database
                asyncContext.doAsync {
                    // Runs on a background thread, so the questionModel is read again here. A null
                    // model or a null database leaves model null and nothing is restored.
                    val questionDb = fragment.questionModel
                    val model = questionDb?.let {
                        val questionId = it.questionId
                        MyDB.getDb(parent.fragment.act)?.mockTestDao()
                            ?.fillInBlackAnswer(questionId)
                    }
                    // Only a non-empty saved answer replaces the field text. The write is posted
                    // with uiThread because views can't be changed from the background thread.
                    if (model != null && model.answer.isNotEmpty())
                        uiThread { view.findViewById<AppCompatEditText>(AppR.id.etAnswer).setText(model.answer) }

                }
            }
        } else {
            // Same clearing as in the first branch, for the same reason, before the Hindi fields
            // are rendered into the containers.
            view.findViewById<LinearLayout>(AppR.id.containerQuestionMock).removeAllViews()
            view.findViewById<LinearLayout>(AppR.id.containerDirectionMock).removeAllViews()

            MyApplication.handleBase64(
                fragment.questionModel?.directionTextHindi ?: "",
                fragment.questionActivity,
                view.findViewById<LinearLayout>(AppR.id.containerDirectionMock)
            )
            MyApplication.handleBase64(
                fragment.questionModel?.questionHindi ?: "",
                fragment.questionActivity,
                view.findViewById<LinearLayout>(AppR.id.containerQuestionMock)
            )
            MyApplication.loadTextInWebView(
                view.findViewById<MarkdownView>(AppR.id.txtExplaination),
                fragment.questionModel?.explanationHindi ?: ""
            )
            // The image prefixes are read from the same SharePref keys as in the first branch;
            // only the file name comes from the Hindi fields.
            if (fragment.questionModel?.questionImageHindi?.isNotEmpty()!!) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("image_path_question") +
                            fragment.questionModel?.questionImageHindi
                Glide.with(fragment.questionActivity)
                    .load(imagePath)
                    .into(view.findViewById<ImageView>(AppR.id.imgQuestionImage))
            }
            if (fragment.questionModel?.directionImageHindi?.isNotEmpty()!!) {
                val imagePath =
                    SharePref.getSharePreferenceStringValue("questions_direction_image_path") +
                            fragment.questionModel?.directionImageHindi
                Glide.with(fragment.questionActivity)
                    .load(imagePath)
                    .into(view.findViewById<ImageView>(AppR.id.imgDirectionQuestionImage))
            }
            // Unlike the first branch, this one leaves clearSelectionTextView visible for types 3
            // and 4.
            if (fragment.questionModel?.optionsType == 3 ||
                fragment.questionModel?.optionsType == 4
            ) {
                // Restore the saved fill-in-the-blank answer from the local database
                asyncContext.doAsync {
                    val questionDb = fragment.questionModel
                    val model = questionDb?.let {
                        val questionId = it.questionId
                        MyDB.getDb(parent.fragment.act)?.mockTestDao()
                            ?.fillInBlackAnswer(questionId)
                    }
                    if (model != null && model.answer.isNotEmpty())
                        uiThread { view.findViewById<AppCompatEditText>(AppR.id.etAnswer).setText(model.answer) }
                }
            }
        }


        // Solution mode swaps the question timer for the status label and the analytics block.
        // Everything below runs only in that mode.
        if (fragment.questionActivity.isFromSolution) {

            view.findViewById<AppCompatTextView>(AppR.id.txtQuestionTime).visibility = View.GONE

            view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).visibility = View.VISIBLE

            view.findViewById<LinearLayout>(AppR.id.questionAnalyticsLayout).visibility = View.VISIBLE

            // Explanation text and image follow the same rule as above: the base fields when
            // languageSelected is 1, otherwise the Hindi fields.
            val explanation = if (fragment.questionModel?.languageSelected == 1) fragment.questionModel?.explanation else fragment.questionModel?.explanationHindi
            val explanationImage = if (fragment.questionModel?.languageSelected == 1) fragment.questionModel?.explainationImage else fragment.questionModel?.explainationImageHindi

            // The explanation counts as absent when it is empty or exactly "<p>No explanation
            // available</p>". In that case the text is hidden, and linExplaination comes back only
            // when an explanation image exists, so an image-only explanation still shows.
            if ((explanation?.isEmpty()!! || explanation == "<p>No explanation available</p>")) {
                view.findViewById<MarkdownView>(AppR.id.txtExplaination).visibility = View.GONE
                view.findViewById<LinearLayout>(AppR.id.linExplaination).visibility = View.GONE
                if (explanationImage?.isEmpty()!!)
                    view.findViewById<ImageView>(AppR.id.imgExplainationImage).visibility = View.GONE
                else {
                    view.findViewById<ImageView>(AppR.id.imgExplainationImage).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(AppR.id.linExplaination).visibility = View.VISIBLE
                }

            } else {
                view.findViewById<MarkdownView>(AppR.id.txtExplaination).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(AppR.id.linExplaination).visibility = View.VISIBLE
            }
            // Both languages use the "questions_direction_explaination" prefix. The base branch
            // checks the explanationImage local and the other branch checks the model field
            // directly.
            if (fragment.questionModel?.languageSelected == 1) {
                if (explanationImage?.isNotEmpty()!!) {

                    val imagePath =
                        SharePref.getSharePreferenceStringValue("questions_direction_explaination") +
                                fragment.questionModel?.explainationImage

                    Glide.with(fragment.questionActivity)
                        .load(imagePath)
                        .into(view.findViewById<ImageView>(AppR.id.imgExplainationImage))
                }
            }
            else {
                if (fragment.questionModel?.explainationImageHindi?.isNotEmpty()!!) {
                    val imagePath =
                        SharePref.getSharePreferenceStringValue("questions_direction_explaination") +
                                fragment.questionModel?.explainationImageHindi
                    Glide.with(fragment.questionActivity)
                        .load(imagePath)
                        .into(view.findViewById<ImageView>(AppR.id.imgExplainationImage))
                }
            }

            fragment.questionAnalytics(view)


            // For answered questions of type 1, the answer is wrong if no option was picked
            // (userSelectedOptionId 0) or isCorrect is false. For type 2 only isCorrect decides.
            // Any other type leaves the status label's text and background unchanged.
            if (fragment.questionModel?.isAnswered!!) {

                if (fragment.questionModel!!.optionsType == 1) {
                    if (fragment.questionModel?.userSelectedOptionId == 0 || !fragment.questionModel?.isCorrect!!) {
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setBackgroundResource(R.drawable.custom_wrong_answer)
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setText(fragment.act.getString(R.string.wrong_answer))
                    } else {
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setBackgroundResource(R.drawable.custom_right_answer)
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setText(fragment.act.getString(R.string.correct_answer))
                    }
                } else if (fragment.questionModel!!.optionsType == 2) {
                    if (fragment.questionModel?.isCorrect!!) {
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setBackgroundResource(R.drawable.custom_right_answer)
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setText(fragment.act.getString(R.string.correct_answer))
                    } else {
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setBackgroundResource(R.drawable.custom_wrong_answer)
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setText(fragment.act.getString(R.string.wrong_answer))
                    }
                }
            } else {

                // An unanswered question of any type other than 3 or 4 is shown as skipped.
                if (fragment.questionModel!!.optionsType != 3 &&
                    fragment.questionModel!!.optionsType != 4) {
                    view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setBackgroundResource(R.drawable.custom_skipped_answer)
                    view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setText(fragment.getString(R.string.skipped))
                } else {

                    // For typed-answer types the field is made read-only. The status still follows
                    // isCorrect, even though the question is not marked answered.
                    view.findViewById<AppCompatEditText>(AppR.id.etAnswer).isEnabled = false

                    if (fragment.questionModel?.isCorrect!!) {
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setBackgroundResource(R.drawable.custom_right_answer)
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setText(fragment.act.getString(R.string.correct_answer))
                    }
                    else {
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setBackgroundResource(R.drawable.custom_wrong_answer)
                        view.findViewById<AppCompatTextView>(AppR.id.txtQuestionStatus).setText(fragment.act.getString(R.string.wrong_answer))
                    }

                    // Fills the read-only field with fillInTheBlankOption, or its Hindi
                    // counterpart for any languageSelected other than 1.
                    if (fragment.questionModel?.languageSelected == 1)
                        view.findViewById<AppCompatEditText>(AppR.id.etAnswer).setText(fragment.questionModel?.fillInTheBlankOption)
                    else
                        view.findViewById<AppCompatEditText>(AppR.id.etAnswer).setText(fragment.questionModel?.fillInTheBlankOptionHindi)
                }

            }
        }
        // Runs in every mode, after all the content above is set, and passes languageSelected
        // as-is, which may be null.
        fragment.setOptionsAdapter(
            view,
            fragment.questionModel?.languageSelected
        )

    }
}
