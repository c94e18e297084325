/*
 * Shows a list of Package items in a RecyclerView through data binding and passes taps back to the
 * caller's lambda. Assigning packages swaps the whole list and redraws every row. Each bind puts
 * the row's Package into its binding and attaches a listener holding that same Package, so a tap
 * returns the item currently shown in that row.
 */
package com.evriro.mycoursemodule.course.courseListing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.Package
import com.evriro.mycoursemodule.databinding.ItemPackageListBinding

class ContinuePreparationPackagesAdapter(private val itemClick: (Package) -> Unit) :
    RecyclerView.Adapter<ContinuePreparationPackagesAdapter.ViewHolder>() {

    /**
     * Each assignment triggers a full refresh with no diffing, even when the new list equals the
     * old one; as with any adapter notify call, assign it on the main thread.
     */
    var packages: List<Package> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = packages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(packages[position], itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The private constructor means holders are built only through from, which inflates the
     * matching layout.
     */
    class ViewHolder private constructor(val binding: ItemPackageListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(model: Package, itemClick: (Package) -> Unit) {
            binding.model = model
            // A new listener is set on every bind because views are recycled, so a reused row
            // never reports the Package it showed before.
            binding.itemLayout.setOnClickListener(PackageClickListener(itemClick, model))
            // Applies the binding at once so a recycled row does not briefly show its previous
            // item.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Not attached to parent here, because the RecyclerView adds the row view itself.
                val binding: ItemPackageListBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_package_list, parent, false
                )
                return ViewHolder(binding)
            }
        }

        class PackageClickListener(
            private val itemClick: (Package) -> Unit,
            private val model: Package
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                itemClick(model)
            }
        }
    }
}
