/*
 * Handles the apply button of the payment screen's promo-code dialog. It reads the code field and
 * flags an empty trimmed code as an error on the input layout. Otherwise it clears the error and
 * passes the code and the dialog to the supplied callback.
 */
package app.observers.payment

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.PaymentActivity

class PaymentPromoCodeClickListener(
    private val dialog: Dialog, private val activity: Activity,
    private val paymentActivity: PaymentActivity,
    private val onPromoCodeApplied: (promoCode: CharSequence, dialog: Dialog) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {

        val etText: TextInputEditText = dialog.findViewById(R.id.etPromoCode)

        // Trimming means a code made only of spaces counts as empty.
        val promoCode: CharSequence = etText.text.toString().trim()

        if (promoCode.isEmpty()) {
            dialog.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode).isErrorEnabled = true
            dialog.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode).error = paymentActivity.getString(R.string.enter_promo_code)
        } else {
            // Clears an error left over from an earlier empty attempt.
            dialog.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode).error = null
            dialog.findViewById<TextInputLayout>(R.id.inpLayoutPromoCode).isErrorEnabled = false
            // The callback receives the trimmed code, not the raw field text.
            onPromoCodeApplied.invoke(promoCode, dialog)
        }

    }
}
