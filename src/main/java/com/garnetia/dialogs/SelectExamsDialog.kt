/*
 * Shows a list of overflow menu entries in a full-width dialog fragment pinned to the top of the
 * screen, with buttons to close it or open the exam selection page. Choosing an entry marks it as
 * the only clickable one, passes it to clickedData, stores the whole list as JSON and closes the
 * dialog. The view is inflated in onCreateView and wired in onViewCreated. The window is sized in
 * onStart, when the dialog window exists.
 */
package com.garnetia.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.adapters.SelectExamAdapter
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.google.gson.Gson

class SelectExamsDialog(
    context: Context? = null,var menuArray: ArrayList<OverFlowMenuModel> = ArrayList(),var clickedData: (menuModel:OverFlowMenuModel) -> Unit = {}
) : DialogFragment() {
    lateinit var selectExamAdapter: SelectExamAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style has to be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_select_exam, container, false)

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setExamAdapter()

        setClicks()
    }

    fun setClicks() {
        // Dismisses first, then navigates with the host activity. activity!! throws if the
        // fragment is detached.
        view!!.findViewById<AppCompatTextView>(com.garnetia.app.R.id.addMoreBtn).setOnClickListener {
            dismiss()
            Navigations.goToSelectExamsPage(activity!!, true)
        }
        view!!.findViewById<ImageView>(com.garnetia.app.R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }

    fun setExamAdapter() {
        val selectExamRv = view!!.findViewById<RecyclerView>(com.garnetia.app.R.id.rvSelectExam)
        selectExamRv.layoutManager = LinearLayoutManager(context)

        val list: ArrayList<OverFlowMenuModel> = menuArray
        val mContext = context!!

        // The flags act as a single selection: every entry is cleared, then the tapped one is set.
        // For example, tapping position 2 leaves only menuArray[2] clickable.
        selectExamAdapter = SelectExamAdapter(list,mContext) { position ->
            menuArray.forEach {
                it.clickable = false
            }
            menuArray[position].clickable = true
            selectExamAdapter.notifyDataSetChanged()
            clickedData(menuArray[position])
            // The saved JSON holds the updated flags, so the stored list records the latest
            // choice.
            SharePref.saveSharedPreferenceStringValue(
                "over_flow_menu",
                Gson().toJson(this.menuArray).toString()
            )
            dismiss()
        }
        selectExamRv.adapter = selectExamAdapter
    }
}
