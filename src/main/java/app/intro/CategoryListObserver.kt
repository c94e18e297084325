/*
 * Decides where the intro screen goes once a category list arrives. Each CategoryModel is copied
 * into an OverFlowMenuModel marked unclickable and selected. If any entries were produced, the
 * home activity opens and the intro activity finishes; otherwise an error dialog with the
 * error_select_exam message appears. A null or empty list does nothing.
 */
package app.intro

import androidx.lifecycle.Observer
import com.garnetia.R
import com.garnetia.appIntro.AppIntroActivity
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.CategoryModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.utils.Navigations

class CategoryListObserver<T>(private val activity: AppIntroActivity): Observer<T> {
    override fun onChanged(t: T) {
        (t as ArrayList<CategoryModel>?)?.let { categoryList ->
            if (categoryList.isNotEmpty()) {
                if (categoryList.isNotEmpty()) {
                    val newCategoryList: MutableList<OverFlowMenuModel> = ArrayList()
                    for (i in categoryList.indices) {
                        // The named clickable and selected arguments stay in their parameter
                        // positions, which lets the later arguments remain positional.
                        newCategoryList.add(OverFlowMenuModel(
                            categoryList[i].categoryId,
                            categoryList[i].categoryName,
                            categoryList[i].slug,
                            clickable = false,
                            selected = true,
                            categoryList[i].categoryHindi,
                            categoryList[i].subCategoryList,
                            categoryList[i].subCatStr
                        ))
                    }
                    if (newCategoryList.size > 0) {
                        // Finishing after starting the home activity removes the intro screen from
                        // the back stack.
                        Navigations.gotoHomeActivity(activity)
                        activity.finish()
                    } else {
                        DialogInfo.showErrorDialog(activity,
                            activity.getString(R.string.error_select_exam), activity.getString(R.string.error), buttonText = activity.getString(
                                R.string.ok)
                        )
                    }
                }
            }
        }
    }
}
