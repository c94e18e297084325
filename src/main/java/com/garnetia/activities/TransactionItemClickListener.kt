/*
 * Handles a tap on a transaction row by its paymentStatus. A value of 1 opens the invoice. A value
 * of 3 with the "paytm" gateway records the position and requests the order's payment status. Any
 * other case does nothing.
 */
package com.garnetia.activities

import com.garnetia.models.TransactionHistoryModel
import com.garnetia.utils.Navigations

class TransactionItemClickListener(activity: TransactionHistoryActivity) : (Int) -> Unit {

    val activity = activity

    override fun invoke(position: Int) {
        // The position must lie within arrayListTransaction, or the lookup throws.
        val model: TransactionHistoryModel = activity.arrayListTransaction[position]
        if (model.paymentStatus == 1) {
            Navigations.goToInvoiceActivity(activity, activity.arrayListTransaction[position].invoice)
        } else if (model.paymentStatus == 3) {
            if (model.paymentGateway == "paytm") {
                activity.selectedPosition = position
                activity.paytmPaymentResponse(
                    ("" + model.orderId).toString()
                )
            }
        }
    }

}
