/*
 * Binds each live-test package to a list row showing its name, category, a summary of its first
 * paper, a countdown, its price and an action button. The button's look depends on whether the
 * paper is free, whether the package has a transaction and whether the start time has passed. The
 * button's text, set while binding, is read back at click time to choose a clickBtn code on the
 * item before the item goes to onClick. Binding the last position calls lastItemReached so the
 * caller can load more packages.
 */
package com.garnetia.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.fragments.LiveTestFragment
import com.garnetia.models.PackageLiveTest
import com.garnetia.utils.SharePref
import com.garnetia.utils.TimeAgo

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.item_live_test.view.*

class LiveTestAdapter(val context: Context, var packages: ArrayList<PackageLiveTest>,
    var onClick: (PackageLiveTest) -> Unit, var lastItemReached: (Int) -> Unit)
    :RecyclerView.Adapter<LiveTestAdapter.LiveTestViewHolder>(){

    // The count follows the packages list, so any change to that list must be followed by a
    // RecyclerView notify call.
    override fun getItemCount(): Int {
        return packages.size
    }


    // The holder keeps no fields; views are reached through the synthetic accessors on itemView.
    class LiveTestViewHolder(v: View):RecyclerView.ViewHolder(v)

    // The view is inflated with the parent for its layout params but not attached, since
    // RecyclerView attaches it itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveTestViewHolder {
        return LiveTestViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_live_test,
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(holder: LiveTestViewHolder, position: Int) {
        // Each package must have at least one paper, because papers[0] is read without a check
        // throughout this method.
        val item=packages[position]
            holder.itemView.txtTestName.text=item.name
            holder.itemView.txtCategoryName.text=item.category.name
            // For example, 50 questions and a marksCount of 100 give "50 <questions> | <duration>
            // | 100 <marks>"; the marks part is left out when marksCount is null.
            var text = "${item.papers[0].questionCount} ${context.getString(R.string.questions)} " +
                    "| ${MyApplication.convertTimeIntoDuration(item.papers[0].time)}"
            if (item.papers[0].marksCount != null)
                text += " | ${item.papers[0].marksCount} ${context.getString(R.string.marks)}"
            holder.itemView.txtTestDescription.text = text
        // The date and time are joined with a space to match the pattern and read in the device's
        // default time zone; a string in another format throws ParseException.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse( item.startDate+
                " "+item.startTime)
        // Once the start has passed, the row counts down to the end; before that, it counts down
        // to the start. removeSuffix drops the trailing "ago" from TimeAgo's text.
        if (date.before(Date())){
                holder.itemView.txtTime.text =
                    MyApplication.getStringByLocale(context, R.string.end_in) + " : " + TimeAgo.endDateDifference(
                        MyApplication.convertDateToLong(
                            item.endDate + " " + item.endTime
                        )
                    ).removeSuffix("ago")
            }else{
                holder.itemView.txtTime.text =
                    MyApplication.getStringByLocale(context, R.string.start_in) + " : " + TimeAgo.endDateDifference(
                        MyApplication.convertDateToLong(
                            item.startDate + " " + item.startTime
                        )
                    ).removeSuffix("ago")
            }
        // The button text is read when the click happens, so it reflects whichever branch below
        // last styled the button.
        holder.itemView.txtStartTest.setOnClickListener {
            // an already registered test that has not started yet ignores clicks
            if (!context.getString(R.string.registered)
                    .equals(holder.itemView.txtStartTest.text.toString())){
                // A missing transaction on a paid paper means the user has not paid yet, so the
                // click asks for payment.
                if (item.trasaction == null && !item.papers[0].isFree){
                    item.clickBtn = LiveTestFragment.PAYMENT_CLICK_NUM
                }else{
                    item.clickBtn = LiveTestFragment.REGISTOR_CLICK_NUM
                }
                // A button showing start_now overrides the payment or register choice.
                if (context.getString(R.string.start_now)
                    .equals(holder.itemView.txtStartTest.text.toString()))
                    item.clickBtn = LiveTestFragment.START_NOW_CLICK_NUM

                onClick(item)
            }

        }
        if (!item.papers[0].isFree) {
                //show price layout
                holder.itemView.layoutPrice.visibility = View.VISIBLE
                holder.itemView.freeTag.visibility = View.GONE
                // A sale price of zero or less hides the main price. Otherwise a positive
                // actualPrice is shown without its decimals, so "499.00" becomes the rs string
                // plus "499".
                if (item.salePrice != null && item.salePrice.toString().toFloat() <= 0)
                    holder.itemView.txtPriceMain.visibility = View.GONE
                else if (item.actualPrice.toFloat() > 0) {
                    holder.itemView.txtPriceMain.text =
                        context.getString(R.string.rs) + item.actualPrice.substringBefore(".")
                    holder.itemView.txtPriceMain.visibility = View.VISIBLE
                } else
                    holder.itemView.txtPriceMain.visibility = View.GONE

                // Rows are recycled, so the strike-through flag must be both set and cleared
                // explicitly. Otherwise a strike left over from an earlier item would remain.
                if (item.salePrice!=null && item.salePrice.toString().toFloat()>0){
                    holder.itemView.txtPrice.text = context.getString(
                            R.string.rs
                        ) +
                            item.salePrice.toString()
                                .substringBefore(".")
                    holder.itemView.txtPrice.setBackgroundResource(0)
                    holder.itemView.txtPrice.setTextColor(Color.BLACK)
                    holder.itemView.txtPrice.setPadding(0,0,0,0)
                    // A unit of 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension
                    // returning pixels.
                    holder.itemView.txtPrice.setTextSize(0, context.resources.getDimension(R.dimen.dim_14))
                    holder.itemView.txtPriceMain.setPaintFlags(holder.itemView.txtPriceMain.getPaintFlags() or
                        Paint.STRIKE_THRU_TEXT_FLAG)
                } else {
                    holder.itemView.txtPrice.text = ""
                    holder.itemView.txtPriceMain.setPaintFlags(holder.itemView.txtPriceMain.getPaintFlags() and
                        Paint.STRIKE_THRU_TEXT_FLAG.inv())
                }
                // Paid papers show an unlock button with a lock icon on its left.
                holder.itemView.txtStartTest.setBackgroundResource(R.drawable.grey_rounded_stroke)
                holder.itemView.txtStartTest.text = context.getString(R.string.unlock)
                holder.itemView.txtStartTest.setTextColor(context.let { it1 ->
                    ContextCompat.getColor(it1, R.color.unlock_grey_color)
                })
                holder.itemView.txtStartTest.visibility = View.VISIBLE
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lock,0,0,0)
        }else{
            holder.itemView.layoutPrice.visibility = View.GONE
                holder.itemView.freeTag.visibility = View.VISIBLE
                // Free papers show a register button and remove any lock icon left on this
                // recycled view.
                holder.itemView.txtStartTest.setBackgroundResource(R.drawable.blue_rounded_stroke)
                holder.itemView.txtStartTest.text = context.getString(R.string.register)
                holder.itemView.txtStartTest.setTextColor(context.let { it1 ->
                    ContextCompat.getColor(it1, R.color.colorPrimary)
                })
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        // Any saved language other than "en" replaces the name and category set earlier with their
        // hindiName values.
        if (!SharePref.getSharePreferenceStringValue("selected_language").equals("en")){
            holder.itemView.txtTestName.text=item.hindiName
            holder.itemView.txtCategoryName.text=item.category.hindiName
        }
        // A transaction overrides the price styling set above, hiding the price and showing the
        // free tag.
        if (item.trasaction != null) {
            val timeStamp = System.currentTimeMillis()
            holder.itemView.layoutPrice.visibility = View.GONE
            holder.itemView.freeTag.visibility = View.VISIBLE
            // At or after the start time the button reads start_now. Before it, the button reads
            // registered, and the click listener ignores that text.
            if (timeStamp >= MyApplication.convertDateToLong(item.startDate + " " + item.startTime)) {
                holder.itemView.txtStartTest.setBackgroundResource(R.drawable.blue_rounded_stroke)
                holder.itemView.txtStartTest.text = context.getString(R.string.start_now)
                holder.itemView.txtStartTest.setTextColor(context.let { it1 ->
                    ContextCompat.getColor(it1, R.color.colorPrimary)
                })
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            } else {
                holder.itemView.txtStartTest.setBackgroundResource(R.drawable.test_live_register_bg)
                holder.itemView.txtStartTest.text = context.getString(R.string.registered)
                holder.itemView.txtStartTest.setTextColor(context.let { it1 ->
                    ContextCompat.getColor(it1, R.color.liveTestRegister)
                })
                holder.itemView.txtStartTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // notify when the last item is bound so more items can be loaded
        if (position == itemCount - 1) {
            // This runs every time the last position is bound, including rebinds, so the callback
            // can be called more than once for the same position.
            lastItemReached(position)
        }

    }



  }
