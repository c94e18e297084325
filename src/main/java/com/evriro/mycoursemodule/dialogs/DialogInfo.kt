/*
 * Builds, shows and dismisses the app's modal dialogs for a given Activity, as a singleton holding
 * shared dialog state. Message dialogs are built through MyDialog(...).getMyDialog(layout) and
 * stored in the shared `dialog` field. Each show function first calls dismissDialog, so a later
 * call replaces the earlier dialog instead of stacking on it. The progress dialog and the
 * bottom-sheet selection list each keep their own slot, so they can be opened and closed without
 * touching `dialog`. Most button handlers dismiss before running the caller's callback, so a
 * callback can safely open the next dialog.
 */
package com.evriro.mycoursemodule.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.chapter.ChapterTopicsListingActivity
import com.evriro.mycoursemodule.data.SelectionDialogModel

import timber.log.Timber

object DialogInfo {
    /**
     * Holds the most recent message dialog. dismissDialog does not clear it, so after a dismissal
     * it can still point at a closed dialog until the next show function replaces it.
     */
    var dialog: Dialog? = null
    /**
     * Kept separate from `dialog` so a progress dialog can be shown and hidden while a message
     * dialog stays on screen, and the reverse.
     */
    var dialogProgress: Dialog? = null
    /**
     * A non-null value means a sheet was created and not yet torn down; the field is cleared after
     * dismissal, or when the activity was already finishing at show time.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Reads the field into a local so the null check and the dismiss act on the same reference.
     * The field is cleared whether or not the sheet was showing, and any throwable from dismiss is
     * logged and swallowed.
     */
    fun dismissBottomSheetDialog() {
        try {
            val currentBottomSheetDialog = bottomSheetDialog
            if (currentBottomSheetDialog != null) {
                if (currentBottomSheetDialog.isShowing) {
                    currentBottomSheetDialog.dismiss()
                }
                bottomSheetDialog = null
            }
        } catch (e: Throwable) {
            Timber.e("Exc Dismiss $e")
        }
    }

    /**
     * Dismisses only when a tracked dialog is showing and the passed activity is not finishing.
     * The activity checked is the caller's, which need not be the one the dialog was built on.
     */
    fun dismissDialog(act: Activity) {
        if (dialog != null && dialog!!.isShowing && !act.isFinishing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Does nothing when no progress dialog was ever created; the field keeps its reference after
     * dismissal.
     */
    fun dismissProgressDialog() {
        dialogProgress?.dismiss()
    }

    /**
     * Shows a bottom sheet listing modelList with `model` preselected. Picking a row closes the
     * sheet and then hands that row to onClickAction. onDismissListener is attached to the sheet,
     * so it also fires for the dismissal a pick causes.
     */
    @SuppressLint("InflateParams")
    fun selectSelectionListDialog(
        activity: Activity?,
        strTitle: String = "Select quality :",
        modelList: List<SelectionDialogModel>,
        model: SelectionDialogModel? = null,
        onClickAction: (SelectionDialogModel) -> Unit,
        onDismissListener: DialogInterface.OnDismissListener
    ) {
        // The previous sheet is closed before the guard, so it goes away even when no new sheet is
        // shown.
        dismissBottomSheetDialog()
        // With fewer than two entries there is nothing to choose from. For example, a one-item
        // list returns here and leaves bottomSheetDialog null.
        if (activity == null || modelList.size < 2) {
            return
        }
        bottomSheetDialog = BottomSheetDialog(activity)
        bottomSheetDialog?.let { dialog ->
            dialog.setContentView(activity.layoutInflater.inflate(R.layout.dialog_select_video_quality, null))
            dialog.setOnDismissListener(onDismissListener)
            // This cast throws if the layout lacks the view, and it runs outside the try around
            // show below.
            val txtTitleSelectQuality: TextView = dialog.findViewById<View>(R.id.txtTitleSelectQuality) as TextView
            txtTitleSelectQuality.text = strTitle

            val adapter = SelectionListDialogAdapter(
                activity, modelList
            ) {

                // on click
                dismissBottomSheetDialog()
                // Dismissal runs before the callback. If the order were reversed, a new sheet
                // opened by the callback would be closed by this click's dismiss.
                onClickAction(it)
            }
            // set selected here
            model?.let { adapter.setSelected(it) }
            // A LinearLayoutManager built with only a context lays rows out vertically.
            dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
                .layoutManager = LinearLayoutManager(activity)
            dialog.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
            // design_bottom_sheet is the Material library's frame for the sheet content. Forcing
            // it to STATE_EXPANDED on show opens long lists at full height instead of the
            // collapsed peek height.
            dialog.setOnShowListener {
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // The activity can start finishing between creation and this point. In that case the
            // slot is cleared rather than shown, and any throwable from show is logged.
            try {
                bottomSheetDialog?.let {
                    if (!activity.isFinishing) {
                        it.show()
                    } else {
                        bottomSheetDialog = null
                    }
                }
            } catch (e: Throwable) {
                Timber.e("Exc Show $e")
            }
        }
    }


    fun showConfirmationDialog(
        activity: Activity?,
        title: String,
        message: String,
        onCancelClicked: () -> Unit,
        onOkayClicked: () -> Unit
    ) {

        // Nothing is shown for a null or finishing activity. The message is trimmed but the title
        // is not.
        if (activity != null && !activity.isFinishing) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_confirmation)
            dialog?.let {
                it.findViewById<AppCompatTextView>(R.id.successMessageHeader).text = title
                it.findViewById<AppCompatTextView>(R.id.confirmationMessage).text = message.trim()
                // Both buttons dismiss first and then run their callbacks, so neither callback
                // sees this dialog still showing.
                it.findViewById<AppCompatTextView>(R.id.okTextView).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                it.findViewById<AppCompatTextView>(R.id.cancelTextView).setOnClickListener {
                    dismissDialog(activity)
                    onCancelClicked()
                }
                dialog?.show()
            }
        }
    }

    /**
     * Reuses the payment success layout with module strings. There is no isFinishing guard here
     * beyond the one inside dismissDialog.
     */
    fun showFreeCourseAddedSuccessDialog(activity: Activity?, onOkayClicked: () -> Unit) {
        if (activity != null) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_payment_success)
            dialog?.let {
                it.findViewById<TextView>(R.id.txtTitleSuccessDialog).text =
                    activity.getString(R.string.success_)
                it.findViewById<TextView>(R.id.txtMessageSuccess).text =
                    activity.getString(R.string.course_added_success_message)
                // Back presses and outside taps do not close it; only the OK view does.
                it.setCancelable(false)
                it.findViewById<TextView>(R.id.txtOkSuccess).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog?.show()
            }
        }
    }

    /**
     * Reuses the confirmation layout with the cancel view hidden. The title view is not set here,
     * so it shows whatever the layout defines.
     */
    fun showGeneralDialogWithOkBtn(
        activity: Activity?,
        message: String,
        onOkayClicked: () -> Unit
    ) {
        if (activity != null && !activity.isFinishing) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_confirmation)
            dialog?.let {
                it.findViewById<AppCompatTextView>(R.id.cancelTextView).visibility = View.GONE
                it.findViewById<AppCompatTextView>(R.id.confirmationMessage).text = message.trim()
                it.findViewById<AppCompatTextView>(R.id.okTextView).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog?.show()
            }
        }
    }

    /**
     * The default message is read from the activity when the call is made. A null activity yields
     * "", but the guard below returns early in that case anyway.
     */
    fun showGeneralErrorDialog(
        activity: Activity?,
        message: String = activity?.getString(R.string.some_error_occurred) ?: "",
        onOkayClicked: () -> Unit
    ) {
        if (activity != null && !activity.isFinishing) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_general_error)
            dialog?.let {
                it.findViewById<TextView>(R.id.txtMessageError).text = message.trim()
                it.findViewById<TextView>(R.id.txtOkError).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog?.show()
            }
        }
    }

    fun showGeneralErrorDialogWithoutTitle(
        activity: Activity?,
        message: String = activity?.getString(R.string.some_error_occurred) ?: "",
        onOkayClicked: () -> Unit
    ) {
        if (activity != null && !activity.isFinishing) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_general_error)
            dialog?.let {
                // The title view is looked up nullably, so a layout without it simply skips the
                // hiding step.
                it.findViewById<TextView>(R.id.errorTitleTv)?.isVisible = false
            }
            dialog?.let {
                it.findViewById<TextView>(R.id.txtMessageError).text = message.trim()
                it.findViewById<TextView>(R.id.txtOkError).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog?.show()
            }
        }
    }

    /**
     * A blank message falls back to the default prompt string. For example, "  " trims to empty
     * and shows the default, while " Sign in " is shown untrimmed with its spaces.
     */
    fun showLoginPromptDialog(activity: Activity?, message: String = "") {
        if (activity != null) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_prompt_user_log_in)
            dialog?.let {
                it.findViewById<TextView>(R.id.txtMessageLogin).text =
                    if (message.trim().isEmpty()) activity.getString(R.string.login_prompt_message) else message
                it.findViewById<TextView>(R.id.txtCancelLogin).setOnClickListener {
                    dismissDialog(activity)
                }
                it.findViewById<TextView>(R.id.txtLogin).setOnClickListener {
                    dismissDialog(activity)
                    // After dismissal, the module-level login hook receives the activity. If the
                    // caller is the chapter topics screen, that screen is then finished.
                    CourseModule.onUserLoginClicked.invoke(activity)
                    if (activity is ChapterTopicsListingActivity) activity.finish()
                }
                dialog?.show()
            }
        }
    }

    fun showNetworkErrorDialog(activity: Activity?, onOkayClicked: () -> Unit) {
        if (activity != null) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_network_error_course)
            dialog?.let {
                // The OK view is looked up nullably, so no listener is attached when it is absent.
                it.findViewById<TextView>(R.id.txtOkNetworkErrorDialog)?.setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog?.show()
            }

        }
    }

    /**
     * The title depends on isFailed: payment failed when true, payment cancelled when false. The
     * whole body sits in a try whose catch discards any Exception, so a failure shows nothing and
     * runs no callback.
     */
    fun showPaymentFailedDialog(
        act: Activity,
        message: String? = act.getString(R.string.error_default),
        closeListener: () -> Unit,
        retryPaymentListener: () -> Unit,
        talkToUsListener: () -> Unit,
        orderId: String,
        isFailed: Boolean,
        courseName: String?,
        courseOfferPrice: Double?
    ) {
        try {
            dismissDialog(act)
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_payment_failed)
            if (isFailed) {
                dialog?.let {
                    it.findViewById<TextView?>(R.id.titleTv)
                        ?.text = act.getString(R.string.payment_failed)
                }
            } else {
                dialog?.let {
                    it.findViewById<TextView?>(R.id.titleTv)
                        ?.text = act.getString(R.string.payment_cancelled)
                }
            }
            // The price is cut at its decimal point. For example, 1499.0 becomes "1499.0", then
            // "1499", giving the currency symbol, a space and 1499. A null price sets the text to
            // null.
            dialog?.findViewById<TextView?>(R.id.priceTv)
                ?.text = courseOfferPrice?.let { price ->
                act.getString(R.string.rsSymbol) + " " + "$price".substringBefore(
                    "."
                )
            }
            dialog?.findViewById<TextView?>(R.id.packageName)?.text = courseName
            // The text is two fixed strings joined by a newline, followed by a space, the orderId
            // and a period, then trimmed at both ends.
            dialog?.findViewById<TextView?>(R.id.msgTv)?.text =
                (act.getString(R.string.dont_worry_your_money_is_safe) + "\n" + act.getString(R.string.payment_failed_message_suffix) + " " + orderId + ".").trim()
            // Only the close icon dismisses. The talk-to-us and retry views run their callbacks
            // without dismissing, so the dialog stays up unless those callbacks close it.
            dialog?.setCancelable(false)
            dialog?.findViewById<ImageView?>(R.id.closeBtn)?.setOnClickListener {
                dismissDialog(act)
                closeListener()
            }
            dialog?.findViewById<LinearLayout?>(R.id.talkToUsBtn)?.setOnClickListener {
                talkToUsListener()
            }
            dialog?.findViewById<MaterialButton?>(R.id.retryPaymentBtn)?.setOnClickListener {
                retryPaymentListener()
            }
            dialog?.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Suppressed because the message text below is built by concatenation rather than from a
     * formatted resource.
     */
    @SuppressLint("SetTextI18n")
    fun showPaymentFailureDialog(
        activity: Activity?,
        message: String,
        orderId: String,
        onOkayClicked: () -> Unit
    ) {
        if (activity != null) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_payment_failure)
            dialog?.let { dialog ->
                dialog.setCancelable(false)
                // For example, message "Bank declined" and orderId "A1" give "Bank declined", a
                // newline, the suffix string, then " A1.". Trimming only affects the ends.
                dialog.findViewById<TextView>(R.id.txtMessageFailure)
                    .text =
                    (message + "\n" + activity.getString(R.string.payment_failed_message_suffix) + " " + orderId + ".").trim()
                dialog.findViewById<TextView>(R.id.txtOkFailure).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog.show()
            }
        }
    }

    fun showPaymentSuccessDialog(activity: Activity?, onOkayClicked: () -> Unit) {
        if (activity != null) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_payment_success)
            dialog?.let {
                it.findViewById<TextView>(R.id.txtMessageSuccess).text =
                    activity.getString(R.string.payment_success_message_course_module)
                it.setCancelable(false)
                it.findViewById<TextView>(R.id.txtOkSuccess).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog?.show()
            }
        }
    }

    /**
     * Replaces any earlier progress dialog. It is non-cancelable, so it stays until
     * dismissProgressDialog is called.
     */
    fun showProgressDialog(activity: Activity?) {
        if (activity != null) {
            dismissProgressDialog()
            dialogProgress =
                MyDialog(activity).getMyDialog(R.layout.dialog_progress_please_wait)
            dialogProgress?.let {
                it.setCancelable(false)
                it.show()
            }
        }
    }

    /**
     * Cancel only dismisses, while buy now dismisses and then runs the callback.
     */
    fun showPurchaseCoursePromptDialog(activity: Activity?, onBuyNowClicked: () -> Unit) {
        if (activity != null) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_prompt_buy_course)
            dialog?.let {
                it.findViewById<TextView>(R.id.txtCancel).setOnClickListener {
                    dismissDialog(activity)
                }
                it.findViewById<TextView>(R.id.txtBuyNow).setOnClickListener {
                    dismissDialog(activity)
                    onBuyNowClicked()
                }
                dialog?.show()
            }
        }
    }

    fun showSuccessWithOkBtn(
        activity: Activity?,
        msg: String,
        onOkayClicked: () -> Unit,
        title: String = ""
    ) {
        if (activity != null) {
            dismissDialog(activity)
            dialog = MyDialog(activity).getMyDialog(R.layout.dialog_payment_success)
            dialog?.let {
                // Only an exactly empty title keeps the layout's default title. A title of " "
                // would replace it with a space.
                if (title != "") {
                    it.findViewById<TextView>(R.id.txtTitleSuccessDialog).text = title
                }
                it.findViewById<TextView>(R.id.txtMessageSuccess).text = msg
                it.setCancelable(false)
                it.findViewById<TextView>(R.id.txtOkSuccess).setOnClickListener {
                    dismissDialog(activity)
                    onOkayClicked()
                }
                dialog?.show()
            }
        }
    }
}
