/*
 * Binds each package to a row_item_package_list row through data binding, and a tap on a row's
 * item layout passes that row's package to the constructor's itemClick callback.
 */
package com.garnetia.dashboard.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.databinding.RowItemPackageListBinding
import com.garnetia.data.PackageModel
import kotlin.properties.Delegates

/**
 * The purchased packages to continue preparing with, at most three; each assignment redraws.
 */
class ContinuePreparationPackagesAdapter(private val itemClick: (PackageModel) -> Unit) :
    RecyclerView.Adapter<ContinuePreparationPackagesAdapter.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even one with an equal list, so all visible
     * rows rebind each time.
     */
    var packages: List<PackageModel> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    /**
     * Caps the row count: five packages give three rows and two give two, so onBindViewHolder
     * never indexes past position 2.
     */
    override fun getItemCount(): Int = minOf(packages.size, 3)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = packages[position]
        holder.binding.model = model
        holder.binding.itemLayout.setOnClickListener { itemClick(model) }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_item_package_list, parent, false))

    class ViewHolder(val binding: RowItemPackageListBinding) : RecyclerView.ViewHolder(binding.root)
}
