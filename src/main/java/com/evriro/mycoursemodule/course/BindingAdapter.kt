/*
 * Binding adapters that map course, chapter, topic, package, transaction and playback-speed models
 * onto views. They load images through Glide, switch visibility, build count, price and progress
 * labels, and pick the action, lock and footer labels for topics. The generated binding code calls
 * each adapter when a layout sets the matching attribute. The adapters read shared state at bind
 * time: CourseModule's image paths and languageSelected, the static
 * CourseDetailActivity.isCoursePurchased flag, and a package image path kept in SharePref.
 * handleActionBtn, hideActionBtn, showUnlocked and showLocked are plain helpers, and only the
 * topic adapters here call them.
 */
package com.evriro.mycoursemodule.course

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.data.ChapterModel
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.data.MyTransactionModel
import com.garnetia.data.PackageModel
import com.evriro.mycoursemodule.data.PlaybackSpeedModel
import com.evriro.mycoursemodule.data.TopicModel
import com.evriro.mycoursemodule.data.Vcourse
import com.evriro.mycoursemodule.utils.Language
import com.evriro.mycoursemodule.utils.MyDateTimeUtils
import com.evriro.mycoursemodule.utils.MyWebViewClient
import com.evriro.mycoursemodule.utils.SharePref
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * The URL is CourseModule.courseImagePath followed by the suffix, with no separator added. The
 * same rectangle placeholder shows while the image loads and stays if the load fails.
 */
@BindingAdapter("courseImageUrl")
fun setCourseImageUrl(img: ImageView, imageSuffixUrl: String) {

    val urlImage = CourseModule.courseImagePath+imageSuffixUrl
    Glide.with(img.context)
        .load(urlImage + "")
        .placeholder(R.drawable.ic_placeholder_rectangle)
        .error(R.drawable.ic_placeholder_rectangle)
        .into(img)
}

/**
 * Packages and plain courses keep their images under different base paths, so isPackage picks the
 * prefix before courseImage is appended.
 */
@BindingAdapter("courseImageUrl1")
fun setCourseImageUrl1(img: ImageView, model: CourseModel) {

    val filePath = if (model.isPackage) CourseModule.coursePackagePath else CourseModule.courseImagePath
    val urlImage = filePath+model.courseImage

    Glide.with(img.context)
        .load("$urlImage")
        .placeholder(R.drawable.ic_placeholder_rectangle)
        .error(R.drawable.ic_placeholder_rectangle)
        .into(img)
}

/**
 * Builds the URL the same way as courseImageUrl and differs only in the batch placeholder used for
 * loading and errors.
 */
@BindingAdapter("setBatchImage")
fun setBatchImage(img: ImageView, imageSuffixUrl: String) {

    val urlImage = CourseModule.courseImagePath+imageSuffixUrl
    Glide.with(img.context)
            .load(urlImage + "")
            .placeholder(R.drawable.ic_my_batches_placeholder)
            .error(R.drawable.ic_my_batches_placeholder)
            .into(img)
}

@SuppressLint("SetTextI18n")
@BindingAdapter("courseBatchStartsOn")
fun setCourseBatchStartsOn(textView: TextView, model: CourseModel) {

    // The view is hidden first so that, when it is bound again with a model whose startDate is
    // null, it does not keep showing the previous batch date.
    textView.visibility = View.GONE

    model.startDate?.let {

        textView.visibility = View.VISIBLE

        // The date is read as yyyy-MM-dd and written as the full month name, the day without zero
        // padding and a four-digit year, after the batch_starts_on label.
        textView.text = textView.context.getString(R.string.batch_starts_on) + " " +
                MyDateTimeUtils.changeDateFormat(it, "yyyy-MM-dd", "MMMM d, yyyy")
    }
}

/**
 * A null count leaves the view as it was, and zero hides it. Any other count is shown bold with a
 * plural suffix above one. For example, 1 gives "<b>1</b> Content" and 3 gives "<b>3</b>
 * Contents", which HtmlCompat renders with the number in bold.
 */
@SuppressLint("SetTextI18n")
@BindingAdapter("courseContentCount")
fun setCourseContentCount(textView: TextView, model: CourseModel) {

    val contentCount = model.contentCount

    contentCount?.let {

        val count = it.toInt()

        if (count == 0) {

        textView.visibility = View.GONE

        } else {

            val htmlString = "<b>$count</b> Content" + if (count > 1) "s" else ""
            textView.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("courseVideoLessonCount")
fun setCourseVideoLessonCount(textView: TextView, model: CourseModel) {

    val courseVideoLessonsCount = model.courseVideoLessonsCount

    courseVideoLessonsCount?.let {

        val count = it.toInt()

        if (count == 0) {

            textView.visibility = View.GONE

        } else {

            val htmlString = "<b>$count</b> Video Lesson" + if (count > 1) "s" else ""
            textView.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("courseQuizCount")
fun setCourseQuizCount(textView: TextView, model: CourseModel) {

    val quizesCount = model.quizesCount

    quizesCount?.let {

        val count = it.toInt()

        if (count == 0) {

            textView.visibility = View.GONE

        } else {

            // The suffix completes the plural spelling: 1 gives "1 Quiz" and 2 gives "2 Quizzes".
            val htmlString = "<b>$count</b> Quiz" + if (count > 1) "zes" else ""
            textView.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("courseLiveClassCount")
fun setCourseLiveClassCount(textView: TextView, model: CourseModel) {

    val courseLiveClassesCount = model.courseLiveClassesCount

    courseLiveClassesCount?.let {

        val count = it.toInt()

        if (count == 0) {

            textView.visibility = View.GONE

        } else {

            // 1 gives "1 Live Class" and 4 gives "4 Live Classes".
            val htmlString = "<b>$count</b> Live Class" + if (count > 1) "es" else ""
            textView.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("coursePdfFileCount")
fun setCoursePdfFileCount(textView: TextView, model: CourseModel) {

    val coursePdfFilesCount = model.coursePdfFilesCount

    coursePdfFilesCount?.let {

        val count = it.toInt()

        if (count == 0) {

            textView.visibility = View.GONE

        } else {

            val htmlString = "<b>$count</b> PDF" + if (count > 1) "s" else ""
            textView.text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}

@BindingAdapter("courseTitle")
fun setCourseTitle(textView: TextView, model: CourseModel) {
    // Any language other than EN reads courseHindiTitle. Only the English branch maps a null title
    // to an empty string.
    textView.text = if (CourseModule.languageSelected == Language.EN) {
        model.courseTitle?.trim() ?: ""
    } else {
        model.courseHindiTitle?.trim()
    }
}

@BindingAdapter("courseSubTitle")
fun setCourseSubTitle(textView: TextView, model: CourseModel) {
    // The category name comes from the model's getCatName and getCatHindiName, trimmed, and the
    // choice follows the same rule as the title.
    textView.text = if (CourseModule.languageSelected == Language.EN) {
        model.getCatName().trim() ?: ""
    } else {
        model.getCatHindiName().trim()
    }
}

@BindingAdapter("courseDescriptionAbout")
fun setCourseDescriptionAbout(textView: TextView, model: CourseModel) {
    // Hindi text falls back to the English description when missing
    val content = if (CourseModule.languageSelected == Language.EN) {
        model.courseDescription?.trim() ?: ""
    } else {
        model.courseHindiDescription?.trim() ?: model.courseDescription?.trim() ?: ""
    }
    // The content is parsed as HTML in legacy mode, then trimmed again after parsing, so that
    // blank lines left by block tags at either end are dropped.
    val spanned: Spanned = HtmlCompat.fromHtml(content.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    textView.text = spanned.trim()
    // LinkMovementMethod makes the links parsed from the HTML respond to taps inside the TextView.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("courseWhatWillBeCovered")
fun setCourseWhatWillBeCovered(textView: TextView, model: CourseModel) {
    // Hindi text falls back to the English text when missing
    val content = if (CourseModule.languageSelected == Language.EN) {
        model.courseCovered?.trim() ?: ""
    } else {
        model.courseHindiCovered?.trim() ?: model.courseCovered?.trim() ?: ""
    }
    // Parsed and trimmed the same way as the course description, so links in this text can be
    // tapped too.
    val spanned: Spanned = HtmlCompat.fromHtml(content.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    textView.text = spanned.trim()
    textView.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("showCourseVideoLessonCount")
fun showCourseVideoLessonCount(cardView: CardView, model: CourseModel) {
    // A null count is treated as 0, so the whole card is hidden unless there is at least one video
    // lesson.
    val courseVideoLessonsCount = model.courseVideoLessonsCount ?: 0
    if (courseVideoLessonsCount > 0) {
        cardView.visibility = View.VISIBLE
    } else {
        cardView.visibility = View.GONE
    }
}

@BindingAdapter("showCourseLiveClassCount")
fun showCourseLiveClassCount(cardView: CardView, model: CourseModel) {
    val courseLiveClassesCount = model.courseLiveClassesCount ?: 0
    if (courseLiveClassesCount > 0) {
        cardView.visibility = View.VISIBLE
    } else {
        cardView.visibility = View.GONE
    }
}

@BindingAdapter("showCoursePdfFilesCount")
fun showCoursePdfFilesCount(cardView: CardView, model: CourseModel) {
    val coursePdfFilesCount = model.coursePdfFilesCount ?: 0
    if (coursePdfFilesCount > 0) {
        cardView.visibility = View.VISIBLE
    } else {
        cardView.visibility = View.GONE
    }
}

@BindingAdapter("showHaveCouponCode")
fun showHaveCouponCode(textView: TextView, model: CourseModel) {
    // A null offer price counts as 0.0, so the coupon prompt appears only for courses with a
    // positive offer price.
    val price = model.courseOfferPrice ?: 0.0
    val visibility = price > 0.0
    if (visibility) {
        textView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("showRefreshButton")
fun showRefreshButton(textView: TextView, model: MyTransactionModel) {
    // Status 3 is the value decidePaymentStatus labels as pending. Every other status uses
    // INVISIBLE, which keeps the button's space in the row where GONE would collapse it.
    textView.visibility = when (model.paymentStatus) {
        3 -> View.VISIBLE
        else -> View.INVISIBLE
    }
}

@BindingAdapter("showBuyAgain")
fun showBuyAgainIndicator(textView: TextView, model: CourseModel) {
    // Shown only when the model reports that its purchase has expired.
    textView.visibility = if (model.isPurchasedCourseExpired()) View.VISIBLE else View.GONE
}

@SuppressLint("SetTextI18n")
@BindingAdapter("coursePricePayable")
fun coursePricePayable(textView: TextView, model: CourseModel?) {

    model?.let {

        // Free courses show the free string. Other courses show the rsSymbol string followed by
        // the offer price rounded to the nearest whole number: 499.4 gives 499 and 499.5 gives
        // 500.
        val text = when {

            it.isFreeCourse() -> textView.context.getString(R.string.free)

            else -> "${textView.context.getString(R.string.rsSymbol)}${it.courseOfferPrice?.roundToInt()}"
        }

        textView.text = text
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("courseBuyNowText")
fun courseBuyNowText(textView: TextView, model: CourseModel?) {

    // A null model leaves the label unchanged. Otherwise free courses get get_now and paid courses
    // get buy_this_course.
    model?.let {

        textView.text = textView.context.getString(if (it.isFreeCourse()) R.string.get_now else R.string.buy_this_course)
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("coursePriceStrikeThrough")
fun coursePriceStrikeThrough(textView: TextView, model: CourseModel?) {

    model?.let {

        // The list price is shown with strike-through only when it is above zero. A null price
        // counts as 0.0 and hides the view.
        val coursePrice = it.coursePrice ?: 0.0

        if (coursePrice > 0.0) {

            textView.visibility = View.VISIBLE

            textView.text = "${textView.context.getString(R.string.rsSymbol)}${coursePrice.roundToInt()}"

            // The flag is added on top of the existing paint flags. The strikeThrough adapter is
            // the one that can remove it.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        } else {

            textView.visibility = View.GONE
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("courseAmountPayable")
fun courseAmountPayable(textView: TextView, model: CourseModel) {

    // Sets text only when an offer price is present, rounded the same way as coursePricePayable.
    model.courseOfferPrice?.let {

        textView.text = "${textView.context.getString(R.string.rsSymbol)}${it.roundToInt()}"
    }
}

@BindingAdapter("showCoursePriceLayout")
fun showCoursePriceLayout(viewGroup: ViewGroup, model: CourseModel?) {
    model?.let {
        // The price block is shown only for courses not yet purchased. A null model leaves
        // visibility unchanged.
        if(!it.isPurchased()) viewGroup.visibility = View.VISIBLE else viewGroup.visibility = View.GONE
    }

}

@BindingAdapter("setFreeTag")
fun setFreeTag(view: TextView, model: CourseModel?) {
    model?.let {
        // Only free courses get the tag background. For other courses the adapter does not touch
        // the background.
        if (it.isFreeCourse()) {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_free_tag_big)
        }
    }
}

@BindingAdapter("chapterProgress")
fun chapterProgress(circularPgBar: CircularProgressBar, model: ChapterModel) {

    if (model.isChapterPurchased()) {
        circularPgBar.visibility = View.VISIBLE
        // getChapterCompletedProgressPercent is passed as the target and animated over 500 ms. The
        // bar is hidden when the chapter is not purchased.
        circularPgBar.setProgressWithAnimation(model.getChapterCompletedProgressPercent, 500L)
    } else {
        circularPgBar.visibility = View.GONE
    }
}

@BindingAdapter("chapterProgressToDisplay")
@SuppressLint("SetTextI18n")
fun chapterProgressToDisplay(textView: TextView, model: ChapterModel) {

    if (model.isChapterPurchased()) {
        textView.visibility = View.VISIBLE
        // The label rounds the percent while the horizontal bar truncates it. For example, 66.6
        // shows as "67%" in the label but sets the bar to 66.
        textView.text = "${model.getChapterCompletedProgressPercent.roundToInt()}" + "%"
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("chapterProgressHorizontal")
fun chapterProgressHorizontal(circularPgBar: ProgressBar, model: ChapterModel) {

    if (model.isChapterPurchased()) {
        circularPgBar.visibility = View.VISIBLE
        circularPgBar.progress = model.getChapterCompletedProgressPercent.toInt()
    } else {
        circularPgBar.visibility = View.GONE
    }
}

@BindingAdapter("courseProgress")
fun courseProgress(circularPgBar: CircularProgressBar, model: CourseModel) {

    if (model.isPurchased()) {
        circularPgBar.visibility = View.VISIBLE
        // The course percent is an Int here, so it is converted to Float for the circular bar and
        // assigned directly to the linear ProgressBar below.
        circularPgBar.setProgressWithAnimation(model.getTopicCompletedProgressPercent.toFloat(), 500L)
    } else {
        circularPgBar.visibility = View.GONE
    }
}

@BindingAdapter("courseProgressNonCircular")
fun courseProgressNonCircular(circularPgBar: ProgressBar, model: CourseModel) {

    if (model.isPurchased()) {
        circularPgBar.visibility = View.VISIBLE
        circularPgBar.progress = model.getTopicCompletedProgressPercent
    } else {
        circularPgBar.visibility = View.GONE
    }
}

@BindingAdapter("courseProgressMyLibrary")
fun courseProgressMyLibrary(circularPgBar: ProgressBar, value: Int) {
    // Sets the raw value with no visibility change. ProgressBar limits the value to its own min
    // and max range.
    circularPgBar.progress = value
}

@BindingAdapter("courseProgressToDisplay")
@SuppressLint("SetTextI18n")
fun courseProgressToDisplay(textView: TextView, model: CourseModel) {

    if (model.isPurchased()) {
        textView.visibility = View.VISIBLE
        textView.text = "${model.getTopicCompletedProgressPercent}" + "%"
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("strikeThrough")
fun strikeThrough(textView: TextView, strikeThrough: Boolean) {
    if (strikeThrough) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        // The flag is cleared by masking with its inverse, so other paint flags such as underline
        // stay in place.
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter("showFreeDemo")
fun showFreeDemo(textView: TextView, showFreeDemo: Boolean = false) {
    textView.visibility = if (showFreeDemo) View.VISIBLE else View.GONE
}

@BindingAdapter("showFreeDemoTagTopic")
fun showFreeDemoTagTopic(view: View, model: TopicModel) {
    view.visibility = if (model.showFreeDemoTag) View.VISIBLE else View.GONE
}

@BindingAdapter("showFreeDemoChapter")
fun showFreeDemoChapter(view: View, model: ChapterModel) {
    view.visibility = if (model.showFreeDemoTag) View.VISIBLE else View.GONE
}

@BindingAdapter("showFreeDemoFromModel")
fun showFreeDemoFromModel(textView: TextView, model: CourseModel) {
    // Courses that come from a batch never show the free-demo tag, whatever showFreeDemoTag says.
    if (model.isFromBatch) {
        textView.visibility = View.GONE
    } else {
        textView.visibility = if (model.showFreeDemoTag) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("showLiveClass")
fun showLiveClass(textView: TextView, showLiveClass: Boolean = false) {
    textView.visibility = if (showLiveClass) View.VISIBLE else View.GONE
}

@BindingAdapter("showLiveClassTopic")
fun showLiveClassTopic(view: View, model: TopicModel) {
    // isLiveClass can be null, and comparing with true treats null as not live.
    view.visibility = if (model.isLiveClass == true) View.VISIBLE else View.GONE
}

@BindingAdapter("setMyCourseImage")
fun setMyCourseImage(img: ImageView, model: Vcourse) {

    // Mirrors courseImageUrl1 for Vcourse, using its image field and isPackage flag to choose the
    // base path.
    val filePath = if (model.isPackage) CourseModule.coursePackagePath else CourseModule.courseImagePath
    val urlImage = filePath+model.image

    Glide.with(img.context)
        .load("$urlImage")
        .placeholder(R.drawable.ic_placeholder_rectangle)
        .error(R.drawable.ic_placeholder_rectangle)
        .into(img)
}

@BindingAdapter("showActionBtn")
fun showActionBtn(tv: TextView, model: TopicModel) {

    val context = tv.context
    // The static purchase flag is read only when binding runs, so the button reflects the value it
    // held then. In a purchased course, a zoom meeting or an unlocked topic gets the button and
    // any other topic is hidden.
    if (CourseDetailActivity.isCoursePurchased) {
        if (model.topicType == "zoom meeting" || model.isTopicUnlocked) {
            handleActionBtn(tv, model, context)
        } else {
            hideActionBtn(tv)
        }
    } else {
        // In a course that is not purchased, isFree true or null leads to handleActionBtn and only
        // false hides the button. For example, a topic with isFree null still shows its action.
        if(model.isFree !=null)
        {
            if(model.isFree)
            {
                handleActionBtn(tv, model, context)
            }
            else
            {
                hideActionBtn(tv)
            }
        }
        else
        {
            handleActionBtn(tv, model, context)
        }
    }
}

/**
 * Styles and labels a topic's action button. Completed non-quiz topics show completed. Zoom
 * meetings show view recording, expired or join. Quizzes show view result, resume or start quiz.
 * All other topic types are hidden.
 */
fun handleActionBtn(tv: TextView, model: TopicModel, context: Context) {

    // The default blue button and primary text colour are set first, because a recycled view may
    // still carry the completed or expired styling of an earlier topic.
    tv.setBackgroundResource(R.drawable.custom_blue_button)

    tv.setTextColor(
        ContextCompat.getColor(
            tv.context,
            R.color.colorPrimary
        )
    )

    // Quizzes skip this branch even when marked completed, so a finished quiz still reaches the
    // quiz case and shows view result.
    if (model.isTopicMarkedCompleted && model.topicType != "quiz") {
        tv.visibility = View.VISIBLE
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorCompleted))
        tv.text = context.getString(R.string.completed)
        tv.setBackgroundResource(0)
    } else {
        when (model.topicType) {

            "zoom meeting" -> {
                // A meeting that has recordings offers view recording before the expiry check. An
                // expired meeting without recordings gets red text and no button background.
                if (model.vtopicVideoCount > 0) {
                    tv.visibility = View.VISIBLE
                    tv.text = context.getString(R.string.view_recording)
                } else {
                    if (model.isMeetingExpired) {
                        tv.visibility = View.VISIBLE
                        tv.setBackgroundResource(0)
                        tv.text = context.getString(R.string.expired)
                        tv.setTextColor(
                                ContextCompat.getColor(
                                        tv.context,
                                        R.color.red_app_color
                                )
                        )
                    } else {
                        tv.visibility = View.VISIBLE
                        tv.text = context.getString(R.string.join)
                    }
                }

            }

            "quiz" -> {

                // Only an explicit question count of 0 hides the button. A null count still shows
                // it.
                if (model.questionCount != null && model.questionCount == 0) {

                    tv.visibility = View.GONE

                } else {

                    tv.visibility = View.VISIBLE

                    // A stored test result takes priority over a paused attempt. For example,
                    // vtopicTest null and pausevtopic non-null gives resume.
                    if (model.vtopicTest != null) {

                        tv.text = context.getString(R.string.view_result)

                    } else {

                        if (model.pausevtopic != null) {

                            tv.text = context.getString(R.string.resume)

                        } else {

                            tv.text = context.getString(R.string.start_quiz)
                        }
                    }
                }

            }

            else -> tv.visibility = View.GONE
        }
    }
}

fun hideActionBtn(tv: TextView) {
    // Only changes visibility. Background, colour and text stay as they were until handleActionBtn
    // resets them.
    tv.visibility = View.GONE
}

@BindingAdapter("decideTopicTypeImage")
fun decideTopicTypeImage(img: ImageView, model: TopicModel) {
    // A null topicType leaves the image unchanged. Unknown types get the same icon as "content".
    model.topicType?.let {
        when (it) {
            "video" -> img.setImageResource(R.drawable.ic_video_schedule)
            "zoom meeting" -> img.setImageResource(R.drawable.ic_live_class_schedule)
            "assignment" -> img.setImageResource(R.drawable.ic_pdf_schedule)
            "quiz" -> img.setImageResource(R.drawable.ic_quiz_schedule)
            "content" -> img.setImageResource(R.drawable.ic_content_schedule)
            else -> img.setImageResource(R.drawable.ic_content_schedule)
        }
    }
}

@BindingAdapter("decideLockUnlockTopic")
fun decideLockUnlockTopic(tv: TextView, model: TopicModel) {

    // The view is made visible first, and each branch below either keeps it visible or hides it
    // through showUnlocked.
    tv.visibility = View.VISIBLE

    val context = tv.context

    if (CourseDetailActivity.isCoursePurchased) {
        // Logs the unlock state of each topic bound in a purchased course.
        Timber.d("TopicUnlocked -> ${model.isTopicUnlocked}")
        if (model.isTopicUnlocked) {
            showUnlocked(tv, context)
        } else if (model.topicType == "zoom meeting") {
            showUnlocked(tv, context)
        } else {
            showLocked(tv, context, model)
        }
    } else {
        // Unlike showActionBtn, a null isFree is treated as locked here, so only an explicit true
        // hides the lock label.
        model.isFree?.let {
            if (it) {
                showUnlocked(tv, context)
            } else {
                showLocked(tv, context, model)
            }
        } ?: run {
            showLocked(tv, context, model)
        }
    }
}

fun showUnlocked(txtView: TextView, context: Context) {
    // Unlocked means no lock label, so the view is simply hidden.
    txtView.visibility = View.GONE
}

fun showLocked(txtView: TextView, context: Context, model: TopicModel) {
    txtView.visibility = View.VISIBLE
    // An expired zoom meeting shows a red expired label with its background and icon removed.
    // Passing 0 for each position clears the compound drawables.
    if (model.topicType == "zoom meeting" && model.isMeetingExpired) {
        txtView.text = context.getString(R.string.expired)
        txtView.setBackgroundResource(0)
        txtView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        txtView.setTextColor(ContextCompat.getColor(context, R.color.red_app_color))
    } else {
        // The regular locked look is an outlined pill with a lock icon at the start edge and grey
        // text.
        txtView.text = context.getString(R.string.unlock)
        txtView.setBackgroundResource(R.drawable.unlock_stroke)
        txtView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0)
        txtView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.unlock_grey_color
            )
        )
    }
}

@BindingAdapter("decideTopicFooterText")
fun decideTopicFooterText(textView: TextView, model: TopicModel) {

    val context = textView.context

    // Made visible before the type check. A null topicType leaves the text and drawables as they
    // were.
    textView.visibility = View.VISIBLE

    model.topicType?.let {
        when (it) {

            "zoom meeting" -> {
                // The label is starting_at for an upcoming meeting and meeting_date once it has
                // expired.
                var text = context.getString(R.string.starting_at)
                if (model.isMeetingExpired) {
                    text = context.getString(R.string.meeting_date)
                }
                // Without a startDateTime, the duration is dropped as well, because it is built
                // inside this block, and the footer shows only the label.
                val date = model.startDateTime?.let { startDateTime ->
                    val formattedDate = CourseApplication.changeDateFormat(
                        startDateTime,
                        "yyyy-MM-dd HH:mm:ss",
                        "dd MMM yyyy - h:mm a"
                    )
                    // The footer reads "<label> <dd MMM yyyy - h:mm a> (<duration>)". Both
                    // parentheses are added together with the duration.
                    val duration = model.time?.let { time -> " (" + CourseApplication.convertTimeIntoDuration(time) + ")" } ?: ""
                    "$formattedDate$duration"
                }
                date?.let { text += " $it" }
                textView.text = text
                // Clears any icon left from a quiz, assignment or content footer on a recycled
                // view.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            "quiz" -> {
                // A positive count gives "<quiz> - N <questions>" from string resources. A null or
                // zero count shows only the quiz string.
                if (model.questionCount != null && model.questionCount > 0) {
                    textView.text =
                        "${context.getString(R.string.quiz)} - ${model.questionCount} ${context.getString(R.string.questions)}"
                } else {
                    textView.text = context.getString(R.string.quiz)
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_quize_small, 0, 0, 0)
            }

            "assignment" -> {
                textView.text = context.getString(R.string.reading_assignment)
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pdf, 0, 0, 0)
            }

            "content" -> {
                textView.text = context.getString(R.string.content)
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_file, 0, 0, 0)
            }

            else -> {
                // Types without a footer, video included, get empty text and a hidden view.
                textView.text = ""
                textView.visibility = View.GONE
            }
        }
    }
}

@BindingAdapter("decideTopicFooterTextBlue")
fun decideTopicFooterTextBlue(textView: TextView, model: TopicModel) {

    val context = textView.context

    // The footer is shown for purchased courses or topics with isFree exactly true. A null isFree
    // hides it.
    if (CourseDetailActivity.isCoursePurchased || model.isFree == true) {
        textView.visibility = View.VISIBLE

        // Completed topics of every type show completed in the completed colour.
        if (model.isTopicMarkedCompleted) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorCompleted))
            textView.text = context.getString(R.string.completed)
        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimaryDark
                )
            )
            // No text is set for other types, such as quiz or zoom meeting, so the view keeps its
            // current text in the primaryDark colour.
            when (model.topicType) {
                "content" -> textView.text = context.getString(R.string.start_lesson)
                "assignment" -> textView.text = context.getString(R.string.start_lesson)
                "video" -> textView.text = context.getString(R.string.view_class_recording)
            }
        }

    } else textView.visibility = View.GONE
}

@SuppressLint("SetTextI18n")
@BindingAdapter("myCourseTotalTestCount")
fun myCourseTotalTestCount(textView: TextView, count: Int) {

    val context = textView.context

    // The "s" is added only in English and only above one. For example, 3 gives "3 " plus
    // total_paper plus "s", while a Hindi selection gives no suffix.
    textView.text = "$count " + context.getString(R.string.total_paper) + if (count > 1 && CourseModule.languageSelected == Language.EN) "s" else ""
}

@SuppressLint("SetTextI18n")
@BindingAdapter("packageTotalTestCount")
fun setPackageTotalTestCount(textView: TextView, model: PackageModel?) {

    val context = textView.context

    // A null model or a null paper count leaves the text unchanged. The count is converted with
    // toInt before formatting.
    model?.let { model ->

        model.packageTotalPaperCount?.let { sCount ->

            val count = sCount.toInt()

            textView.text = "$count " + context.getString(R.string.total_paper) + if (count > 1 && CourseModule.languageSelected == Language.EN) "s" else ""
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("packageMockTestCount")
fun setPackageMockTestCount(textView: TextView, model: PackageModel?) {

    val context = textView.context

    // Uses the same packageTotalPaperCount field as packageTotalTestCount, labelled with mock_test
    // and pluralised by the same rule.
    model?.let { model ->

        model.packageTotalPaperCount?.let { sCount ->

            val count = sCount.toInt()

            textView.text = "$count " + context.getString(R.string.mock_test) + if (count > 1 && CourseModule.languageSelected == Language.EN) "s" else ""
        }
    }
}

@SuppressLint("SetTextI18n")
@BindingAdapter("packageFreeTestCount")
fun setPackageFreeTestCount(textView: TextView, model: PackageModel?) {

    val context = textView.context

    model?.let { model ->

        model.packageFreeTestCount?.let { sCount ->

            val count = sCount.toInt()

            // The leading "| " separates this text from the text before it. A zero count hides the
            // view and a null count leaves it unchanged.
            if (count > 0) {

                textView.visibility = View.VISIBLE

                textView.text = "| $count " +
                        context.getString(R.string.free_test) +
                        if (count > 1 && CourseModule.languageSelected == Language.EN) "s" else ""

            } else {

                textView.visibility = View.GONE
            }
        }
    }
}

@BindingAdapter("loadPackageImg")
fun loadPackageImg(img: ImageView, image: String) {

    // initializeSharePref is called with the view's context before the stored package image path
    // is read.
    SharePref.initializeSharePref(img.context)

    // Glide.with(img) ties the request to the lifecycle of the screen holding the view, and the
    // image name is appended straight to the stored path.
    Glide.with(img)
        .load(SharePref.getSharePreferenceStringValue("image_path_package") + image)
        .placeholder(R.drawable.ic_placeholder_rectangle)
        .error(R.drawable.ic_placeholder_rectangle)
        .into(img)
}

@BindingAdapter("packageImageUrl")
fun setPackageImageUrl(img: ImageView, model: PackageModel?) {

    val context = img.context
    // Preferences are initialised even when the model is null, but an image is requested only when
    // a model is present.
    SharePref.initializeSharePref(context)

    model?.let {
        val urlImage = SharePref.getSharePreferenceStringValue("image_path_package") + it.packageImage
        Glide.with(img)
            .load(urlImage)
            .placeholder(R.drawable.ic_placeholder_rectangle)
            .error(R.drawable.ic_placeholder_rectangle)
            .into(img)
    }
}

@BindingAdapter("topicDescription")
fun setTopicDescription(webView: WebView, model: TopicModel) {

    // getDescriptionContent takes priority, then topicDescription, and both are trimmed. An empty
    // string is loaded when neither is set.
    val description = model.getDescriptionContent?.trim() ?: (model.topicDescription?.trim() ?: "")

    // JavaScript, DOM storage, database and content access are turned on for the HTML before it
    // loads, and MyWebViewClient is installed to handle its page events.
    webView.settings.javaScriptEnabled = true
    webView.settings.allowContentAccess = true
    webView.settings.databaseEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.loadsImagesAutomatically = true
    webView.webViewClient = MyWebViewClient(webView.context)
    // Passed as HTML text in UTF-8 (not URL-encoded), so '#' and '%' in the text render as is.
    webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)
}

@BindingAdapter("decidePaymentStatus")
fun decidePaymentStatus(textView: TextView, model: MyTransactionModel) {
    val context = textView.context

    // Status 1 shows success and status 3 shows pending. Every other value is shown as failed in
    // the failure colour.
    when (model.paymentStatus) {
        1 -> {
            textView.text = context.getString(R.string.success_)
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorSuccess))
        }
        3 -> {
            textView.text = context.getString(R.string.pending_)
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorPending))
        }
        else -> {
            textView.text = context.getString(R.string.failed_)
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorFailure))
        }
    }
}

@BindingAdapter("showPaymentOptionMode")
fun showPaymentOptionMode(textView: TextView, model: MyTransactionModel) {
    val price = model.transactionPricePaid ?: 0.0
    // The payment mode is shown only when a positive amount was paid. A null amount counts as 0.0.
    textView.visibility = if (price > 0.0) View.VISIBLE else View.GONE
}

@BindingAdapter("decideTransactionPricePaid")
fun decideTransactionPricePaid(textView: TextView, model: MyTransactionModel) {
    val context = textView.context
    model.transactionPricePaid?.let {
        // The amount is rounded before the check, so 0.4 rounds to 0 and shows free, while 99.5
        // shows the rsSymbol string, a space and 100. A null amount also shows free.
        val pricePaid = it.toDouble().roundToInt()
        if (pricePaid > 0) {
            textView.text = "${context.getString(R.string.rsSymbol)} $pricePaid"
        } else {
            textView.text = context.getString(R.string.free)
        }
    } ?: run {
        textView.text = context.getString(R.string.free)
    }
}

@BindingAdapter("activeInactiveSpeedIcon")
fun setActiveInactiveSpeedIcon(img: ImageView, model: PlaybackSpeedModel?) {
    model?.let {
        // The selected speed's icon is tinted with the primary colour and the others with the hint
        // colour. A null model leaves the tint unchanged.
        img.setColorFilter(ContextCompat.getColor(img.context, if (it.isSelected) R.color.colorPrimary else R.color.colorTextHint))
    }
}

@BindingAdapter("activeInactiveSpeedText")
fun setActiveInactiveSpeedText(textView: TextView, model: PlaybackSpeedModel?) {
    model?.let {
        // Uses the same colour rule as the speed icon, so the text and icon of a row always match.
        textView.setTextColor(ContextCompat.getColor(textView.context, if (it.isSelected) R.color.colorPrimary else R.color.colorTextHint))
    }
}
