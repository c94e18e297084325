/*
 * Shows a server message in place of the purchases content. A non-null, non-empty message fills
 * the no-data layout. Null or empty messages change nothing.
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.garnetia.activities.MyPurchasesActivity
import com.garnetia.app.R.id as ViewIds
import com.google.android.material.tabs.TabLayout

class PurchasesMessageObserver<T>(val activity: MyPurchasesActivity): Observer<T>{
    override fun onChanged(data: T) {
        val message = data as String?
        if(message!= null && message.isNotEmpty()){
            // These visibilities are the reverse of those set by PurchasesListObserver, so
            // whichever observer fires last decides whether the tabs or the message show.
            activity.findViewById<RelativeLayout>(ViewIds.noDataLayoutPurchases).visibility = View.VISIBLE
            activity.findViewById<AppCompatTextView>(ViewIds.txtNoDataPurchases).text = message
            activity.findViewById<TabLayout>(ViewIds.tabsMyPurchases).visibility = View.GONE
        }
    }
}
