/*
 * Drives paged loading of the purchases list using the page counters kept on the activity. Each
 * arrival hides the no-data layout and shows the tabs. It then either advances currentPage and
 * fetches the next page, or sets up the view pager once the last page is reached.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.garnetia.activities.MyPurchasesActivity
import com.garnetia.app.R.id as ViewIds
import com.google.android.material.tabs.TabLayout

class PurchasesListObserver<T>(val activity: MyPurchasesActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val response = data as ArrayList<*>
        activity.findViewById<RelativeLayout>(ViewIds.noDataLayoutPurchases).visibility = View.GONE
        activity.findViewById<TabLayout>(ViewIds.tabsMyPurchases).visibility = View.VISIBLE

        Log.d("PAGESCOUNT__", "Current Page : " + activity.currentPage + "\nLast Page : " + activity.lastPage)

        // keep loading until the last page has been fetched
        if (activity.currentPage < activity.lastPage) {
            activity.currentPage = activity.currentPage + 1
            Log.d("PAGESCOUNT__", "Current Page after increase : " + activity.currentPage)
            activity.fetchPurchases()
        }
        // This check runs after the increment, so the call that requests the final page also
        // builds the pager. For example, with currentPage 2 and lastPage 3, the page becomes 3,
        // fetchPurchases() is called, and setUpWithViewPager() runs in the same call. If
        // currentPage starts above lastPage, neither branch runs.
        if (activity.currentPage == activity.lastPage)
            activity.setUpWithViewPager()
    }
}
