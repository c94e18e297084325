/*
 * Shows up to three test-series packages in a RecyclerView, with one data-bound row per package.
 * Assigning a new list to packages redraws every row. Each row shows its PackageModel with the
 * main price struck through, and a tap on a row sends that model to the callback given to the
 * constructor.
 */
package com.garnetia.dashboard.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.databinding.RowItemTestSeriesBinding
import com.garnetia.data.PackageModel
import kotlin.properties.Delegates

class TestSeriesPackagesAdapter(private val itemClick: (PackageModel) -> Unit) : RecyclerView.Adapter<TestSeriesPackagesAdapter.ViewHolder>() {
    /**
     * Only assigning a new list triggers notifyDataSetChanged, so every change must go through
     * reassignment for the rows to redraw.
     */
    var packages: List<PackageModel> by Delegates.observable(emptyList()){
        prop, old, newPackageList -> this.notifyDataSetChanged()
    }

    // At most three packages are shown.
    override fun getItemCount(): Int {
        // With five packages this returns 3, so positions 0 to 2 are bound and packages[position]
        // stays in range.
        return if (packages.size > 3)
            3
        else
            packages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = packages[position]
        holder.bindData(model, itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(private val viewDataBinding: RowItemTestSeriesBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        fun bindData(model: PackageModel, itemClick: (PackageModel) -> Unit) {
            viewDataBinding.model = model
            // The listener is set again on every bind, so a recycled row reports the model it
            // currently shows.
            viewDataBinding.itemLayout.setOnClickListener {
                itemClick(model)
            }
            // Applies the binding now rather than on the next frame, so the row is complete before
            // it is drawn.
            viewDataBinding.executePendingBindings()
            // Strike through the original price.
            viewDataBinding.txtPriceMain.paintFlags = viewDataBinding.txtPriceMain.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding: RowItemTestSeriesBinding = DataBindingUtil.inflate(inflater, R.layout.row_item_test_series, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
