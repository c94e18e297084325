/*
 * Handles the buy button on the course detail screen. Depending on login, profile, package and
 * price, it shows a profile dialog, places a zero-price order, calls the package purchase hook,
 * places an order with the preselected payment option, or opens the payment screen. It branches on
 * the static totalPayablePrice in CourseDetailActivity, which CouponRemoveClickListener resets, so
 * the coupon state at click time decides the path.
 */
package app.course.detail.observers

import android.view.View
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.courseDetail.CourseDetailActivity
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.SharePref
import com.evriro.mycoursemodule.utils.goToPaymentActivity
import timber.log.Timber

class BuyNowClickListener(private val activity: CourseDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (CourseModule.isUserLoggedIn){
            // The profile check applies only to paid courses, and a null course throws here. The
            // profile counts as incomplete when the stored NAME is the literal text "null" or
            // empty, or when state_id is 0.
            if (!activity.course?.isFreeCourse()!!) {
                if (SharePref.getSharePreferenceStringValue("NAME") == "null" ||
                    SharePref.getSharePreferenceStringValue("NAME").isEmpty() ||
                    SharePref.getSharedPreferenceIntValue("state_id") == 0
                ) {
                    CourseModule.completeProfileDialog.show(
                        activity.supportFragmentManager,
                        "completeprofile"
                    )
                    return
                }
            }

            // For packages, a payable total of exactly 0.0 saves the transaction directly.
            // Otherwise the buyPackage hook, if one is set, receives the course id, the activity,
            // the payable price and the offer price.
            if (activity.course?.isPackage!!) {
                if (CourseDetailActivity.totalPayablePrice == 0.0) {
                    activity.apiSaveTransaction()
                } else {
                    CourseModule.buyPackage?.invoke(
                        activity.course!!.courseId!!,
                        activity,
                        CourseDetailActivity.totalPayablePrice!!,
                        activity.course!!.courseOfferPrice!!
                    )
                }
            } else {
                // For single courses, a free total places the order with an empty payment option.
                if (CourseDetailActivity.totalPayablePrice == 0.0) {
                    activity.apiCallBuyCoursePlaceOrder("")
                } else {
                    // When the stored total_payment_sdks equals 1, the order goes straight through
                    // with the activity's selectedPaymentOption instead of opening the payment
                    // screen.
                    if (SharePref.getSharedPreferenceIntValue("total_payment_sdks") == 1) {
                        activity.apiCallBuyCoursePlaceOrder(activity.selectedPaymentOption)
                    } else {
                        // If course details have not loaded, the click does nothing.
                        val course =
                            activity.viewModel.courseDetails?.value ?: return
                        Timber.e("Going to buy now activity")
                        // The coupon id is passed only when the payable price differs from the
                        // offer price. For example, offer 500.0 and payable 450.0 passes couponId,
                        // while 500.0 and 500.0 passes null.
                        activity.goToPaymentActivity(
                            course,
                            false,
                            CourseDetailActivity.totalPayablePrice,
                            activity.couponId.takeIf { course.courseOfferPrice != CourseDetailActivity.totalPayablePrice }
                        )
                    }
                }
            }
        }else{
            DialogInfo.showLoginPromptDialog(activity, activity.getString(R.string.login_prompt_message_buy_course))
        }
    }
}
