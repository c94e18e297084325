/*
 * Shows a list of education entries in a title-less dialog and lets the user toggle each one.
 * Entries named in the incoming selection text start out marked. Each row click flips that entry's
 * isSelected flag on the caller's own objects. The done button goes to a listener that receives
 * this dialog.
 */
package com.garnetia.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.dialog.EducationDialogClickListener
import com.garnetia.R
import com.garnetia.adapters.EducationAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.EducationModel

class EducationDialog(
    context: Context,
    var eduArrayList: ArrayList<EducationModel>,
    var selectedEducation: String,
    var getSelectedItems: (eduList: ArrayList<EducationModel>) -> Unit
) : Dialog(context) {

    lateinit var eduAdapter: EducationAdapter
    lateinit var eduList: ArrayList<EducationModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because a window feature cannot be requested once
        // content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_education)

        setEduAdapter()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Log.d("SELECTEDEDUCATION", selectedEducation)

        findViewById<AppCompatTextView>(ViewIds.educationDialogDoneButton).setOnClickListener(
            EducationDialogClickListener(this)
        )
    }

    fun setEduAdapter() {
        findViewById<RecyclerView>(ViewIds.educationListReyclerView).layoutManager = LinearLayoutManager(
            context
        )

        // Pre-select entries whose name appears in the selected education text
        if (selectedEducation.isNotEmpty()) {
            eduArrayList.forEach {
                // This is a plain substring test, so with selectedEducation "BSc, MSc" an entry
                // named "MSc" is marked.
                if (selectedEducation.contains(it.eduName)) {
                    it.isSelected = true
                }
            }
        }

        // The click lambda reads eduAdapter only when a row is tapped, which is after this
        // assignment. notifyDataSetChanged then rebinds every row to show the flipped flag.
        eduAdapter =
            EducationAdapter(context, eduArrayList, onclick = { selectedIndex: Int ->
                eduArrayList[selectedIndex].isSelected = !eduArrayList[selectedIndex].isSelected
                eduAdapter.notifyDataSetChanged()
            })
        findViewById<RecyclerView>(ViewIds.educationListReyclerView).adapter = eduAdapter


    }

}
