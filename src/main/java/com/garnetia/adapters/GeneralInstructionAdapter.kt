/*
 * Lists plain instruction strings in a RecyclerView, one item_general_instruction row per entry,
 * and each row's text comes straight from instructionArrayList at its position; rows have no click
 * handling.
 */
package com.garnetia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import kotlinx.android.synthetic.main.item_general_instruction.view.*

class GeneralInstructionAdapter(var context: Context, var instructionArrayList: ArrayList<String>) :
    RecyclerView.Adapter<GeneralInstructionAdapter.ViewHolder>() {
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    // The row count is read from instructionArrayList on demand, so edits to that list appear only
    // once the adapter is told the data changed.
    override fun getItemCount(): Int {
        return instructionArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralInstructionAdapter.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_general_instruction, parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: GeneralInstructionAdapter.ViewHolder, position: Int) {
        val mData: String = instructionArrayList[position]
        holder.itemView.txtInstruction.text=mData
    }

}
