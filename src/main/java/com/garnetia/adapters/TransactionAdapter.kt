/*
 * Shows a list of payment transactions in a RecyclerView, with one inflated row per
 * TransactionHistoryModel. onBindViewHolder fills each row's order id, package name, date, price
 * and payment gateway, and sets the status label and the action button's look from paymentStatus.
 * Status and button texts come from getStringByLocale, which resolves strings in English or Hindi
 * from a saved preference. A tap on the action button reports the row position through
 * onClickItem, and binding the second-to-last row reports that position through lastItemReached.
 */
package com.garnetia.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.TransactionHistoryModel
import com.garnetia.utils.SharePref

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.synthetic.main.item_transaction_history.view.*

import org.jetbrains.anko.backgroundResource

/**
 * The list is read by position on every bind, and its size is the item count, so anyone who
 * changes it must notify the adapter.
 */
class TransactionAdapter(
    var context: Context,
    var arrayListTransaction: ArrayList<TransactionHistoryModel>, var onClickItem: (p: Int) -> Unit, var lastItemReached: (p: Int)->Unit
) : RecyclerView.Adapter<TransactionAdapter.ViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_transaction_history,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayListTransaction[position]

        // With orderId 123, the text is the order_id string followed by " : 123".
        holder.itemView.txtTransactionId.text = StringBuilder().append(context.getString(R.string.order_id)).append(" : ").append(model.orderId).toString()
        holder.itemView.txtpackageName.text = model.packageName
        holder.itemView.txtData.text = model.date
        holder.itemView.txtPrice.text =
            StringBuilder().append(context.getString(R.string.rs)).append(" ").append(
                MyApplication.convertDecimalValue(
                    model.price
                )
            ).toString()
        // statusColorCode must be a string Color.parseColor accepts, such as "#RRGGBB"; any other
        // value throws IllegalArgumentException and stops the bind.
        holder.itemView.txtTransactionStatus.setTextColor(Color.parseColor(model.statusColorCode))
        // Status 2 is failed, 1 is success and 3 is pending. Success shows the button as get
        // invoice, pending as refresh. Each branch sets every button property because recycled holders keep the
        // previous row's values.
        if (model.paymentStatus == 2) {
            holder.itemView.txtInvoiceButton.visibility = View.GONE
            holder.itemView.txtInvoiceButton.setBackgroundResource(R.drawable.custom_retry)
            holder.itemView.txtInvoiceButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_color_trans
                )
            )
            holder.itemView.txtInvoiceButton.text = getStringByLocale(context!!, R.string.retry)
            holder.itemView.txtTransactionStatus.text = getStringByLocale(context!!, R.string.failed)
            holder.itemView.txtTransactionStatus.backgroundResource = R.drawable.custom_light_red_rounded
        } else if (model.paymentStatus == 1) {
            holder.itemView.txtInvoiceButton.visibility = View.VISIBLE
            holder.itemView.txtInvoiceButton.setBackgroundResource(R.drawable.custom_test_paper_selected)
            holder.itemView.txtInvoiceButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            holder.itemView.txtInvoiceButton.text =
                getStringByLocale(context!!, R.string.get_invoice)
            holder.itemView.txtTransactionStatus.text = getStringByLocale(context!!, R.string.success)
            holder.itemView.txtTransactionStatus.backgroundResource = R.drawable.custom_green_rounded
        } else if (model.paymentStatus == 3) {
            holder.itemView.txtInvoiceButton.visibility = View.VISIBLE
            holder.itemView.txtInvoiceButton.setBackgroundResource(R.drawable.custom_retry)
            holder.itemView.txtInvoiceButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_color_trans
                )
            )
            holder.itemView.txtInvoiceButton.text = getStringByLocale(context!!, R.string.refresh)
            holder.itemView.txtTransactionStatus.text = getStringByLocale(context!!, R.string.pending)
            // Resource id 0 removes the background, so a pending label drops the rounded shape
            // that a recycled success or failed row left on it.
            holder.itemView.txtTransactionStatus.backgroundResource = 0
        }

        // Both branches set visibility, so a recycled row that showed a gateway is hidden again
        // when this model's gateway is empty.
        if(model.paymentGateway.isNotEmpty()) {
            holder.itemView.txtPaymentMode.visibility = View.VISIBLE
            holder.itemView.txtPaymentMode.text      = model.paymentGateway
        } else {
            holder.itemView.txtPaymentMode.visibility = View.GONE
        }

        Log.d("PAYMENTMODE",model.paymentGateway)
        // The listener captures the position at bind time and passes it to onClickItem.
        holder.itemView.txtInvoiceButton.setOnClickListener {
            onClickItem.invoke(position)
        }
        // Signal the caller when the second-to-last item is bound
        if (position == itemCount - 2) {
            // With 10 items this fires when position 8 is bound, and again each time that row is
            // rebound; with fewer than 2 items, itemCount - 2 is negative and it never fires.
            lastItemReached.invoke(position)
            Log.d("LASTITEMREACHEDVIDEO", "" + position)
        }
    }

    override fun getItemCount(): Int {
        return arrayListTransaction.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Reads "selected_language" from SharePref, where only the exact value "en" selects English
     * and any other value selects Hindi. It copies the current configuration, sets that locale on
     * the copy and builds a configuration context from it, so the lookup follows the saved
     * language without changing the live configuration.
     */
    fun getStringByLocale(baseContext: Context, @StringRes id: Int): String {
        val selectedLanguage =
            SharePref.getSharePreferenceStringValue("selected_language")
        var locale: Locale? = null
        if (selectedLanguage.equals("en"))
            locale = Locale("en")
        else
            locale = Locale("hi")


        val configuration = Configuration(context!!.resources.configuration)
        configuration.setLocale(locale)
        val localizedContext = context.createConfigurationContext(configuration)
        return localizedContext.resources.getString(id) ?: ""
    }
}
