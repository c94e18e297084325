/*
 * Feeds a RecyclerView from the transactions list. Each assignment swaps the whole list and
 * redraws it, creation inflates one data-bound row per view holder, and binding puts that
 * position's model into the row and wires the row's refresh text.
 */
package com.evriro.mycoursemodule.course.payment.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.MyTransactionModel
import com.evriro.mycoursemodule.databinding.RowItemMyTransactionListBinding

/**
 * The course transactions; a row's refresh text hands its transaction to onRefresh.
 */
class MyTransactionListingAdapter(private val onRefresh: (MyTransactionModel) -> Unit) :
    RecyclerView.Adapter<MyTransactionListingAdapter.ViewHolder>() {

    var transactions: List<MyTransactionModel> = emptyList()
        set(value) {
            field = value
            // Every row is rebound on each assignment, however little changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = transactions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = transactions[position]
        holder.binding.model = model
        // The listener is set again on every bind, so a recycled row reports the model it shows
        // now, not the one it showed before.
        holder.binding.txtRefreshStatus.setOnClickListener { onRefresh(model) }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowItemMyTransactionListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.row_item_my_transaction_list, parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RowItemMyTransactionListBinding) : RecyclerView.ViewHolder(binding.root)
}
