/*
 * Data-binding adapters that fill views from course, package, quiz, label and menu models when a
 * layout uses the matching attribute. Each adapter reads the bound model and sets text,
 * visibility, background, padding, size or a Glide image on the view. Several also read the stored
 * "selected_language" preference or image base paths from SharePref. The three visibility adapters
 * hide their section for guest users through MyConfigManager. Price adapters come in pairs: one
 * shows the sale price or a free badge, and the other shows the actual price only for a paid sale.
 */
package com.garnetia.dashboard.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.data.CourseModel
import com.garnetia.data.PackageModel
import com.garnetia.models.LabelModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.models.QuizModel
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.SharePref

/**
 * Only ever hides the group, and only for guest users. For other users the visibility stays as the
 * layout or an earlier call left it.
 */
@BindingAdapter("decideVisibilityContinuePreparation")
fun decideVisibilityContinuePreparation(
    viewGroup: ViewGroup, arrayCourseModel: List<PackageModel>?
) {
    if (MyConfigManager.isGuestUser()) {
        viewGroup.visibility = View.GONE
    }
}

/**
 * Uses the same guest-only hiding as the adapter above, and nothing here makes the group visible
 * again.
 */
@BindingAdapter("decideVisibilityEnrolledCourses")
fun decideVisibilityEnrolledCourses(viewGroup: ViewGroup, arrayCourseModel: List<CourseModel>?) {

    if (MyConfigManager.isGuestUser()) {
        viewGroup.visibility = View.GONE
    }
}

@BindingAdapter("decideVisibilityLatestQuizzes")
fun decideVisibilityLatestQuizzes(viewGroup: ViewGroup, arrayQuizModel: List<QuizModel>?) {
    if (MyConfigManager.isGuestUser()) {
        viewGroup.visibility = View.GONE
    }
}

/**
 * The image URL is the stored category base path followed by the model's image name. The rectangle
 * placeholder shows while the image loads and again if the load fails.
 */
@BindingAdapter("setCatImage")
fun setCatimage(imageView: ImageView, model: OverFlowMenuModel) {
    Glide.with(imageView.context)
        .load(SharePref.getSharePreferenceStringValue("image_path_category") + model.image)
        .placeholder(R.drawable.ic_placeholder_rectangle)
        .error(R.drawable.ic_placeholder_rectangle)
        .into(imageView)
}

@BindingAdapter(value = ["courseImageUrl"])
fun setCourseImageUrl(img: ImageView, model: CourseModel?) {
    // A null model skips the load, leaving whatever image the view already holds.
    if (model != null) {
        Glide.with(img).load(
            SharePref.getSharePreferenceStringValue("image_path_video_course") + model.courseImage
        ).placeholder(R.drawable.ic_placeholder_rectangle)
            .error(R.drawable.ic_placeholder_rectangle).into(img)
    }
}

@BindingAdapter("coursePrice")
fun setCoursePrice(textView: TextView, model: CourseModel) {
    val context = textView.context
    // courseSalePrice must be non-null and parseable as a float, or !! or toFloat() throws.
    val stringSecondVal = model.courseSalePrice!!
    if (stringSecondVal.toFloat() > 0) {
        // Keeps only the text before the first dot, so "499.00" becomes "499", shown after the rs
        // string.
        val courseSalePrice = stringSecondVal.substringBefore(".")
        textView.text = context.getString(R.string.rs) + courseSalePrice
        // Each branch sets text, background, color, padding and size. This way, switching a view
        // between paid and free styling leaves nothing of the other style behind.
        textView.setBackgroundResource(0)
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color))
        textView.setPadding(0, 0, 0, 0)
        // getDimension already returns pixels, so applying the size in px avoids scaling it a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dim_14))
    } else {
        // A sale price of zero or below, e.g. "0.00", takes this branch: localized free text on
        // the green badge background with whole-pixel padding.
        val paddingVer = context.resources.getDimensionPixelOffset(R.dimen.dim_3)
        val paddingHor = context.resources.getDimensionPixelOffset(R.dimen.dim_8)
        textView.text = MyApplication.getStringByLocale(context, R.string.free)
        textView.setBackgroundResource(R.drawable.free_bg_green)
        textView.setTextColor(Color.WHITE)
        textView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dim_11))
    }
}

@BindingAdapter("coursePriceMain")
fun setCoursePriceMain(textView: TextView, model: CourseModel) {
    val context = textView.context
    val pkgSalePrice = model.courseSalePrice!!
    // A free course (sale price "0") hides the view, so the actual price is shown only for paid
    // courses.
    if (pkgSalePrice.toFloat() <= 0) {
        textView.visibility = View.GONE
    } else {
        // coursePrice is read only on the paid path, so a null actual price throws only for
        // courses with a positive sale price.
        val courseActualPrice = model.coursePrice!!
        if (courseActualPrice.toFloat() > 0) {
            val pkgActualPrice = courseActualPrice.substringBefore(".")
            textView.text = context.getString(R.string.rs) + pkgActualPrice
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }
}

@BindingAdapter("setLabelText")
fun setLabelText(textView: TextView, model: LabelModel) {
    val context = textView.context
    textView.text =
        if (SharePref.getSharePreferenceStringValue("selected_language") == "en" || model.hindiName == "null" || model.hindiName == "") {
            model.name
        } else {
            model.hindiName
        }
}


@BindingAdapter("packageChapterCount")
@SuppressLint("SetTextI18n")
fun setPackageChapterCount(textView: TextView, model: PackageModel?) {
    val context = textView.context
    if (model != null) {
        // A null count leaves the text untouched.
        if (model.packageChapterCount != null) {
            val chapterCount = model.packageChapterCount!!.toInt()

            // Appends "s" only for English and counts above one. A count of 3 gives the chapter
            // string plus "s", while a count of 1, or any other language, leaves it bare.
            textView.text = chapterCount.toString() + " " + context.getString(R.string.chapter) +
                    (if (chapterCount > 1 && SharePref.getSharePreferenceStringValue("selected_language") == "en") "s" else "")
        }
    }
}

@BindingAdapter("packageCourseCount")
@SuppressLint("SetTextI18n")
fun setPackageCourseCount(textView: TextView, model: PackageModel?) {
    val context = textView.context
    if (model != null) {
        if (model.packageCourseCount != null) {
            val courseCount = model.packageCourseCount!!.toInt()


            // Follows the same pluralising rule as the chapter count, applied to the course
            // string.
            textView.text = courseCount.toString() + " " + context.getString(R.string.course) + (if (courseCount > 1 && SharePref.getSharePreferenceStringValue("selected_language") == "en") "s" else "")
        }
    }
}

@BindingAdapter(value = ["packageFreeTestCount"])
@SuppressLint("SetTextI18n")
fun setPackageFreeTestCount(textView: TextView, model: PackageModel?) {
    val context = textView.context
    if (model != null) {
        if (model.packageFreeTestCount != null) {
            val currentFreeTest = model.packageFreeTestCount!!.toInt()
            val context1 = textView.context
            // A count of zero or below hides the view. A positive count gets a leading "| "
            // separator, e.g. 2 gives "| 2 " plus the free_test string, plus "s" in English.
            if (currentFreeTest > 0) {
                textView.visibility = View.VISIBLE
                textView.text =
                    "| " + currentFreeTest.toString() + " " + context1.getString(R.string.free_test) + (if (currentFreeTest > 1 && SharePref.getSharePreferenceStringValue("selected_language") == "en") "s" else "")
            } else {
                textView.visibility = View.GONE
            }
        }
    }
}

@BindingAdapter(value = ["packageImageUrl"])
fun setPackageImageUrl(img: ImageView, model: PackageModel?) {
    if (model != null) {
        Glide.with(img).load(
            SharePref.getSharePreferenceStringValue("image_path_package") + model.packageImage
        ).placeholder(R.drawable.ic_placeholder_rectangle)
            .error(R.drawable.ic_placeholder_rectangle).into(img)
    }
}

@BindingAdapter(value = ["packageMockTestCount"])
@SuppressLint("SetTextI18n")
fun setPackageMockTestCount(textView: TextView, model: PackageModel?) {
    val context = textView.context
    if (model != null) {
        // Reads packageTotalPaperCount, the same field as setPackageTotalTestCount, but labels it
        // with the mock_test string.
        if (model.packageTotalPaperCount != null) {
            val packageTotalPaperCount = model.packageTotalPaperCount!!.toInt()


            textView.text =
                packageTotalPaperCount.toString() + " " + context.getString(R.string.mock_test) + (if (packageTotalPaperCount > 1 && SharePref.getSharePreferenceStringValue(
                    "selected_language"
                ) == "en"
                ) "s" else "")
        }
    }
}

@BindingAdapter("packagePrice")
fun setPackagePrice(textView: TextView, model: PackageModel) {
    val context = textView.context
    // packageSalePrice must be non-null and parseable as a float, or this line throws.
    val pkgSalePrice = model.packageSalePrice!!
    if (pkgSalePrice.toFloat() > 0) {
        val pkgActualPrice = pkgSalePrice.substringBefore(".")
        textView.text = context.getString(R.string.rs) + pkgActualPrice
        textView.setBackgroundResource(0)
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color))
        textView.setPadding(0, 0, 0, 0)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dim_14))
    } else {
        val paddingVer = context.resources.getDimensionPixelOffset(R.dimen.dim_3)
        val paddingHor = context.resources.getDimensionPixelOffset(R.dimen.dim_8)
        textView.text = MyApplication.getStringByLocale(context, R.string.free)
        textView.setBackgroundResource(R.drawable.free_bg_green)
        textView.setTextColor(Color.WHITE)
        textView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.dim_11))
    }
    // Runs after either price branch, so a purchased package is hidden whatever its price.
    textView.visibility = if (model.isPurchased) View.GONE else View.VISIBLE
}

@BindingAdapter("packagePriceMain")
fun setPackagePriceMain(textView: TextView, model: PackageModel) {
    val context = textView.context
    val pkgSalePrice = model.packageSalePrice!!
    // The view is shown only for an unpurchased package with a positive sale price. The early exit
    // means packageActualPrice is never read for free or purchased packages.
    if (pkgSalePrice.toFloat() <= 0 || model.isPurchased) {

        textView.visibility = View.GONE
    } else {
        val pkgActualPrice = model.packageActualPrice!!
        if (pkgActualPrice.toFloat() > 0) {
            val currentPackageActualPrice = pkgActualPrice.substringBefore(".")
            textView.text = context.getString(R.string.rs) + currentPackageActualPrice
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }
}

@BindingAdapter(value = ["packageTotalTestCount"])
@SuppressLint("SetTextI18n")
fun setPackageTotalTestCount(textView: TextView, model: PackageModel?) {
    val context = textView.context
    if (model != null) {
        if (model.packageTotalPaperCount != null) {
            val packageTotalPaperCount = model.packageTotalPaperCount!!.toInt()

            // Pluralised with the same English-only rule as the other count adapters.
            textView.text =
                packageTotalPaperCount.toString() + " " + context.getString(R.string.total_paper) + (if (packageTotalPaperCount > 1 && SharePref.getSharePreferenceStringValue(
                    "selected_language"
                ) == "en"
                ) "s" else "")
        }
    }
}

@BindingAdapter(value = ["quizMinutes"])
@SuppressLint("SetTextI18n")
fun setQuizMinutes(textView: TextView, model: QuizModel?) {
    val context = textView.context
    if (model != null) {
        // The text is the string form of whatever MyApplication.convertTimeIntoDuration returns
        // for quizTime.
        textView.text =
            MyApplication.convertTimeIntoDuration(model.quizTime).toString()
                .plus("")

    }
}

@BindingAdapter(value = ["quizQuestionCount"])
@SuppressLint("SetTextI18n")
fun setQuizQuestionCount(textView: TextView, model: QuizModel?) {
    val context = textView.context
    if (model != null) {
        textView.text =
            (model.questionCount.toString() + " " + context.getString(R.string.ques) + " /  " + MyApplication.convertTimeIntoDuration(
                model.quizTime
            ))

    }
}

@BindingAdapter("setSelection")
fun setSelection(constraintLayout: ConstraintLayout, model: OverFlowMenuModel) {
    val context = constraintLayout.context
    // Resource 0 clears the background, so a deselected item drops the highlight it had while
    // selected.
    if (model.selected) {
        constraintLayout.setBackgroundResource(R.drawable.blue_category_selection_bg)
    } else {
        constraintLayout.setBackgroundResource(0)
    }
}

@BindingAdapter("quizStartText")
@SuppressLint("SetTextI18n")
fun setStartText(textView: TextView, model: QuizModel?) {
    val context = textView.context
    if (model != null) {
        // Only these three state strings change the button. Any other value leaves its text and
        // background as they were.
        when (model.quizState) {
            "quiz_state_not_start" -> {
                textView.text = context.getString(R.string.start_quiz)
                textView.setBackgroundResource(R.drawable.login_background)
            }

            "quiz_state_paused" -> {
                textView.text = context.getString(R.string.resume)
                textView.setBackgroundResource(R.drawable.resume_btn_bg)
            }

            "quiz_state_finished" -> {
                textView.text = context.getString(R.string.view_result)
                textView.setBackgroundResource(R.drawable.view_result_btn_bg)
            }
        }

    }
}
