/*
 * Reads slug, id, name, sale price and transaction count from _data.package, plus the category
 * slug and parent category id. It passes them all to goToTestpapersActivity.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.activities.HomeActivity
import com.garnetia.utils.Navigations
import org.json.JSONObject

class PackageObserver<T>(private val activity: HomeActivity): Observer<Any?>{
    override fun onChanged(t: Any?) {
        // Every value uses a get call, so any missing key or wrong type throws JSONException
        // before navigation.
        val dataPackage = (t as JSONObject).getJSONObject("_data").getJSONObject("package")
        val packageSlug = dataPackage.getString("slug")
        val categorySlug = dataPackage.getJSONObject("category").getString("slug")
        val packageId = dataPackage.getInt("id")
        val packageName = dataPackage.getString("name")
        val savePrice = dataPackage.getString("sale_price")
        val transactionCount = dataPackage.getInt("trasaction_count")
        val parentCategoryId = dataPackage.getJSONObject("category").getJSONObject("parent_category").getInt("id")
        Navigations.goToTestpapersActivity(activity, packageSlug, categorySlug, packageId, packageName, savePrice, transactionCount, parentCategoryId)
    }
}
