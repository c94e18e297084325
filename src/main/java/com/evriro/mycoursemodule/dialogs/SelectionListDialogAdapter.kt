/*
 * Shows SelectionDialogModel rows in a RecyclerView, colours the selected row, and passes each
 * tapped item to onClickItem. The selection starts at the first element. It changes through
 * setSelected or a tap, and bind compares each row to it when that row is drawn.
 */
package com.evriro.mycoursemodule.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.data.SelectionDialogModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.row_selection_list_dialog.*
import timber.log.Timber

class SelectionListDialogAdapter(var act: Activity, private val arrayModel: List<SelectionDialogModel>, var onClickItem: (SelectionDialogModel) -> Unit) :
        RecyclerView.Adapter<SelectionListDialogAdapter.MyViewHolder>() {

    /**
     * This runs at construction, so an empty list throws IndexOutOfBoundsException.
     */
    private var selected: SelectionDialogModel = arrayModel[0]

    /**
     * Both colours are resolved once, from the activity's resources.
     */
    private val unselectedColor: Int = ContextCompat.getColor(act, R.color.colorText)
    private val selectedColor: Int = ContextCompat.getColor(act, R.color.colorPrimaryTheme)

    fun setSelected(selModel: SelectionDialogModel) {
        selected = selModel
    }

    override fun getItemCount(): Int {
        return arrayModel.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(arrayModel[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(act).inflate(R.layout.row_selection_list_dialog, parent, false)
        return MyViewHolder(v)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
            LayoutContainer {
        override val containerView: View?
            get() = itemView

        init {
            // A tap on the row goes to onClick, which finds the item by its position at tap time.
            rootViewSelectionListItem.setOnClickListener(this)
        }

        fun bind(model: SelectionDialogModel) {

            txtQuality.text = model.str
            // The check uses equals, so a distinct but equal model also shows as selected.
            txtQuality.setTextColor(if (model == selected) selectedColor else unselectedColor)
        }

        override fun onClick(v: View?) {
            // adapterPosition is -1 when the holder has no position, for example during removal.
            // The index exception is then caught and logged.
            try {
                val model = arrayModel[adapterPosition]
                selected = model
                onClickItem(model)
            } catch (e: Exception) {
                Timber.v("Exc $e")
            }
        }
    }
}
