/*
 * Binds a list of package models to item_packages rows in a RecyclerView, picking the title and
 * some labels by the language saved in SharePref under "selected_language". Each bind decides
 * between a struck-through original price with a sale price, or a green "free" badge, then hides
 * both prices once the package has transactions. Clicks report the bound position through
 * onClickItem, and lastItemReached fires when the second-to-last row binds. Rows are recycled, so
 * every style set in one branch is reset in the other.
 */
package com.garnetia.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.PackagesModel
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_packages.view.*
import java.util.Locale

class PackagesAdapter(
    val context: Context,
    var packageArrayList: ArrayList<PackagesModel>,
    var onClickItem: (index: Int) -> Unit,
    var lastItemReached: (index: Int) -> Unit,
) :

    RecyclerView.Adapter<PackagesAdapter.PackageViewHolder>() {
    override fun getItemCount(): Int {
        return packageArrayList.size
    }

    // Resolves the string with the adapter's context in the saved language; the receiver is not used.
    fun Context.getStringByLocale(@StringRes id: Int): String {
        // Any saved value other than "en", including a missing one, loads Hindi.
        val languageToLoad =
            if (SharePref.getSharePreferenceStringValue("selected_language") == "en") "en" else "hi"
        val locale = Locale(languageToLoad)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config).resources.getString(id) ?: ""
    }

    /**
     * Splits the comma-separated paperTypes into a list: "A,B" gives ["A","B"], while a value with
     * no comma, even an empty one, becomes a one-element list.
     */
    fun poopulateStringArray(packageModel: PackagesModel): ArrayList<String> {
        Log.d("PaperTypes", packageModel.paperTypes + "")
        var dataList: ArrayList<String> = arrayListOf()
        if (packageModel.paperTypes.contains(",")) {
            dataList = packageModel.paperTypes.split(",") as ArrayList<String>
        } else {
            dataList.add(packageModel.paperTypes)
        }
        return dataList
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val model: PackagesModel = packageArrayList[position]
        if (SharePref.getSharePreferenceStringValue("selected_language") == "en") {
            holder.itemView.txtPackageTitle.text = model.packageName
        } else {
            holder.itemView.txtPackageTitle.text = model.hindiName
        }

        // A sale price of zero or less hides the original price. Otherwise the original price
        // shows only when positive, with its fractional part dropped: "499.00" becomes the rs
        // label plus "499".
        if (model.salePrice.toFloat() <= 0f) {
            holder.itemView.txtPriceMain.visibility = View.GONE
        } else if (model.actualPrice.toFloat() > 0f) {
            holder.itemView.txtPriceMain.text =
                context.getString(R.string.rs) + model.actualPrice.substringBefore(".")
            holder.itemView.txtPriceMain.visibility = View.VISIBLE
        } else {
            holder.itemView.txtPriceMain.visibility = View.GONE
        }
        // The paid branch clears the background, padding and colour because a recycled row may
        // still carry the free badge's styling.
        if (model.salePrice.toFloat() > 0f) {
            holder.itemView.txtPrice.text =
                context.getString(R.string.rs) + model.salePrice.substringBefore(".")
            holder.itemView.txtPrice.setBackgroundResource(0)
            holder.itemView.txtPrice.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color
                )
            )
            holder.itemView.txtPrice.setPadding(0, 0, 0, 0)
            holder.itemView.txtPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.dim_14)
            )

        } else {
            val padDim3 =
                context.resources.getDimensionPixelOffset(R.dimen.dim_3)
            val padDim8 =
                context.resources.getDimensionPixelOffset(R.dimen.dim_8)
            // Unlike the other labels, this one is resolved through MyApplication rather than the
            // local extension.
            holder.itemView.txtPrice.text = MyApplication.getStringByLocale(context, R.string.free)
            holder.itemView.txtPrice.setBackgroundResource(R.drawable.free_bg_green)
            holder.itemView.txtPrice.setTextColor(Color.WHITE)
            holder.itemView.txtPrice.setPadding(padDim8, padDim3, padDim8, padDim3)
            holder.itemView.txtPrice.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.dim_11)
            )
        }

        holder.itemView.txtFullTestCount.text =
            model.papersCount.toString() + " " + context.getStringByLocale(R.string.full_test)
        holder.itemView.txtFreeTestsCountTestSeries.text =
            "| ${model.freeCount} ${context.getStringByLocale(R.string.free_test)}"
        // A free count of zero or less hides the label, including its leading "|" separator.
        if (model.freeCount <= 0) {
            holder.itemView.txtFreeTestsCountTestSeries.visibility = View.GONE
        } else {
            holder.itemView.txtFreeTestsCountTestSeries.visibility = View.VISIBLE
        }

        // OR-ing the flag keeps it set on recycled views without disturbing other paint flags.
        holder.itemView.txtPriceMain.paintFlags =
            holder.itemView.txtPriceMain.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The image URL is the saved path prefix joined directly to model.image.
        Glide.with(holder.itemView.imgPackage)
            .load(SharePref.getSharePreferenceStringValue("image_path_package") + model.image)
            .placeholder(R.drawable.ic_placeholder_rectangle)
            .error(R.drawable.ic_placeholder_rectangle)
            .into(holder.itemView.imgPackage)

        // The lambda captures the position at bind time, not the holder's current adapter
        // position.
        holder.itemView.itemLayout.setOnClickListener { onClickItem(position) }
        // Fires for the second-to-last row: with 10 items at position 8. With a single item the
        // target is -1, so it never fires, and it fires again each time that row rebinds.
        if (position == itemCount - 2) {
            Log.d("Testing", "Reached last item")
            lastItemReached(position)

        }
        // This overrides the visibility chosen above. With no transactions only txtPrice is forced
        // visible, while txtPriceMain keeps the state set by the price checks.
        if (model.transactionCount > 0) {
            holder.itemView.txtPrice.visibility = View.GONE
            holder.itemView.txtPriceMain.visibility = View.GONE
        } else {
            holder.itemView.txtPrice.visibility = View.VISIBLE
        }
    }

    class PackageViewHolder(v: View) : RecyclerView.ViewHolder(v)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PackageViewHolder {
        return PackageViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_packages,
                parent,
                false
            )
        )
    }

}
