/*
 * Shows a list of labels in a full-width window pinned to the bottom of the screen. Tapping a row
 * hands that label to onLabelSelected and closes the dialog. onCreate sets the content view before
 * building the list, so the RecyclerView exists when it is looked up.
 */
package com.garnetia.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.adapters.LabelAdapter
import com.garnetia.models.LabelModel

class LabelBottomSheetDialog(
    val con: Context,
    val list: ArrayList<LabelModel>,
    var onLabelSelected: (LabelModel) -> Unit
) : Dialog(con, R.style.DialogSlideAnim) {
    lateinit var adapter: LabelAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_labels)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setLabelAdapter()
    }
    fun setLabelAdapter(){
        val labelRv = findViewById<RecyclerView>(com.garnetia.app.R.id.labelRv)
        labelRv.layoutManager = LinearLayoutManager(con, LinearLayoutManager.VERTICAL, false)
        // The adapter reports a row position, which indexes the same list it was given. The
        // callback runs before dismiss.
        adapter = LabelAdapter(list, con){
            onLabelSelected(list[it])
            dismiss()
        }
        labelRv.adapter = adapter
    }
}
