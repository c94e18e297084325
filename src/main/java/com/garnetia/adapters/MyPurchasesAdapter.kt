/*
 * Shows a user's package purchases as rows, styled as active or expired according to the
 * purchaseTag fixed at construction. onBindViewHolder fills the name, price and purchase date for
 * every row, then picks either a green status with a red-highlighted expiry date or a red status
 * with a renew prompt. Row taps reach onClickItem only when the tag marks the list as expired.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.PackagePurchasesTable
import com.garnetia.utils.setTextByLocale
import kotlinx.android.synthetic.main.item_my_purchases.view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import java.util.ArrayList

class MyPurchasesAdapter (
    var context: Context,
    var arrayListMyPurchases: ArrayList<PackagePurchasesTable>,
    var purchaseTag: String,
    var onClickItem: (Int) -> Unit,
) :
    RecyclerView.Adapter<MyPurchasesAdapter.ViewHolder>() {

    class ViewHolder(v : View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return arrayListMyPurchases.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayListMyPurchases[position]

        holder.itemView.txtpackageName.text = model.packageName
        holder.itemView.txtSalePrice.text = "Rs. ".plus(model.finalPrice)

        // Only the exact string purchase_tag_active selects this branch; any other tag falls
        // through to the expired styling.
        if(purchaseTag == "purchase_tag_active") {
            val expiryDate = MyApplication.changeDateFormat(model.expiryDate, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
            // Builds an HTML fragment of the expires_on label, a colon, and the date wrapped in a
            // red font tag, which getHtmlFormattedString turns into styled text below.
            val finalDate = context.getString(R.string.expires_on).plus(": ").plus("<font color='red'>").plus(expiryDate).plus("</font>")

            holder.itemView.txtStatus.setTextByLocale(R.string.active)

            holder.itemView.txtStatus.textColor = ContextCompat.getColor(context, R.color.green_color)
            holder.itemView.txtStatus.backgroundResource = R.drawable.custom_green_rounded
            holder.itemView.txtExpireDate.text = MyApplication.getHtmlFormattedString(finalDate)

            // Active and expired rows toggle the same two views in opposite ways, so a recycled
            // holder never keeps the other branch's visibility.
            holder.itemView.txtRenew.visibility = View.GONE
            holder.itemView.txtExpireDate.visibility = View.VISIBLE
        } else {
            holder.itemView.txtStatus.setTextByLocale(R.string.expired)

            holder.itemView.txtStatus.textColor = ContextCompat.getColor(context, R.color.red_app_color)
            holder.itemView.txtStatus.backgroundResource = R.drawable.custom_light_red_rounded
            holder.itemView.txtRenew.visibility = View.VISIBLE
            holder.itemView.txtExpireDate.visibility = View.GONE
        }

        val purchasedDate = MyApplication.changeDateFormat(model.purchasedAt, "yyyy-MM-dd hh:mm:ss", "dd MMM yyyy")
        holder.itemView.txtPurchasedDate.text = purchasedDate

        // Only expired purchases react to clicks (to renew)
        holder.itemView.linMyPurchasesParent.setOnClickListener {
            // A tag that is neither value gets the expired styling above but no click handling
            // here.
            if(purchaseTag == "purchase_tag_expired") {
                onClickItem.invoke(position)
            }
        }

        Log.d("EXPIREDATE", MyApplication.changeDateFormat(model.expiryDate, "yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v : View = LayoutInflater.from(context).inflate(R.layout.item_my_purchases, parent, false)
        return ViewHolder(v)
    }
}
