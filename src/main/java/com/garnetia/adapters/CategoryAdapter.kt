/*
 * Shows a list of menu entries, each row holding the entry's name and its sub-categories as tags
 * in a tag container. onCreateViewHolder inflates item_select_exams, ViewHolder looks up its
 * views, and onBindViewHolder fills them from arrayListMenu. A tap on a tag or on the row reports
 * a row position through onClickItem. A sub-category's selected flag only picks its tag background
 * here; nothing in this adapter changes that flag.
 */
package com.garnetia.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView
import com.garnetia.R
import com.garnetia.models.OverFlowMenuModel
import org.jetbrains.anko.backgroundResource
import java.util.ArrayList
import com.garnetia.app.R as AppR

class CategoryAdapter(
    val context: Context,
    var arrayListMenu: ArrayList<OverFlowMenuModel>,
    var onClickItem: (position: Int) -> Unit,
    ) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    lateinit var subCateAdapter: SubCategorySelectionAdapter

    /**
     * The row count follows arrayListMenu, so replacing or editing the list needs a notify call
     * before the RecyclerView shows the change.
     */
    override fun getItemCount(): Int {
        return arrayListMenu.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayListMenu[position]
        holder.txtCategoryName.text = model.name
        val subCateList = model.subCateList
        holder.itemView.findViewById<TagContainerLayout>(AppR.id.rvSubCategoies).run {
            // A recycled row still holds the previous row's tags, so they are cleared first;
            // otherwise each bind would add to the old ones.
            removeAllTags()
            // The counter follows the order tags are added, so getTagView(i) reaches the tag just
            // added; for example, the third sub-category goes in at index 2 and is styled through
            // getTagView(2).
            var i = 0
            subCateList.forEach { model ->
                addTag(model.categoryName, i)
                getTagView(i).setTagTextColor(ContextCompat.getColor(this@CategoryAdapter.context, R.color.white))
                // The library's own fill and border are made transparent so that the drawable set
                // below is the visible background.
                getTagView(i).setTagBackgroundColor(Color.TRANSPARENT)
                getTagView(i).setTagBorderColor(Color.TRANSPARENT)
                if (model.selected) {
                    getTagView(i).backgroundResource = R.drawable.custom_test_paper_selected
                } else {
                    getTagView(i).backgroundResource = R.drawable.custom_grey_unselected
                }
                i++
            }

            // Replaced on each bind so the listener reports this row, not a recycled row's.
            setOnTagClickListener(object: TagView.OnTagClickListener {
                // The position parameter here is the tag's index within its row and is not used.
                override fun onTagClick(position: Int, text: String?) {
                    Log.d("TAGCLICKLISTNER", text.toString())
                    // A tag reports its row's position, as the row click below does.
                    onClickItem.invoke(holder.adapterPosition)
                }

                override fun onSelectedTagDrag(position: Int, text: String?) {
                }

                override fun onTagCrossClick(position: Int) {

                }

                override fun onTagLongClick(position: Int, text: String?) {

                }
            })

        }

        // The whole row area reports the position this bind was given.
        holder.relSubCategoryParent.setOnClickListener {
            onClickItem.invoke(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        LayoutInflater.from(context).inflate(R.layout.item_select_exams, parent, false).let {
            return ViewHolder(it)
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val txtCategoryName = v.findViewById<AppCompatTextView>(AppR.id.txtCategoryName)
        val rvSubCategoies = v.findViewById<TagContainerLayout>(AppR.id.rvSubCategoies)
        val relSubCategoryParent = v.findViewById<RelativeLayout>(AppR.id.relSubCategoryParent)
    }
}
