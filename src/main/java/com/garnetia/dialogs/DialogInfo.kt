/*
 * Builds and shows the app's modal dialogs (confirmations, success and error notices, coupon
 * entry, report and section pickers, a location list, payment-failure and update prompts) through
 * one singleton that holds a single shared dialog reference. Every show method first calls
 * dismissDialog to close whatever is on screen, then inflates a new dialog from its layout, stores
 * it in the shared field, fills its text views, wires its buttons and shows it. The singleton
 * click listeners and the show runnable act on that field, not on a captured dialog, so they
 * dismiss or show whichever dialog was created most recently. Exceptions while building are caught
 * and dropped (the internet dialog alone logs them), so a failure leaves no new dialog on screen.
 */
package com.garnetia.dialogs

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.LocationAdapter
import com.garnetia.adapters.QuestionReportAdapter
import com.garnetia.adapters.SectionSelectionAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.LocationModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.SectionModel
import com.garnetia.utils.SharePref
import com.google.android.material.button.MaterialButton

object DialogInfo {

    // The dialog most recently created by this helper.
    var dialog: Dialog? = null

    /**
     * Dismisses the shared dialog only when it exists and is currently showing. The reference is
     * not cleared afterwards, so later calls still see the old object. Any exception thrown by
     * dismiss is caught and dropped.
     */
    fun dismissDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Clears every section's flag so that, once the tapped item is set, at most one section reads
     * as selected.
     */
    private fun resetSelection(arrayList: ArrayList<SectionModel>) {
        for (item in arrayList) {
            item.isSelected = false
        }
    }

    /**
     * Same reset as resetSelection, for the report reasons. It writes into the caller's model
     * objects, so the flags persist after the dialog closes.
     */
    private fun unselectAll(questionReportTypeArray: ArrayList<QuestionReportModel>) {
        for (item in questionReportTypeArray) {
            item.isSelected = false
        }
    }

    /**
     * The OK button only forwards the clicked view to onClickItem and does not dismiss, so the
     * caller must close the dialog. Cancel closes it through the shared listener.
     * setCancelable(false) means back and outside taps do nothing.
     */
    fun showConfirmationDialog(
        act: Activity,
        confirmationtext: String,
        okString: String,
        cancelString: String,
        onClickItem: (it: View) -> Unit
    ) {

        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_confirmation)
            dialog?.findViewById<AppCompatTextView>(ViewIds.confirmationMessage)
                ?.text = confirmationtext
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.text = okString
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.text = cancelString
            dialog?.setCancelable(false)
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.setOnClickListener(ConfirmationCancelClickListener.instance)
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.setOnClickListener {
                    onClickItem(it)
                }
            // When the activity is finishing, showing is skipped, but the new dialog still
            // replaces the shared reference.
            if (!act.isFinishing) {
                dialog?.show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A single stateless instance is reused for every confirmation dialog. Because it goes through
     * dismissDialog, it closes the dialog that is current at click time, not necessarily the one
     * it was attached to.
     */
    private class ConfirmationCancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismissDialog()
        }

        companion object {
            val instance: ConfirmationCancelClickListener = ConfirmationCancelClickListener()
        }
    }

    /**
     * A null headerTitle (the default) sets the header text to null, which a TextView renders as
     * empty.
     */
    fun showSuccessDialog(
        act: Activity,
        message: String?,
        headerTitle: String? = null,
        successListener: View.OnClickListener? = null
    ) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_success)
            dialog?.findViewById<AppCompatTextView>(ViewIds.successMessage)?.text =
                message
            dialog?.findViewById<AppCompatTextView>(ViewIds.successMessageHeader)?.text =
                headerTitle
            dialog?.setCancelable(false)
            // A caller-supplied listener replaces the default one entirely, so that listener must
            // dismiss the dialog itself if it wants it closed.
            if (successListener == null) {
                dialog?.findViewById<AppCompatTextView>(ViewIds.successButton)
                    ?.setOnClickListener(SuccessButtonClickListener.instance)
            } else {
                dialog?.findViewById<AppCompatTextView>(ViewIds.successButton)
                    ?.setOnClickListener(successListener)
            }
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Calls dismiss on the shared field directly, without the isShowing check that dismissDialog
     * makes.
     */
    private class SuccessButtonClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog?.dismiss()
        }

        companion object {
            val instance: SuccessButtonClickListener = SuccessButtonClickListener()
        }
    }

    /**
     * Unlike most of these dialogs, this one is cancelable, so back or an outside tap closes it
     * without calling clickItem.
     */
    fun showCouponCodeDialog(act: Activity, clickItem: (couponCode: String) -> Unit) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_coupon_code)
            dialog?.setCancelable(true)
            dialog?.findViewById<AppCompatTextView>(ViewIds.txtCouponApplyButton)
                ?.setOnClickListener {
                    // Surrounding whitespace is trimmed before the emptiness check. For example, "
                    // SAVE10 " becomes "SAVE10" and is accepted, while "   " becomes "" and shows
                    // the blank-code toast.
                    val couponStr = dialog?.findViewById<AppCompatEditText>(ViewIds.etCouponCode)
                        ?.text.toString().trim()
                    if (couponStr.isNotEmpty()) {
                        // Reads the field again instead of reusing couponStr. The result is the
                        // same trimmed text.
                        clickItem(
                            dialog?.findViewById<AppCompatEditText>(ViewIds.etCouponCode)
                                ?.text.toString().trim()
                        )
                        // The callback runs before this dismiss. If clickItem opens another dialog
                        // through this helper, that new dialog becomes the shared one and is the
                        // one closed here.
                        dismissDialog()
                    } else {
                        Toast.makeText(
                            act,
                            act.getString(R.string.error_coupon_code_blank),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
            dialog?.show()
        } catch (e: Exception) {
        }

    }

    /**
     * The default message and button text are resolved from act's resources when the arguments are
     * omitted. Passing null explicitly instead shows empty text.
     */
    fun showErrorDialog(
        act: Activity,
        message: String? = act.getString(R.string.error_default),
        headerTitle: String? = null,
        errorListener: View.OnClickListener? = null,
        buttonText: String? = act.getString(R.string.ok)
    ) {

        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_error)
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorMessage)?.text = message
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorMessageHeader)?.text =
                headerTitle
            // The button label is set separately from its listener, so a custom errorListener can
            // be paired with any label.
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)?.text = buttonText
            dialog?.setCancelable(false)
            if (errorListener == null) {
                dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)
                    ?.setOnClickListener(ErrorButtonClickListener.instance)
            } else {
                dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)
                    ?.setOnClickListener(errorListener)
            }
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the same error layout and the same steps as showErrorDialog. Only the default button
     * listener class differs, and that listener also just dismisses.
     */
    fun showErrorDialogForTalkToUs(
        act: Activity,
        message: String? = act.getString(R.string.error_default),
        headerTitle: String? = null,
        errorListener: View.OnClickListener? = null,
        buttonText: String? = act.getString(R.string.ok)
    ) {

        try {
            // The previous dialog is dismissed first, so only this one is on screen and held in
            // the shared field.
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_error)
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorMessage)?.text = message
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorMessageHeader)?.text =
                headerTitle
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)?.text = buttonText
            dialog?.setCancelable(false)
            if (errorListener == null) {
                dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)
                    ?.setOnClickListener(TalkToUsErrorButtonClickListener.instance)
            } else {
                dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)
                    ?.setOnClickListener(errorListener)
            }
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Mirrors showErrorDialog step for step, with its own default listener class.
     */
    fun showErrorDialogTimeOut(
        act: Activity,
        message: String? = act.getString(R.string.error_default),
        headerTitle: String? = null,
        errorListener: View.OnClickListener? = null,
        buttonText: String? = act.getString(R.string.ok)
    ) {

        try {
            // Like the talk-to-us variant, this dismisses the previous dialog first and then
            // replaces the shared reference.
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_error)
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorMessage)?.text = message
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorMessageHeader)?.text =
                headerTitle
            dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)?.text = buttonText
            dialog?.setCancelable(false)
            if (errorListener == null) {
                dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)
                    ?.setOnClickListener(TimeOutErrorButtonClickListener.instance)
            } else {
                dialog?.findViewById<AppCompatTextView>(ViewIds.errorButton)
                    ?.setOnClickListener(errorListener)
            }
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * No text is filled in here; the message and retry label come from the layout itself.
     */
    fun showInternetErrorDialog(act: Activity, errorListener: View.OnClickListener? = null) {

        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_internet_error)
            dialog?.setCancelable(false)
            // A caller-supplied retry listener replaces the default dismiss, so it must close the
            // dialog itself.
            if (errorListener == null) {
                dialog?.findViewById<AppCompatTextView>(ViewIds.retryButton)
                    ?.setOnClickListener(InternetRetryClickListener.instance)
            } else {
                dialog?.findViewById<AppCompatTextView>(ViewIds.retryButton)
                    ?.setOnClickListener(errorListener)
            }
            dialog?.show()
        } catch (e: Exception) {
            // The only builder in this helper that records the caught exception instead of
            // discarding it silently.
            Log.d("DIALOGERROR", "Exception Dialog ${e.localizedMessage}")
        }
    }

    /**
     * This and the next three listeners each call dismiss on the current shared dialog. Each lives
     * as a separate singleton per dialog kind.
     */
    private class ErrorButtonClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog?.dismiss()
        }

        companion object {
            val instance: ErrorButtonClickListener = ErrorButtonClickListener()
        }
    }

    private class TalkToUsErrorButtonClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog?.dismiss()
        }

        companion object {
            val instance: TalkToUsErrorButtonClickListener = TalkToUsErrorButtonClickListener()
        }
    }

    private class TimeOutErrorButtonClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog?.dismiss()
        }

        companion object {
            val instance: TimeOutErrorButtonClickListener = TimeOutErrorButtonClickListener()
        }
    }

    private class InternetRetryClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog?.dismiss()
        }

        companion object {
            val instance: InternetRetryClickListener = InternetRetryClickListener()
        }
    }

    /**
     * Collects a report reason id and a typed message. id 0 stands for nothing chosen, so a reason
     * whose own id is 0 can never be submitted.
     */
    fun openReportDialog(
        act: Activity,
        questionReportTypeArray: ArrayList<QuestionReportModel>,
        onClickItem: (id: Int, reason: String) -> Unit
    ) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_report_layout)
            dialog?.setCancelable(false)
            // id and reason are captured by both the adapter callback and the submit listener, so
            // they share one value for the life of this dialog.
            var id = 0
            var reason = ""
            // A tap first clears every item and then toggles the tapped one. Since it was just
            // cleared, the toggle always sets it true. Tapping item 2 (id 7) twice leaves item 2
            // selected and id at 7 both times.
            val adapterReport = QuestionReportAdapter(
                act, questionReportTypeArray, onClick = { position ->
                    unselectAll(questionReportTypeArray)
                    questionReportTypeArray[position].isSelected =
                        !questionReportTypeArray[position].isSelected
                    dialog?.findViewById<RecyclerView>(ViewIds.reportRecyclerView)?.adapter?.notifyDataSetChanged()
                    id = questionReportTypeArray[position].id
                })
            dialog?.findViewById<RecyclerView>(ViewIds.reportRecyclerView)
                ?.setLayoutManager(LinearLayoutManager(act))
            dialog?.findViewById<RecyclerView>(ViewIds.reportRecyclerView)
                ?.adapter = adapterReport
            dialog?.findViewById<AppCompatTextView>(ViewIds.submittextView)
                ?.setOnClickListener {
                    reason =
                        dialog?.findViewById<AppCompatEditText>(ViewIds.othersEditText)?.text.toString()
                            .trim()
                    // Selection is validated before the text. With nothing chosen, the "select"
                    // toast appears even if a message was typed.
                    if (id == 0) {
                        Toast.makeText(
                            act, "Please select atleast one option", Toast.LENGTH_SHORT
                        ).show()
                    } else if (reason.isEmpty()) {
                        Toast.makeText(
                            act, "Please type some message", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Dismisses before calling back, the reverse of the coupon dialog, so a
                        // dialog opened by onClickItem stays on screen.
                        dismissDialog()
                        onClickItem(id, reason)
                    }
                }
            // Cancel only closes the dialog. Selection flags already set on the caller's list are
            // left as they are.
            dialog?.findViewById<AppCompatTextView>(ViewIds.reportCancelTextView)
                ?.setOnClickListener(ReportCancelClickListener.instance)
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    private class ReportCancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismissDialog()
        }

        companion object {
            val instance: ReportCancelClickListener = ReportCancelClickListener()
        }
    }

    /**
     * Returns the shared field after the build attempt, which lets the caller dismiss it or check
     * it later, because the OK button does not close it.
     */
    fun showSubmitConfirmationDialog(
        act: Activity,
        confirmationtext: String,
        okString: String,
        cancelString: String,
        timeLeft: String,
        answered: Int?,
        unAnswered: Int?,
        marked: Int?,
        onClickItem: (it: View) -> Unit
    ): Dialog? {

        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_submit_confirmation)
            dialog?.findViewById<AppCompatTextView>(ViewIds.confirmationMessage)
                ?.text = confirmationtext
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.text = okString
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.text = cancelString
            dialog?.setCancelable(false)
            // timeLeft is already a String, so it is shown as given.
            dialog?.findViewById<AppCompatTextView>(ViewIds.txtTimeLeft)?.text =
                timeLeft.toString()
            // Int?.toString() on null yields the text "null", so a missing count appears literally
            // as "null".
            dialog?.findViewById<AppCompatTextView>(ViewIds.txtAnswered)?.text =
                answered.toString()
            dialog?.findViewById<AppCompatTextView>(ViewIds.txtUnAnswered)?.text =
                unAnswered.toString()
            dialog?.findViewById<AppCompatTextView>(ViewIds.txtMarked)?.text =
                marked.toString()
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.setOnClickListener(SubmitCancelClickListener.instance)
            // OK only forwards the view; closing is left to the caller, for example through the
            // returned dialog.
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.setOnClickListener {
                    onClickItem(it)
                }
            dialog?.show()
        } catch (e: Exception) {
        }
        return dialog
    }

    private class SubmitCancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

            dismissDialog()
        }

        companion object {
            val instance: SubmitCancelClickListener = SubmitCancelClickListener()
        }
    }

    /**
     * Reuses the confirmation view ids but blanks the cancel label. That view keeps a dismiss
     * listener, so tapping its empty area still closes the dialog.
     */
    fun showMessageDialog(
        act: Activity, confirmationtext: String
    ) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_message)
            dialog?.findViewById<AppCompatTextView>(ViewIds.confirmationMessage)
                ?.text = confirmationtext
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.text = act.getString(R.string.ok)
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.text = ""
            dialog?.setCancelable(false)
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.setOnClickListener(MessageCancelClickListener.instance)
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.setOnClickListener(MessageOkClickListener.instance)
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * This and MessageOkClickListener both just close the current dialog, so either button ends
     * the message.
     */
    private class MessageCancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismissDialog()
        }

        companion object {
            val instance: MessageCancelClickListener = MessageCancelClickListener()
        }
    }

    private class MessageOkClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismissDialog()
        }

        companion object {
            val instance: MessageOkClickListener = MessageOkClickListener()
        }
    }

    /**
     * Unlike showConfirmationDialog, OK here dismisses first and then calls onClickItem.
     */
    fun showPauseConfirmationDialog(
        act: Activity,
        confirmationtext: String,
        okString: String,
        cancelString: String,
        onClickItem: (it: View) -> Unit
    ) {

        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_pause_confirmation)
            dialog?.findViewById<AppCompatTextView>(ViewIds.confirmationMessage)
                ?.text = confirmationtext
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.text = okString
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.text = cancelString
            dialog?.setCancelable(false)
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.setOnClickListener(PauseCancelClickListener.instance)
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.setOnClickListener {
                    dismissDialog()
                    onClickItem(it)
                }
            if (!act.isFinishing) {
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it. The runnable shows whatever the shared field holds when it
                // runs, which may be a newer dialog if one replaced it in between.
                act.runOnUiThread(ShowDialogRunnable.instance)
            }
        } catch (e: Exception) {
        }
    }

    private class PauseCancelClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismissDialog()
        }

        companion object {
            val instance: PauseCancelClickListener = PauseCancelClickListener()
        }
    }

    /**
     * Holds no reference of its own; it reads the shared dialog field at run time.
     */
    private class ShowDialogRunnable : Runnable {
        override fun run() {
            dialog?.show()
        }

        companion object {
            val instance = ShowDialogRunnable()
        }
    }

    /**
     * Submit passes the chosen section id and closes the dialog. Back or an outside tap closes it
     * without a callback, since the dialog is cancelable.
     */
    fun openSectionSelectionDialog(
        act: Activity,
        arrayList: ArrayList<SectionModel>,
        onCLickListner: (id: Int) -> Unit
    ) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_section_selection)
            dialog?.setCancelable(true)
            // Defaults to the first section, so submitting without a tap returns
            // arrayList[0].sectionId. An empty list throws here, the exception is caught, and no
            // dialog is shown after the previous one was already dismissed.
            var id = arrayList[0].sectionId
            // Clears all flags, records the id, then toggles the tapped item. Because it was just
            // cleared, the toggle always selects it, and repeat taps keep it selected.
            val adapterReport = SectionSelectionAdapter(act, arrayList, onClickItem = { position ->
                resetSelection(arrayList)
                id = arrayList[position].sectionId
                arrayList[position].isSelected = !arrayList[position].isSelected
                dialog?.findViewById<RecyclerView>(ViewIds.sectionSelectionRecyclerview)?.adapter?.notifyDataSetChanged()
            })
            dialog?.findViewById<RecyclerView>(ViewIds.sectionSelectionRecyclerview)
                ?.setLayoutManager(LinearLayoutManager(act))
            dialog?.findViewById<RecyclerView>(ViewIds.sectionSelectionRecyclerview)
                ?.adapter = adapterReport
            dialog?.findViewById<AppCompatTextView>(ViewIds.txtSubmitSectionSelection)
                ?.setOnClickListener {
                    dismissDialog()
                    onCLickListner(id)
                }
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * The adapter forwards the tapped location's id straight to onClickItem.
     */
    fun displayLocationDialog(
        act: Activity, title: String,
        arrayList: ArrayList<LocationModel>,
        onClickItem: (id: Int) -> Unit
    ) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_list)
            dialog?.findViewById<AppCompatTextView>(ViewIds.dialogHeaderTItle)?.text =
                title
            // The layout manager is set before the adapter is attached.
            dialog?.findViewById<RecyclerView>(ViewIds.locationRecyclerView)
                ?.setLayoutManager(LinearLayoutManager(act))
            val adapter = LocationAdapter(act, arrayList) {
                onClickItem(it)
            }
            dialog?.findViewById<RecyclerView>(ViewIds.locationRecyclerView)
                ?.setAdapter(adapter)
            // Selecting a location does not dismiss the dialog; that is left to onClickItem.
            dialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * isFailed picks the "payment failed" title; false shows the "cancelled" title instead. The
     * price, package name and order id are shown the same way in both cases.
     */
    fun showPaymentFailedDialog(
        act: Activity,
        message: String? = act.getString(R.string.error_default),
        closeListener: () -> Unit,
        retryPaymentListener: () -> Unit,
        talkToUsListener: () -> Unit,
        orderId: String,
        isFailed: Boolean,
        packagename: String,
        price: Double
    ) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_payment_failed)
            if (isFailed) {
                dialog?.findViewById<TextView>(ViewIds.titleTv)?.text =
                    act.getString(R.string.payment_failed)
            } else {
                dialog?.findViewById<TextView>(ViewIds.titleTv)?.text =
                    act.getString(R.string.cancelled)
            }
            dialog?.findViewById<TextView>(ViewIds.packageName)?.text = packagename
            // Keeps only the part before the decimal point, so 499.0 and 499.99 both display as
            // "499" after the currency symbol.
            dialog?.findViewById<TextView>(ViewIds.priceTv)?.text =
                act.getString(R.string.rsSymbol) + " " + price.toString().substringBefore(".")
            // The order id is appended to the suffix line and followed by a period. trim removes
            // only the outer whitespace, so the inner newline stays.
            dialog?.findViewById<TextView>(ViewIds.msgTv)?.text =
                (act.getString(R.string.dont_worry_your_money_is_safe) +
                        "\n" + act.getString(R.string.payment_failed_message_suffix) +
                        " " + orderId + ".").trim()
            dialog?.setCancelable(false)
            // Close is the only button here that dismisses. Because the dialog is not cancelable,
            // it is also the only way out besides the callers' own actions.
            dialog?.findViewById<ImageView>(ViewIds.closeBtn)?.setOnClickListener {
                dismissDialog()
                closeListener()
            }
            // Talk-to-us and retry leave the dialog open; their listeners decide whether to close
            // it.
            dialog?.findViewById<LinearLayout>(ViewIds.talkToUsBtn)?.setOnClickListener {
                talkToUsListener()
            }
            dialog?.findViewById<MaterialButton>(ViewIds.retryPaymentBtn)?.setOnClickListener {
                retryPaymentListener()
            }

            dialog?.show()

        } catch (e: Exception) {
        }
    }

    /**
     * OK sends the user to the store through MyApplication.goToPlayStore and leaves the dialog
     * open. When the mandatory flag is set, cancel is hidden and the dialog cannot be cancelled,
     * so nothing in this dialog closes it.
     */
    fun forceUpdateDialog(act: Activity) {
        try {
            dismissDialog()
            dialog = MyDialog(act).getMyDialog(R.layout.dialog_force_update)
            dialog?.findViewById<AppCompatTextView>(ViewIds.confirmationMessage)
                ?.text = act.getString(R.string.force_update_message)
            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.text = act.getString(R.string.ok)
            // The flag read here is checked again later, after the OK listener is wired, with the
            // same effect of hiding cancel.
            val isMandatory = SharePref.getSharedPreferennceBooleanValue("is_mandatory")
            dialog?.setCancelable(false)
            // Reads the same preference directly and chooses the cancel button's visibility from
            // it. A false flag shows the cancel button explicitly.
            if (SharePref.getSharedPreferennceBooleanValue("is_mandatory")) {
                dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                    ?.visibility = View.GONE
            } else {
                dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                    ?.visibility = View.VISIBLE
            }

            dialog?.findViewById<AppCompatTextView>(ViewIds.okTextView)
                ?.setOnClickListener {
                    MyApplication.goToPlayStore(act)
                }

            if (isMandatory) {
                dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                    ?.visibility = View.GONE
            }
            // The dismiss listener is attached even when cancel is hidden. A view set to GONE
            // receives no clicks, so it only takes effect for optional updates.
            dialog?.findViewById<AppCompatTextView>(ViewIds.cancelTextView)
                ?.setOnClickListener(DialogDismissClickListener.instance)
            dialog?.show()
        } catch (exception: java.lang.Exception) {
        }
    }

    /**
     * The one public listener in this helper. Like the private ones, it closes whatever dialog is
     * current when clicked.
     */
    class DialogDismissClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            dismissDialog()
        }

        companion object {
            val instance: DialogDismissClickListener = DialogDismissClickListener()
        }
    }
}
