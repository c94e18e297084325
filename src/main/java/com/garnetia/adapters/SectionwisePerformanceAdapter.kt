/*
 * Shows one row of per-section test results for each model in the list. Name, score, accuracy with
 * a percent sign, attempted, correct, time taken and wrong counts are copied from the model into
 * text views looked up by id on every bind. The displayed time comes from the model's timetaken
 * field. sectionTimeTaken separately works out a section's time from a database record.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.models.SectionWisePerformanceModel

import java.util.ArrayList

class SectionwisePerformanceAdapter(
    var context: Context,
    var arrayListSectionwisePerformance: ArrayList<SectionWisePerformanceModel>
) : RecyclerView.Adapter<SectionwisePerformanceAdapter.ViewHolder>() {
    /**
     * Holds no view references, so onBindViewHolder looks each text view up again on every bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with the parent but not attaching gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_section_wise_performance,
                parent,
                false
            )

        )
    }

    /**
     * Subtracts elapsed from total section time in milliseconds and formats the result. It throws
     * NullPointerException when the database, the fetched record or either time field is null.
     */
    fun sectionTimeTaken(model: SectionWisePerformanceModel): String {
        val db = MyDB.getDb(context)
        // This local model shadows the parameter, so the time fields below come from the fetched
        // record, not the list item.
        val model = db?.mockTestDao()?.fetchSectionTime(model.sectionId, model.paperId)
        var time = MyApplication.convertTimeIntomilliseconds(model?.time!!) - MyApplication.convertTimeIntomilliseconds(
            model?.sectionTimeElapsed!!
        )
        // Under 4 seconds elapsed: fall back to the full section time
        if (time < 4000) {
            // For example, if the record's time converts to 600000 and elapsed to 598000, the
            // difference of 2000 is under 4000, so 600000 is formatted instead.
            time = MyApplication.convertTimeIntomilliseconds(model?.time!!)
        }
        return MyApplication.convertSecondsIntotext(time)
    }

    override fun getItemCount(): Int {
        return arrayListSectionwisePerformance.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayListSectionwisePerformance.get(position)
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionName).text = model.sectionName
        // Concatenating onto "" turns each number into text; a null value would show as "null".
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionScore).text =
            "" + model.score
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionAccuracy).text =
            "" + model.accuracy + " %"
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionAttempted).text =
            "" + model.attempted
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionCorrect).text =
            "" + model.correct
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionTimeTaken).text =
            "" + model.timetaken
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.txtSectionWrong).text =
            "" + model.wrong

    }

}
