/*
 * Shows a bottom-anchored feedback dialog where a star rating picks both an emoji animation and a
 * question with its answer options from the supplied model. Each star count N maps to entry N-1 of
 * the model's feedback list, so the rating bar drives the question text, the answer list and the
 * ids later sent to the server. The chosen answer is tracked through isSelected flags on the
 * shared answer objects, which the adapter callback sets and the submit handler reads. Submitting
 * posts the answer and typed text in a background coroutine and routes every visible result back
 * to the UI thread.
 */
package com.garnetia.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetia.R
import com.garnetia.adapters.FeedbackAdapter
import com.garnetia.data.FeedbackAnswer
import com.garnetia.data.FeedbackModel
import com.garnetia.networking.Retrofit
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.dialog_feedback.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.runOnUiThread
import timber.log.Timber

/**
 * The feedback list in _data is indexed by star count minus one, so it needs at least five entries
 * for the five-star start.
 */
class FeedbackDialog(context: Context, val _data: FeedbackModel?) : Dialog(context, R.style.DialogSlideAnim) {

    /**
     * Rebuilt on every rating change; the tap callback calls notifyDataSetChanged through this
     * field, so it reaches the adapter currently attached.
     */
    lateinit var feedbackAdapter: FeedbackAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_feedback)
        // Full width and content height, together with bottom gravity, makes the dialog sit as a
        // sheet at the screen's bottom.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Registered before the initial rating is set below, so the listener is already in place
        // when that value changes.
        ratingBar.setOnRatingBarChangeListener(object: RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {
                // A rating of zero is not allowed, so it is bumped to one
                if (rating == 0f)
                    bar?.rating = 1f
                else if (rating == 1f)
                    lottieAnim.setAnimation(R.raw.emoji_crying)
                else if (rating == 2f)
                    lottieAnim.setAnimation(R.raw.emoji_sad)
                else if (rating == 3f)
                    lottieAnim.setAnimation(R.raw.emoji_confused)
                else if (rating == 4f)
                    lottieAnim.setAnimation(R.raw.emoji_happy)
                else if (rating == 5f)
                    lottieAnim.setAnimation(R.raw.emoji_awesome)

                lottieAnim.playAnimation()
                // Converts the float to an index base, e.g. four stars gives 4 and reads
                // feedback[3].
                val ratingTmp = rating.toInt()

                // Guards against reading index -1 for a zero rating.
                if (ratingTmp != 0) {
                    questionTv.text = _data?.feedback?.get(ratingTmp - 1)?.question ?: ""
                    _data?.feedback?.get(ratingTmp - 1)?.feedbackAnswer?.let { setFeedbackAdapter(it) }
                }
            }
        })

        // Starts at five stars, and the next line loads the answers of feedback[4] so options are
        // shown before any tap.
        ratingBar.rating = 5f
        _data?.feedback?.get(ratingBar.rating.toInt() - 1)?.feedbackAnswer?.let { setFeedbackAdapter(it) }

        submitBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Stays -1 when no answer of the current rating is selected; the loop keeps the
                // last selected id, and the tap callback leaves at most one selected.
                var feedbackAnsId = -1
                _data?.feedback?.get(ratingBar.rating.toInt() - 1)?.feedbackAnswer?.let {
                    for (item in it) {
                        if (item.isSelected)
                            feedbackAnsId = item.id
                    }
                }

                // The option check runs first, so a missing choice is reported before empty text.
                if (feedbackAnsId == -1) {
                    Toast.makeText(context, context.getString(R.string.please_select_an_option), Toast.LENGTH_SHORT).show()
                } else if (feedbackEt.text.toString().trim().isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show()
                } else {
                    submitFeedback(feedbackAnsId)
                }
            }
        })

        closeBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })
    }

    fun submitFeedback(feedbackAnsId: Int) {
        // Read from the current rating so the question id matches the answer list the user chose
        // from.
        val questionId = _data?.feedback?.get(ratingBar.rating.toInt() - 1)?.id
        val paramsMap = HashMap<String, String>()
        paramsMap["feedback_question_id"] = questionId.toString()
        paramsMap["feedback_answer_id"] = feedbackAnsId.toString()
        paramsMap["feedback_from"] = "Android"
        paramsMap["feedback"] = feedbackEt.text.toString().trim()

        // Runs the network call off the UI thread; every Toast and dismiss is posted back with
        // runOnUiThread.
        GlobalScope.launch {
            try {
                val response = Retrofit.networking?.submitFeedback(
                    params = paramsMap
                )?.await()

                // A null response, such as when networking is null, ends the call with no message
                // shown.
                response?.let {
                    if (it._status) {
                        context.runOnUiThread {
                            Toast.makeText(context, it._message, Toast.LENGTH_SHORT).show()
                            // The flag is only written when the server reports success.
                            SharePref.saveSharedPreferenceBooleanValue("is_review_submitted", true)
                            dismiss()
                        }
                    } else {
                        context.runOnUiThread {
                            Toast.makeText(context, it._message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception from the call or await is logged and reported with a generic
                // message.
                Timber.e("API_Exc: $e")
                context.runOnUiThread {
                    Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun setFeedbackAdapter(feedbackAnswer: List<FeedbackAnswer>) {
        optionsRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Only the tapped answer stays selected
        feedbackAdapter = FeedbackAdapter(context, feedbackAnswer) { it ->
            for (item in feedbackAnswer) {
                item.isSelected = false
            }
            // The callback argument is the tapped position; flags live on the model objects, so a
            // selection persists when the user returns to that rating.
            feedbackAnswer[it].isSelected = true
            feedbackAdapter.notifyDataSetChanged()
        }
        optionsRv.adapter = feedbackAdapter
    }

}
