/*
 * Lists report reasons as rows, each with a text and a checkbox image taken from the model's
 * isSelected flag. A tap only forwards the row position to onClick, and the adapter changes no
 * selection itself. The caller toggles isSelected and notifies the adapter so the row redraws.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.models.QuestionReportModel
import kotlinx.android.synthetic.main.item_question_report.view.*

class QuestionReportAdapter(
    var context: Context,
    var questionReportArrayList: ArrayList<QuestionReportModel>,
    var onClick: (Int) -> Unit
) : RecyclerView.Adapter<QuestionReportAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return questionReportArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var questionReport = questionReportArrayList[position]

        holder.reportText.text = questionReport.reporttext

        // Both branches set an image, so a recycled holder never shows the previous row's check
        // state.
        if (questionReport.isSelected) {
            holder.reportCheckBox.setImageResource(R.drawable.ic__check_box_selected)
        } else {
            holder.reportCheckBox.setImageResource(R.drawable.ic_check_gray_box_unselect)
        }


        holder.reportParent.setOnClickListener {
            onClick(position)

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.item_question_report, null)

        return ViewHolder(view)
    }

    // The three views are looked up once per holder, so each bind reuses them instead of searching
    // the row again.
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val reportParent: RelativeLayout = v.relReportParent

        val reportText: AppCompatTextView = v.txtReport
        val reportCheckBox: ImageView = v.imgReportCheckBox


    }
}
