package com.evriro.mycoursemodule.course.courseDetail

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.evriro.mycoursemodule.R

/**
 * Click listener that opens the promo code dialog and applies the entered code
 * to the current course or package.
 *
 * @param activity The `CourseDetailActivity` instance.
 */
class PromoCodeClickListener(val activity: CourseDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showEnterPromoCodeDialog(activity) { promoCode: CharSequence, dialog: Dialog ->
            activity.dialog = dialog
            // While the request runs, the progress bar replaces the buttons, so the code cannot be
            // submitted twice.
            dialog.findViewById<ProgressBar>(R.id.progressIndicator).visibility = View.VISIBLE
            dialog.findViewById<LinearLayout>(R.id.linButtons).visibility = View.GONE
            // Throws if no course is loaded.
            activity.course!!.let {
                // Packages use a separate coupon call, keyed by course id and main category id.
                if (it.isPackage) {
                    activity.paymentViewModel.applyPackageCoupon(
                        it.courseId, promoCode.toString(), it.mainCategoryId.toString()
                    )
                } else {
                    activity.paymentViewModel.apiCallApplyPromoCode(
                        activity.course, promoCode.toString()
                    )
                }
            }
        }
    }
}
