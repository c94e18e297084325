/*
 * Lets the user pick one or more exam categories from a searchable two-column grid, then saves the
 * picks and opens the home screen. onCreate asks CategoryViewModel for the categories when online,
 * and keepObserving wires its LiveData streams. The loaded list reaches setCategoryAdapter, which
 * restores earlier selections stored under "over_flow_menu". Pressing continue sends the selected
 * ids through saveCategories, and a true save result triggers getSavedcategories, whose result
 * navigates home. arrayListMenu is the shared master list that filterData narrows and
 * nextButtonCLick reads.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.CategoryAdapterNew
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.CategoryModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.CategoryViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_show_category.*

import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.json.JSONArray

class ShowCategoryActivity : BaseActivity() {

    lateinit var categoriesViewModel: CategoryViewModel
    private val disposables = CompositeDisposable()
    /**
     * Set from the intent extra "is_from_edit"; its only effect here is relabelling the continue
     * button as update.
     */
    var isFromEdit = false
    /**
     * Rebuilt from empty on every continue press, so ids from an earlier press never linger.
     */
    var jsonArrayCategories: JSONArray = JSONArray()

    /**
     * Assigned only in setCategoryAdapter, so it stays uninitialized when a single category skips
     * the grid.
     */
    lateinit var arrayListCategories:ArrayList<CategoryModel>
    /**
     * Holds one entry per loaded category with its selected flag; the grid's filtered lists hold
     * these same objects.
     */
    var arrayListMenu = ArrayList<OverFlowMenuModel>()
    /**
     * filterData checks isInitialized because typing can start before the categories arrive.
     */
    private lateinit var categoryAdapter: CategoryAdapterNew
    /**
     * Holds a GridLayoutManager, which is a subclass of LinearLayoutManager.
     */
    lateinit var linearLayoutManager : LinearLayoutManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_category)
        SetUpToolBar.setToolBar(toolbar, this, MyApplication.getStringByLocale(this, R.string.my_exam_preferences), true, R.drawable.ic_back_arrow,false)

        searchBar.hint = MyApplication.getStringByLocale(this, R.string.select_exam)
        txtHeading.text = MyApplication.getStringByLocale(this, R.string.select_the_exams_you_want_to_prepare_for)
        txtSubHeading.text = MyApplication.getStringByLocale(this, R.string.you_can_select_more_than_one_exam)
        txtCategoryNext.text = MyApplication.getStringByLocale(this, R.string.continue_)

        categoriesViewModel = ViewModelProviders.of(this).get(CategoryViewModel::class.java)
        // A missing extras bundle or key yields false.
        isFromEdit = intent?.extras?.getBoolean("is_from_edit") ?: false

        if(isFromEdit){
            txtCategoryNext.text = MyApplication.getStringByLocale(this, R.string.update)
        }
        // When offline no request is made and no loader is started, so the grid stays empty.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        }
        else {
            // The progress dialog started here is stopped by whichever observer receives the
            // result or the failure.
            MyApplication.dialogStart(this, "")
            categoriesViewModel.getCategories(disposables,this)
        }

        // LiveData delivers to these observers only once the activity is started, so registering
        // them after the request still catches its result.
        keepObserving()
        setClicks()


    }

    /**
     * Reads selections from arrayListMenu rather than the filtered adapter list, so entries hidden
     * by a search still count. For example, entries with ids 4, 7 and 9, where 4 and 9 are
     * selected, send [4,9].
     */
    private fun nextButtonCLick() {
        jsonArrayCategories = JSONArray()
        for (model in arrayListMenu) {
            if (model.selected) {
                jsonArrayCategories.put(model.id)
            }
        }

        Log.d("SELECTEDCATEGORIES", jsonArrayCategories.toString())

        // With nothing selected, only a toast is shown and nothing is saved.
        if (jsonArrayCategories.length() > 0) {
            categoriesViewModel.saveCategories(this, jsonArrayCategories)
        } else {
            val toast = Toast.makeText(this@ShowCategoryActivity, R.string.please_select_category, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    // Mode 0 handles the loaded categories, mode 1 the categories saved for the user
    private class CategoryObserver<T>(mode: Int, activity: ShowCategoryActivity) : Observer<T> {
        private val activity: ShowCategoryActivity = activity
        /**
         * Overwritten by the init block with the constructor's mode.
         */
        private var mode = 0
        override fun onChanged(t: T) {
            when (mode) {
                0 -> {

                    // This is an unchecked cast. A null list only stops the loader.
                    val mArrayList = t as ArrayList<CategoryModel>?
                    MyApplication.dialogStop()
                    if (mArrayList != null) {
                        // These flags are cleared on the incoming models, but the grid's own
                        // entries take their state from saved preferences in setCategoryAdapter.
                        for(i in 0 until mArrayList.size){
                            mArrayList[i].selected = false
                        }
                        // An empty list also goes to setCategoryAdapter and shows an empty grid.
                        // Exactly one category skips the grid and is saved at once through
                        // nextButtonCLick.
                        if(mArrayList.size != 1){
                            activity.setCategoryAdapter(mArrayList)
                        }
                        else{
                            val model = mArrayList[0]
                            val obj = OverFlowMenuModel(model.categoryId,model.categoryName,model.slug,false,true,model.categoryHindi,model.subCategoryList,model.subCatStr,model.image)
                            activity.arrayListMenu.add(obj)
                            activity.nextButtonCLick()
                        }

                    }
                }
                1 -> {
                    // Saved categories are mapped to menu entries without an image and passed on
                    // to the home screen.
                    val result = t as ArrayList<CategoryModel>?
                    MyApplication.dialogStop()
                    if(result!=null) {
                        if (!result.isEmpty()){
                            val list = ArrayList<OverFlowMenuModel>()
                            for (i in 0 until result.size) {
                                list.add(OverFlowMenuModel(
                                        result[i].categoryId,
                                        result[i].categoryName,
                                        result[i].slug,
                                        false,
                                        true,
                                        result[i].categoryHindi,
                                        result[i].subCategoryList, result[i].subCatStr))
                            }
                            // Navigation needs arrayListMenu to be non-empty. finishAffinity
                            // clears this task first, so back cannot return here.
                            if (activity.arrayListMenu.size > 0) {
                                activity.finishAffinity()
                                Navigations.gotoHomeActivity(activity,list)
                            } else {
                                DialogInfo.showErrorDialog(activity, activity.getString(R.string.error_select_exam),
                                        activity.getString(R.string.error), null, activity.getString(R.string.ok))
                            }
                        } else {
                            DialogInfo.showErrorDialog(activity, activity.getString(R.string.error_select_exam),
                                    activity.getString(R.string.error), null, activity.getString(R.string.ok))

                        }
                    }
                }

                else -> {
                    // Any mode other than 0 or 1 throws; keepObserving constructs only those two.
                    throw NullPointerException()
                }
            }
        }

        init {
            this.mode = mode
        }
    }

    /**
     * Merges the fresh categories with the selections saved in preferences, then builds the grid
     * and its click handling.
     */
    private fun setCategoryAdapter(arrayListCategories: ArrayList<CategoryModel>) {

        val all = SharePref.getSharePreferenceStringValue("over_flow_menu")
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<OverFlowMenuModel?>?>() {}.type
        // A blank stored value, for example "" or "  ", is replaced by "[]", so Gson returns an
        // empty list instead of null.
        val savedMenu: ArrayList<OverFlowMenuModel> = gson.fromJson(all.trim().isEmpty().let { if (it) "[]" else all }, listType)

        this.arrayListCategories = arrayListCategories

        for (i in 0 until arrayListCategories.size) {
            val model = OverFlowMenuModel(   arrayListCategories[i].categoryId,
                    arrayListCategories[i].categoryName,
                    arrayListCategories[i].slug,
                    false,
                    false,
                    arrayListCategories[i].categoryHindi,
                    arrayListCategories[i].subCategoryList,
                    arrayListCategories[i].subCatStr,
                    arrayListCategories[i].image
                 )
            // Saved state is matched by slug, and the first match wins. Categories with no saved
            // match stay unselected.
            val obj = savedMenu.firstOrNull { it.slug == model.slug }
            if(obj!=null){
                model.selected = obj.selected
            }
            arrayListMenu.add(model)

        }

        // Two columns, scrolling vertically.
        linearLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rvExamsList.layoutManager = linearLayoutManager



        categoryAdapter = CategoryAdapterNew(arrayListMenu, this) {

            // The click position indexes the adapter's current list, which may be filtered, so the
            // item is read from there rather than from arrayListMenu.
            // filterData puts the same objects into the filtered list, so toggling the entry found
            // here also updates arrayListMenu.
            val cat = categoryAdapter.list[it]
            cat.selected = !cat.selected

            // Each subcategory is inverted rather than set to the parent's new state, so one that
            // differed from its parent keeps differing.
            var subCateList = cat.subCateList
            for(i in 0 until subCateList.size){
                subCateList[i].selected = !subCateList[i].selected
            }
            // Redraws the whole grid, since one click can change the parent and every subcategory.
            categoryAdapter.notifyDataSetChanged()

        }

        rvExamsList.adapter = categoryAdapter
    }

    override fun onDestroy() {
        // Disposes the requests given this container through getCategories and getSavedCategories,
        // so they cannot call back into a destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's back arrow acts like the back key; the event still reaches super
            // afterwards.
            android.R.id.home -> onBackPressed()

        }
        return super.onOptionsItemSelected(item)
    }

    fun setClicks() {
        txtCategoryNext.setOnClickListener{
            nextButtonCLick()
        }

        clearBtn.setOnClickListener {
            // Emptying the text fires onTextChanged, which restores the full list and hides this
            // button.
            searchBar.setText("")
            MyApplication.hideKeyboard(this.currentFocus?: View(this),this)
        }

        // Enter or Done only hides the keyboard. Returning false leaves the default editor
        // handling in place.
        searchBar.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                MyApplication.hideKeyboard(this.currentFocus?: View(this),this)
            }
            false
        }

    }

    /**
     * Keeps entries whose name or subCatStr contains the key, ignoring case. An empty key keeps
     * all entries, and no match gives an empty grid. For example, key "ssc" keeps an entry whose
     * subCatStr contains "SSC CGL" even when its name lacks it.
     */
    fun filterData(key:String){

        if(this::categoryAdapter.isInitialized){
            val newlist = ArrayList<OverFlowMenuModel>()
            for(item in arrayListMenu){
                // The non-short-circuit or evaluates both conditions, with the same result as ||.
                if(((item.name.toLowerCase().contains(key.toLowerCase())) or (item.subCatStr.toLowerCase().contains(key.toLowerCase())))){
                    newlist.add(item)
                }
            }

            categoryAdapter.list = newlist
            categoryAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Called only after a successful save; when offline it shows the dialog and stays on this
     * screen.
     */
    fun getSavedcategories() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        }
        else {
            Log.d("LoginFlow_FetchCat","Yes")

            MyApplication.dialogStart(this, "")
            // The result arrives through categoryArrayList to the mode 1 observer.
            categoriesViewModel.getSavedCategories(disposables,this)
        }
    }


    fun keepObserving(){
        searchBar.textChangedListener{
            onTextChanged { s: CharSequence?, start: Int, before: Int, count: Int ->
                filterData(s.toString())
                if(s.toString().isNotEmpty()){
                    clearBtn.visibility = View.VISIBLE
                }else{
                    clearBtn.visibility = View.GONE
                }
            }
        }

        // Mode 0 receives the full category list from getCategories.
        categoriesViewModel.succes.observe(this, CategoryObserver<Any?>(0, this))
        // Failures from any request stop the loader and show the message.
        categoriesViewModel.failureMessage.observe(this, Observer {

            MyApplication.dialogStop()
            DialogInfo.showErrorDialog(this, it, getString(R.string.oops), null, getString(R.string.ok))

        })

        categoriesViewModel.saveCategorySuccess.observe(this, Observer {
            // A false result is ignored.
            if(it){
                getSavedcategories()
            }
        })

        // Mode 1 receives the saved categories and decides whether to navigate home.
        categoriesViewModel.categoryArrayList.observe(this, CategoryObserver<Any?>(1, this))
    }
}
