/*
 * Binds a list of payment gateway models to RecyclerView rows. Each row shows the gateway name and
 * a selected or blank circle icon. A tap reports the row index to the caller through the onClick
 * callback. The adapter only reads each model's isSelected flag and never changes it, so the
 * caller must update the models and rebind to move the selection.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.models.ActivePaymentGatewayModel
import kotlinx.android.synthetic.main.item_active_payment_gateways.view.*
import java.util.ArrayList

class ActivePaymentGatewaysAdapter(
    var context: Context,
    var arrayListActivePaymentGateway: ArrayList<ActivePaymentGatewayModel>,
    var onClick: (Int) -> Unit
) :
    RecyclerView.Adapter<ActivePaymentGatewaysAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return arrayListActivePaymentGateway.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: ActivePaymentGatewayModel = arrayListActivePaymentGateway[position]

        holder.itemView.txtPaymentGateway.text = model.name

        when (model.status) {
            true -> {

            }
            false -> {

            }
        }

        when {
            // Both branches set an image, so a recycled row never keeps the icon from a gateway it
            // showed before.
            model.isSelected -> {
                holder.itemView.imgGatewaySelected.setImageResource(R.drawable.ic_circle_selected)
            }
            else -> {
                holder.itemView.imgGatewaySelected.setImageResource(R.drawable.ic_circle_blank)
            }
        }

        holder.itemView.linActivepaymentParent.setOnClickListener {
            onClick(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_active_payment_gateways,
                null
            )
        )
    }
}
