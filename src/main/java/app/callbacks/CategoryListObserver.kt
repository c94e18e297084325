/*
 * Turns an observed category list into overflow menu entries on the login/register activity,
 * stopping the progress dialog first. A non-empty list replaces the activity's menu items with one
 * entry per category, in list order. An empty list marks the user as a guest and opens exam
 * selection. A null value only stops the dialog.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.models.CategoryModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.Navigations

class CategoryListObserver<T>(private val activity: LoginRegisterActivity): Observer<T> {
    override fun onChanged(value: T) {
        val categoryModelArrayList = value as ArrayList<CategoryModel?>?
        MyApplication.dialogStop()
        if (categoryModelArrayList != null) {
            if(categoryModelArrayList.isNotEmpty()) {
                activity.arrayListMenu.clear()
                for (i in categoryModelArrayList.indices) {
                    // A null category name becomes an empty string, but each list element itself
                    // must be non-null.
                    val categoryName = categoryModelArrayList[i]!!.categoryName ?: ""
                    // Every entry is built with the same two flags, false and then true.
                    val model = OverFlowMenuModel(
                        categoryModelArrayList[i]!!.categoryId,
                        categoryName,
                        categoryModelArrayList[i]!!.slug,
                        false,
                        true,
                        categoryModelArrayList[i]!!.categoryHindi,
                        categoryModelArrayList[i]!!.subCategoryList,
                        categoryModelArrayList[i]!!.subCatStr
                    )
                    activity.arrayListMenu.add(model)
                }
            } else {
                MyConfigManager.setGuestUser(true)
                Navigations.goToSelectExamsPage(activity)
            }
        }
    }
}
