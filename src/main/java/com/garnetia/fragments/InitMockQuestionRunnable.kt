/*
 * Fills one question's solution view from task.fragment.questionModel and task.view. The steps run
 * in this order: direction and question block visibility, then the text, explanation and images
 * for the question's language, then the analytics panel, explanation visibility and a correct,
 * wrong or skipped status badge. The options adapter is set last. A language of 1 selects text,
 * explanation, image and direction.image; any other value, including null, selects the hindi*
 * fields. The whole body sits in one try, so any exception (for example a !! on a null model)
 * stops the remaining steps and leaves the earlier ones applied.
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
import com.garnetia.app.R
import com.garnetia.utils.SharePref

import es.dmoral.markdownview.MarkdownView

/**
 * Fills the solution view with the current question, its direction, explanation and answer status.
 */
class InitMockQuestionRunnable(
    private val task: InitQuestionLambda
) : Runnable {

    override fun run() {
        try{
            // A missing model or direction becomes an empty string, so the direction block is
            // hidden rather than throwing; from here on these values are non-null and
            // isNullOrEmpty acts as isEmpty.
            val direction = task.fragment.questionModel?.direction?.text ?: ""
            val directionImage = task.fragment.questionModel?.direction?.image ?: ""

            // The direction image view is switched only when the direction text is empty. When
            // text is present, its visibility is left as the layout or an earlier pass set it.
            if (direction.isNullOrEmpty()){
                task.view.findViewById<RelativeLayout>(R.id.directionLayout).visibility =
                    View.GONE

                if (directionImage.isNullOrEmpty()){
                    task.view.findViewById<ImageView>(R.id.imgDirectionQuestionImage).visibility =
                        View.GONE
                }else{
                    task.view.findViewById<ImageView>(R.id.imgDirectionQuestionImage).visibility =
                        View.VISIBLE
                }
            }else{
                task.view.findViewById<RelativeLayout>(R.id.directionLayout).visibility =
                    View.VISIBLE
            }

            // Same rule as the direction: with question text present the question image's
            // visibility is not touched; with no text it shows only when an image name exists.
            val question = task.fragment.questionModel?.text ?: ""
            val questionImage = task.fragment.questionModel?.image ?: ""
            if (question.isNullOrEmpty()){
                task.view.findViewById<RelativeLayout>(R.id.questionLayout).visibility =
                    View.GONE

                if (questionImage.isNullOrEmpty()){
                    task.view.findViewById<ImageView>(R.id.imgQuestionImage).visibility = View.GONE
                }else {
                    task.view.findViewById<ImageView>(R.id.imgQuestionImage).visibility = View.VISIBLE
                }

            }else{
                task.view.findViewById<RelativeLayout>(R.id.questionLayout).visibility =
                    View.VISIBLE
            }

            // Both branches clear the two containers, render text into them and load images. They
            // differ in which fields they read and in how option types 3 and 4 are handled.
            if (task.fragment.questionModel?.language == 1){

                // The containers are emptied before rendering, so running this again on the same
                // view does not append a second copy of the question or direction.
                task.view.findViewById<LinearLayout>(R.id.containerQuestionMock).removeAllViews()
                task.view.findViewById<LinearLayout>(R.id.containerDirectionMock).removeAllViews()

                // handleBase64 receives the raw text, the activity and the container it should
                // fill; an absent text is passed as an empty string.
                MyApplication.handleBase64(task.fragment.questionModel?.text ?: "", task.fragment.questionActivity, task.view.findViewById<LinearLayout>(R.id.containerQuestionMock))
                MyApplication.handleBase64(task.fragment.questionModel?.direction?.text ?: "", task.fragment.questionActivity,task.view.findViewById<LinearLayout>(R.id.containerDirectionMock))

                MyApplication.loadTextInWebView(task.view.findViewById<MarkdownView>(R.id.txtExplaination), task.fragment.questionModel?.explanation ?: "")
                // Image URLs are the stored preference path concatenated directly with the file
                // name, with no separator added. For example, a path ".../q/" and an image "a.png"
                // give ".../q/a.png", so the stored path must end with its own slash.
                if (task.fragment.questionModel?.image != null && task.fragment.questionModel?.image?.isNotEmpty()!!){
                    Glide.with(task.fragment.questionActivity).load(SharePref.getSharePreferenceStringValue("image_path_question") + task.fragment.questionModel?.image).into(
                        task.view.findViewById<ImageView>(R.id.imgQuestionImage)
                    )
                }

                if (task.fragment.questionModel?.direction?.image?.isNotEmpty() == true){
                    Glide.with(task.fragment.questionActivity).load(SharePref.getSharePreferenceStringValue("questions_direction_image_path") + task.fragment.questionModel?.direction?.image).into(
                        task.view.findViewById<ImageView>(R.id.imgDirectionQuestionImage)
                    )
                }

                // For types 3 and 4 the clear-selection control is hidden, and the answer field is
                // pre-filled with the model's own fillInTheBlankOption.
                if (task.fragment.questionModel?.optionsType == 3 || task.fragment.questionModel?.optionsType == 4) {
                    task.fragment.questionActivity.clearSelectionTextView?.visibility =
                        View.GONE
                    task.view.findViewById<AppCompatEditText>(R.id.etAnswer)
                        .setText(task.fragment.questionModel?.fillInTheBlankOption)
                }

            }else {

                task.view.findViewById<LinearLayout>(R.id.containerQuestionMock).removeAllViews()
                task.view.findViewById<LinearLayout>(R.id.containerDirectionMock).removeAllViews()

                MyApplication.handleBase64(task.fragment.questionModel?.direction?.hindiText ?: "", task.fragment.questionActivity,task.view.findViewById<LinearLayout>(R.id.containerDirectionMock))
                MyApplication.handleBase64(task.fragment.questionModel?.hindiText ?: "", task.fragment.questionActivity, task.view.findViewById<LinearLayout>(R.id.containerQuestionMock))
                MyApplication.loadTextInWebView(task.view.findViewById<MarkdownView>(R.id.txtExplaination), task.fragment.questionModel?.hindiExplanation ?: "")

                if (task.fragment.questionModel?.hindiImage != null && task.fragment.questionModel?.hindiImage?.isNotEmpty()!!){
                    Glide.with(task.fragment.questionActivity).load(SharePref.getSharePreferenceStringValue("image_path_question") + task.fragment.questionModel?.hindiImage).into(
                        task.view.findViewById<ImageView>(R.id.imgQuestionImage)
                    )
                }

                if (task.fragment.questionModel?.direction?.hindiImage?.isNotEmpty() == true){
                    Glide.with(task.fragment.questionActivity).load(SharePref.getSharePreferenceStringValue("questions_direction_image_path") + task.fragment.questionModel?.direction?.hindiImage).into(
                        task.view.findViewById<ImageView>(R.id.imgDirectionQuestionImage)
                    )
                }

                // In this branch the clear-selection control keeps its current visibility; only
                // the answer field is pre-filled for types 3 and 4.
                if (task.fragment.questionModel?.optionsType == 3){
                    task.view.findViewById<AppCompatEditText>(R.id.etAnswer).setText(task.fragment.questionModel?.fillInTheBlankOption)
                }
                else if (task.fragment.questionModel?.optionsType == 4){
                    task.view.findViewById<AppCompatEditText>(R.id.etAnswer).setText(task.fragment.questionModel?.fillInTheBlankOption)
                }

            }
            // Solution mode: the per-question time is hidden, and the status badge and analytics
            // panel are shown before questionAnalytics fills them from the same view.
            task.view.findViewById<AppCompatTextView>(R.id.txtQuestionTime).visibility = View.GONE
            task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).visibility = View.VISIBLE
            task.view.findViewById<LinearLayout>(R.id.questionAnalyticsLayout).visibility = View.VISIBLE
            task.fragment.questionAnalytics(task.view)
            // Visibility is decided from the explanation text and image of the question's
            // language.
            val explanation = if (task.fragment.questionModel?.language == 1) task.fragment.questionModel?.explanation else task.fragment.questionModel?.hindiExplanation
            val explanationImage = (if (task.fragment.questionModel?.language == 1) task.fragment.questionModel?.explanationImage else task.fragment.questionModel?.hindiExplanationImage) ?: ""
            // A null explanation hides the text and its container whatever the image is. Non-empty
            // text other than the literal "<p>No explanation available</p>" shows both. Empty or
            // placeholder text hides the text, and the container comes back only when an
            // explanation image exists.
            if (explanation != null){
                if (explanation.isNotEmpty() && explanation != "<p>No explanation available</p>"){
                    task.view.findViewById<MarkdownView>(R.id.txtExplaination).visibility = View.VISIBLE
                    task.view.findViewById<LinearLayout>(R.id.linExplaination).visibility =
                        View.VISIBLE
                }else{
                    task.view.findViewById<MarkdownView>(R.id.txtExplaination).visibility = View.GONE
                    task.view.findViewById<LinearLayout>(R.id.linExplaination).visibility =
                        View.GONE
                    if (explanationImage.isNullOrEmpty()){
                        task.view.findViewById<ImageView>(R.id.imgExplainationImage).visibility =
                            View.GONE
                    }else{
                        task.view.findViewById<ImageView>(R.id.imgExplainationImage).visibility =
                            View.VISIBLE
                        task.view.findViewById<LinearLayout>(R.id.linExplaination).visibility = View.VISIBLE
                    }
                }
            }else {
                task.view.findViewById<MarkdownView>(R.id.txtExplaination).visibility = View.GONE
                task.view.findViewById<LinearLayout>(R.id.linExplaination).visibility =
                    View.GONE
            }

            // The image base path is read from the "questions_direction_explaination" preference
            // for both languages; explanationImage already holds the file name of the question's
            // language.
            if (explanationImage.isNotEmpty()){
                // The image is loaded even when the container was hidden above for a null
                // explanation; it then stays out of sight.
                Glide.with(task.fragment.questionActivity).load(SharePref.getSharePreferenceStringValue("questions_direction_explaination") + explanationImage).into(
                    task.view.findViewById<ImageView>(R.id.imgExplainationImage)
                )
            }
            Log.d("Testing", "is Answred " + task.fragment.questionModel?.isAnswered.toString())
            // isAnswered is forced with !!, so a null model or flag throws here. The catch then
            // skips the badge and the options adapter.
            if (task.fragment.questionModel?.isAnswered!!){

                // Type 1 with an optionId of 0 is shown as wrong without reading isCorrect. Any
                // other id follows isCorrect, which is also forced with !!.
                if (task.fragment.questionModel?.optionsType == 1){
                    if (task.fragment.questionModel?.optionId != 0){
                        if (task.fragment.questionModel?.isCorrect!!){
                            task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_right_answer)
                            task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.act.getString(com.garnetia.R.string.correct_answer)
                        }else{
                            task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_wrong_answer)
                            task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.act.getString(com.garnetia.R.string.wrong_answer)
                        }
                    }else{
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_wrong_answer)
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.act.getString(com.garnetia.R.string.wrong_answer)
                    }

                }else if (task.fragment.questionModel?.optionsType == 2){
                    // Type 2 goes only by isCorrect.
                    if (task.fragment.questionModel?.isCorrect!!){
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_right_answer)
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.act.getString(com.garnetia.R.string.correct_answer)
                    }else{
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_wrong_answer)
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.act.getString(com.garnetia.R.string.wrong_answer)
                    }
                }else if (task.fragment.questionModel?.optionsType == 3 || task.fragment.questionModel?.optionsType == 4){
                    // Types 3 and 4 show the typed answer read-only and then reveal the
                    // correct-answer label and value. Both language branches below write the same
                    // fillInTheBlankOption field.
                    task.view.findViewById<AppCompatEditText>(R.id.etAnswer).isEnabled = false
                    task.view.findViewById<AppCompatEditText>(R.id.etAnswer).visibility = View.VISIBLE
                    if (task.fragment.questionModel?.isCorrect!!){
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_right_answer)
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.act.getString(com.garnetia.R.string.correct_answer)
                    }else{
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_wrong_answer)
                        task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.act.getString(com.garnetia.R.string.wrong_answer)
                    }

                    if (task.fragment.questionModel?.language == 1) {
                        task.view
                            .findViewById<AppCompatEditText>(R.id.etAnswer)
                            .setText(task.fragment.questionModel?.fillInTheBlankOption!!)
                    } else {
                        task.view
                            .findViewById<AppCompatEditText>(R.id.etAnswer)
                            .setText(task.fragment.questionModel?.fillInTheBlankOption!!)
                    }
                    task.view.findViewById<TextView>(R.id.labelCorrectAns).visibility =
                        View.VISIBLE
                    task.view.findViewById<AppCompatTextView>(R.id.correctAnsTv).visibility =
                        View.VISIBLE
                    // The correct answer is the first option's fillInTheBlankOption. If that
                    // option or its field is null, the answer is left empty. If the list
                    // is empty, get(0) throws and the fill stops.
                    var correctAnswer = ""
                    if (task.fragment.questionModel?.language == 1) {
                        correctAnswer =
                            task.fragment.questionModel?.mockTestQuestionOptions?.get(0)?.fillInTheBlankOption?.toString() ?: ""
                    } else {
                        correctAnswer =
                            task.fragment.questionModel?.mockTestQuestionOptions?.get(0)?.fillInTheBlankOption?.toString() ?: ""
                    }
                    task.view.findViewById<AppCompatTextView>(R.id.correctAnsTv).text = correctAnswer

                }
            }else {
                // An unanswered question always gets the skipped badge. For types 3 and 4 the
                // answer field is hidden, and only the correct answer from the first option is
                // shown; an empty option list throws at get(0).
                task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).setBackgroundResource(com.garnetia.R.drawable.custom_skipped_answer)
                task.view.findViewById<AppCompatTextView>(R.id.txtQuestionStatus).text = task.fragment.getString(com.garnetia.R.string.skipped)
                if (task.fragment.questionModel?.optionsType == 3 || task.fragment.questionModel?.optionsType == 4){
                    task.view.findViewById<AppCompatEditText>(R.id.etAnswer).isEnabled = false
                    task.view.findViewById<AppCompatEditText>(R.id.etAnswer).visibility = View.GONE
                    var correctAnswer = ""
                    if (task.fragment.questionModel?.language == 1){
                        correctAnswer = task.fragment.questionModel?.mockTestQuestionOptions?.get(0)?.fillInTheBlankOption?.toString() ?: ""
                    }else{
                        correctAnswer = task.fragment.questionModel?.mockTestQuestionOptions?.get(0)?.fillInTheBlankOption?.toString() ?: ""
                    }
                    task.view.findViewById<TextView>(R.id.labelCorrectAns).visibility = View.VISIBLE
                    task.view.findViewById<AppCompatTextView>(R.id.correctAnsTv).visibility = View.VISIBLE
                    task.view.findViewById<AppCompatTextView>(R.id.correctAnsTv).text = correctAnswer

                }
            }

            // Called only after every visibility and badge above is set. It receives the model's
            // language value, which may be null when the model is null.
            task.fragment.setOptionsAdapter(task.view, task.fragment.questionModel?.language)

        }catch (e: Exception) {
            // Any failure is only printed, so the view can stay partly filled with no further
            // signal.
            e.printStackTrace()
        }
    }
}
