/*
 * Fills a question screen's views from fragment.questionModel. It hides or shows the direction and
 * question blocks, then renders text and images for the selected language. When the activity is in
 * solution mode, it also shows the answer status, analytics and explanation. The callback object
 * supplies both the fragment, which owns the model and the activity, and the inflated view, whose
 * children are looked up by id at each use. For option types 3 and 4, a stored typed answer is
 * read from the database on a background thread and written back into etAnswer on the UI thread,
 * and the run ends by handing the view and language value to the fragment's setOptionsAdapter.
 */
package com.garnetia.fragments

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.utils.SharePref
import es.dmoral.markdownview.MarkdownView
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Runnable that must run on the main thread, since every step touches views directly; asyncContext
 * is only used as the receiver that starts the background database lookups inside run.
 */
class InitQuestionUiRunnable(private val initQuestionCallback: QuestionsInitQuestionTask, private val asyncContext: AnkoAsyncContext<*>) : Runnable {
    /**
     * Steps run in a fixed order: block visibility, content for the chosen language, solution-only
     * status, then the options adapter, so setOptionsAdapter sees the view after all changes
     * above.
     */
    override fun run() {
        try {
            // A missing model or null field counts as an empty string, so a null questionModel
            // hides the direction block here instead of failing.
            val questionText = initQuestionCallback.fragment.questionModel?.directionText ?: ""
            val questionImage = initQuestionCallback.fragment.questionModel?.directionImage ?: ""

            // With empty text the block goes GONE and the image follows its own file name; with
            // non-empty text the block is shown and the image's visibility is left as it was.
            // Example: text "" and image "d.png" give block GONE, image VISIBLE.
            if (questionText.isEmpty()) {
                initQuestionCallback.view.findViewById<RelativeLayout>(ViewIds.directionLayout).visibility = (View.GONE)
                if (questionImage.isEmpty()) {
                    initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgDirectionQuestionImage).visibility = (View.GONE)
                } else {
                    initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgDirectionQuestionImage).visibility = (View.VISIBLE)
                }
            } else {
                initQuestionCallback.view.findViewById<RelativeLayout>(ViewIds.directionLayout).visibility = (View.VISIBLE)
            }


            val questionTextt = initQuestionCallback.fragment.questionModel?.question ?: ""
            val questionImagee = initQuestionCallback.fragment.questionModel?.questionImage ?: ""

            // The question block follows the same rules as the direction block, using question and
            // questionImage.
            if (questionTextt.isEmpty()) {
                initQuestionCallback.view.findViewById<RelativeLayout>(ViewIds.questionLayout).visibility = (View.GONE)
                if (questionImagee.isEmpty()) {
                    initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgQuestionImage).visibility = (View.GONE)
                } else {
                    initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgQuestionImage).visibility = (View.VISIBLE)
                }
            } else {
                initQuestionCallback.view.findViewById<RelativeLayout>(ViewIds.questionLayout).visibility = (View.VISIBLE)
            }

            // A languageSelected of 1 reads the fields without the Hindi suffix; any other value,
            // null included, takes the else branch with the Hindi fields.
            if (initQuestionCallback.fragment.questionModel?.languageSelected == 1) {
                // Both containers are emptied first, so a repeated run does not keep children from
                // an earlier pass before handleBase64 receives them.
                initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerQuestionMock).removeAllViews()
                initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerDirectionMock).removeAllViews()
                MyApplication.handleBase64(
                    initQuestionCallback.fragment.questionModel?.question ?: "",
                    initQuestionCallback.fragment.questionActivity,
                    initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerQuestionMock)
                )

                MyApplication.handleBase64(
                    initQuestionCallback.fragment.questionModel?.directionText ?: "",
                    initQuestionCallback.fragment.questionActivity,
                    initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerDirectionMock)
                )

                // Load text in WebView
                MyApplication.loadTextInWebView(initQuestionCallback.view.findViewById<MarkdownView>(ViewIds.txtExplaination), initQuestionCallback.fragment.questionModel?.explanation ?: "")

                // The !! applies to the Boolean from a safe-call chain, so a null questionModel or
                // questionImage throws here, and the catch at the end skips every later step.
                val questionImage = initQuestionCallback.fragment.questionModel?.questionImage?.isNotEmpty()!!
                if (questionImage) {
                    // The URL is the stored preference prefix followed by the file name; with
                    // prefix P and name "q12.png", Glide loads "Pq12.png" into the question image.
                    Glide.with(initQuestionCallback.fragment.questionActivity)
                        .load("${SharePref.getSharePreferenceStringValue("image_path_question")}${initQuestionCallback.fragment.questionModel?.questionImage}")
                        .into(initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgQuestionImage))
                }

                val directionImage = initQuestionCallback.fragment.questionModel?.directionImage?.isNotEmpty()!!
                if (directionImage) {
                    // Direction images take their prefix from a different preference key than
                    // question images.
                    Glide.with(initQuestionCallback.fragment.questionActivity)
                        .load("${SharePref.getSharePreferenceStringValue("questions_direction_image_path")}${initQuestionCallback.fragment.questionModel?.directionImage}")
                        .into(initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgDirectionQuestionImage))
                }

                // Types 3 and 4 take a typed answer in etAnswer, so the activity's clear-selection
                // control is hidden; the safe call does nothing if that view is null.
                if (initQuestionCallback.fragment.questionModel?.optionsType == 3 || initQuestionCallback.fragment.questionModel?.optionsType == 4) {
                    initQuestionCallback.fragment.questionActivity.clearSelectionTextView?.visibility = View.GONE

                    // The database query runs off the main thread, and the result comes back
                    // through uiThread because setText must run on the main thread; Anko's
                    // uiThread skips its block if the weakly held receiver has been collected.
                    asyncContext.doAsync {
                        // let runs only for a non-null model, and a null database or dao also
                        // yields null, so every missing piece ends as a null record.
                        var filledInBlanks: FillInTheBlackOptionsModel? = initQuestionCallback.fragment.questionModel?.let {
                            MyDB.getDb(initQuestionCallback.fragment.act)?.mockTestDao()
                                ?.fillInBlackAnswer(it.questionId)
                        }

                        // A null record or an empty stored answer leaves etAnswer untouched, so
                        // any text it already holds stays.
                        if (filledInBlanks != null && filledInBlanks.answer.isNotEmpty()) {
                            val answer = filledInBlanks.answer
                            uiThread {
                                initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).setText(answer)
                            }
                        }
                    }
                }

            } else {
                // Same steps as the branch above, but reading directionTextHindi, questionHindi,
                // explanationHindi and the Hindi image names; here the direction container is
                // filled before the question container.
                initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerQuestionMock).removeAllViews()
                initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerDirectionMock).removeAllViews()
                MyApplication.handleBase64(
                    initQuestionCallback.fragment.questionModel?.directionTextHindi ?: "",
                    initQuestionCallback.fragment.questionActivity,  initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerDirectionMock)
                )
                MyApplication.handleBase64(
                    initQuestionCallback.fragment.questionModel?.questionHindi ?: "",
                    initQuestionCallback.fragment.questionActivity,
                    initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.containerQuestionMock)
                )

                // Load text in WebView
                MyApplication.loadTextInWebView(initQuestionCallback.view.findViewById<MarkdownView>(ViewIds.txtExplaination), initQuestionCallback.fragment.questionModel?.explanationHindi ?: "")

                // Here == true turns a null chain into false, so a missing Hindi image name just
                // skips loading; the preference keys are the same as in the other branch.
                val questionImage = initQuestionCallback.fragment.questionModel?.questionImageHindi?.isNotEmpty() == true
                if (questionImage) {
                    Glide.with(initQuestionCallback.fragment.questionActivity)
                        .load("${SharePref.getSharePreferenceStringValue("image_path_question")}${initQuestionCallback.fragment.questionModel?.questionImageHindi}")
                        .into(initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgQuestionImage))
                }

                val directionImage = initQuestionCallback.fragment.questionModel?.directionImageHindi?.isNotEmpty() == true
                if (directionImage) {
                    Glide.with(initQuestionCallback.fragment.questionActivity)
                        .load("${SharePref.getSharePreferenceStringValue("questions_direction_image_path")}${initQuestionCallback.fragment.questionModel?.directionImageHindi}")
                        .into(initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgDirectionQuestionImage))
                }

                // The lookup by questionId is the same as in the other branch, so the restored
                // typed answer does not depend on languageSelected.
                if (initQuestionCallback.fragment.questionModel?.optionsType == 3 || initQuestionCallback.fragment.questionModel?.optionsType == 4) {
                    initQuestionCallback.fragment.questionActivity.clearSelectionTextView?.visibility = View.GONE

                    asyncContext.doAsync {
                        var filledInBlanks: FillInTheBlackOptionsModel? = initQuestionCallback.fragment.questionModel?.let {
                            MyDB.getDb(initQuestionCallback.fragment.act)?.mockTestDao()
                                ?.fillInBlackAnswer(it.questionId)
                        }

                        if (filledInBlanks != null && filledInBlanks.answer.isNotEmpty()) {
                            val answer = filledInBlanks.answer
                            uiThread {
                                initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).setText(answer)
                            }
                        }
                    }
                }
            }

            // Everything from here to the end of this block runs only when the activity's
            // isFromSolution flag is set; otherwise only the content above and the options adapter
            // are set up.
            if (initQuestionCallback.fragment.questionActivity.isFromSolution) {
                // The timer text is hidden and the status label and analytics block are shown
                // before questionAnalytics is called with this view.
                initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionTime).visibility = View.GONE
                initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).visibility = View.VISIBLE
                initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.questionAnalyticsLayout).visibility = View.VISIBLE
                initQuestionCallback.fragment.questionAnalytics(initQuestionCallback.view)

                // Check if explanation is available and set visibility accordingly
                val explanationText = if (initQuestionCallback.fragment.questionModel?.languageSelected == 1) initQuestionCallback.fragment.questionModel?.explanation else initQuestionCallback.fragment.questionModel?.explanationHindi
                // The explanation text and image name are chosen by the same languageSelected rule
                // as the content above.
                val explanationImageName = if (initQuestionCallback.fragment.questionModel?.languageSelected == 1) initQuestionCallback.fragment.questionModel?.explainationImage else initQuestionCallback.fragment.questionModel?.explainationImageHindi
                // The literal "<p>No explanation available</p>" counts as no explanation, the same
                // as null or empty; the comparison is exact, so any other spacing or markup leaves
                // the text shown.
                if (explanationText.isNullOrEmpty() || explanationText == "<p>No explanation available</p>") {
                    initQuestionCallback.view.findViewById<MarkdownView>(ViewIds.txtExplaination).visibility = View.GONE
                    // linExplaination is hidden here first and turned back on just below only when
                    // an image name exists. Example: the placeholder text with image "e.png" gives
                    // MarkdownView GONE, image and container VISIBLE.
                    initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.linExplaination).visibility = View.GONE

                    // Check explanation images and set visibility accordingly
                    if (explanationImageName.isNullOrEmpty()) {
                        initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgExplainationImage).visibility = View.GONE
                    } else {
                        initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgExplainationImage).visibility = View.VISIBLE
                        initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.linExplaination).visibility = View.VISIBLE
                    }
                } else {
                    // With explanation text present, the image's visibility is not set here; only
                    // the load below may put a picture into it.
                    initQuestionCallback.view.findViewById<MarkdownView>(ViewIds.txtExplaination).visibility = View.VISIBLE
                    initQuestionCallback.view.findViewById<LinearLayout>(ViewIds.linExplaination).visibility = View.VISIBLE
                }

                // Load the explanation image for the selected language
                if (initQuestionCallback.fragment.questionModel?.languageSelected == 1) {
                    // Each branch checks its own image name before loading it under the same
                    // prefix.
                    if (initQuestionCallback.fragment.questionModel?.explainationImage?.isNotEmpty()!!) {
                        // Explanation images take their URL prefix from a third preference key.
                        Glide.with(initQuestionCallback.fragment.questionActivity)
                            .load("${SharePref.getSharePreferenceStringValue("questions_direction_explaination")}${initQuestionCallback.fragment.questionModel?.explainationImage}")
                            .into(initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgExplainationImage))
                    }
                } else {
                    if (initQuestionCallback.fragment.questionModel?.explainationImageHindi?.isNotEmpty() == true) {
                        Glide.with(initQuestionCallback.fragment.questionActivity)
                            .load("${SharePref.getSharePreferenceStringValue("questions_direction_explaination")}${initQuestionCallback.fragment.questionModel?.explainationImageHindi}")
                            .into(initQuestionCallback.view.findViewById<ImageView>(ViewIds.imgExplainationImage))
                    }
                }

                // Set overall question status based on whether answered and the selected options
                Log.d("Testing",""+ "is Answred ${initQuestionCallback.fragment.questionModel?.isAnswered}")
                // isAnswered!! throws on a null model or flag, which ends the run in the catch.
                // The status is then chosen per optionsType, and an answered question with a type
                // outside 1 to 4 leaves the status label unchanged.
                if (initQuestionCallback.fragment.questionModel?.isAnswered!!) {
                    if (initQuestionCallback.fragment.questionModel!!.optionsType == 1) {
                        // For type 1, an unselected option id of 0 counts as wrong even if
                        // isCorrect is true; example: id 0 with isCorrect true gives the
                        // wrong-answer style and text.
                        if (initQuestionCallback.fragment.questionModel?.userSelectedOptionId == 0 || !initQuestionCallback.fragment.questionModel?.isCorrect!!) {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).setBackgroundResource(R.drawable.custom_wrong_answer)
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).text = initQuestionCallback.fragment.act.getString(R.string.wrong_answer)
                        } else {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).setBackgroundResource(R.drawable.custom_right_answer)
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).text = initQuestionCallback.fragment.act.getString(R.string.correct_answer)
                        }
                    } else if (initQuestionCallback.fragment.questionModel!!.optionsType == 2) {
                        // Type 2 uses isCorrect alone.
                        if (initQuestionCallback.fragment.questionModel?.isCorrect!!) {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).setBackgroundResource(R.drawable.custom_right_answer)
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).text = initQuestionCallback.fragment.act.getString(R.string.correct_answer)
                        } else {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).setBackgroundResource(R.drawable.custom_wrong_answer)
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).text = initQuestionCallback.fragment.act.getString(R.string.wrong_answer)
                        }
                    } else if (initQuestionCallback.fragment.questionModel!!.optionsType == 3 || initQuestionCallback.fragment.questionModel!!.optionsType == 4) {
                        // For types 3 and 4, the user's typed answer is shown but not editable.
                        // The correct answer is then shown under labelCorrectAns, and both values
                        // are picked by languageSelected.
                        initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).isEnabled = false
                        initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).visibility = View.VISIBLE
                        if (initQuestionCallback.fragment.questionModel?.isCorrect!!) {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).setBackgroundResource(R.drawable.custom_right_answer)
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).text = initQuestionCallback.fragment.act.getString(R.string.correct_answer)
                        } else {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).setBackgroundResource(R.drawable.custom_wrong_answer)
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).text = initQuestionCallback.fragment.act.getString(R.string.wrong_answer)
                        }
                        // The !! on the fill-in values throws if the chosen one is null, skipping
                        // the correct-answer display and the adapter.
                        if (initQuestionCallback.fragment.questionModel?.languageSelected == 1) {
                            initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).setText(initQuestionCallback.fragment.questionModel?.fillInTheBlankOption!!)
                        } else {
                            initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).setText(initQuestionCallback.fragment.questionModel?.fillInTheBlankOptionHindi!!)
                        }

                        initQuestionCallback.view.findViewById<TextView>(ViewIds.labelCorrectAns).visibility = View.VISIBLE
                        initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.correctAnsTv).visibility = View.VISIBLE
                        if (initQuestionCallback.fragment.questionModel?.languageSelected == 1) {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.correctAnsTv).setText(initQuestionCallback.fragment.questionModel?.answer)
                        } else {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.correctAnsTv).text = initQuestionCallback.fragment.questionModel?.answerHindi
                        }
                    }
                } else {
                    // Unanswered questions get the skipped style and text, whatever their type.
                    initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).setBackgroundResource(R.drawable.custom_skipped_answer)
                    initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.txtQuestionStatus).text = initQuestionCallback.fragment.getString(R.string.skipped)

                    // For types 3 and 4, the answer field is hidden rather than shown empty, while
                    // the correct answer is still revealed.
                    if (initQuestionCallback.fragment.questionModel!!.optionsType == 3 || initQuestionCallback.fragment.questionModel!!.optionsType == 4) {
                        initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).isEnabled = false
                        initQuestionCallback.view.findViewById<AppCompatEditText>(ViewIds.etAnswer).visibility = View.GONE
                        initQuestionCallback.view.findViewById<TextView>(ViewIds.labelCorrectAns).visibility = View.VISIBLE
                        initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.correctAnsTv).visibility = View.VISIBLE
                        if (initQuestionCallback.fragment.questionModel?.languageSelected == 1) {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.correctAnsTv).setText(initQuestionCallback.fragment.questionModel?.answer)
                        } else {
                            initQuestionCallback.view.findViewById<AppCompatTextView>(ViewIds.correctAnsTv).text = initQuestionCallback.fragment.questionModel?.answerHindi
                        }
                    }
                }
            }

            // Call method to set options adapter
            initQuestionCallback.fragment.setOptionsAdapter(initQuestionCallback.view, initQuestionCallback.fragment.questionModel?.languageSelected)
        } catch (e: Exception) {
            // Any exception above is only printed; the remaining steps, including the final
            // setOptionsAdapter call, are skipped and the view keeps whatever state it had
            // reached. The doAsync blocks run later, outside this try.
            e.printStackTrace()
        }
    }
}
