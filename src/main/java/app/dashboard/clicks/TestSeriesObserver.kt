/*
 * Fills the home screen's test-series section from each emitted package list. The size is stored
 * on the fragment and showHideNoDatalayout is called. The section is then hidden for null or shown
 * for any other list. The adapter is created on the first non-null list and reused, and each later
 * list is assigned to its packages.
 */
package app.dashboard.clicks

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.dashboard.home.TestSeriesPackageClickHandler as TestSeriesPackageCallback
import com.garnetia.dashboard.home.TestSeriesPackagesAdapter
import com.garnetia.data.PackageModel

class TestSeriesObserver<T>(val fragment: HomeFragment) : Observer<T> {

    override fun onChanged(value: T?) {
        val packageList = value as List<PackageModel>?
        packageList?.let {
            fragment.testSeriesSize = packageList.size
        }
        fragment.showHideNoDatalayout()
        if (packageList == null) {
            fragment.binding.relTestSeries.visibility = View.GONE
        } else {
            // More than three packages, for example 4, show the view-all link; 3 or fewer,
            // including an empty list, hide it.
            if (packageList.size > 3) {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllTestSeries).visibility = View.VISIBLE
            } else {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllTestSeries).visibility = View.GONE
            }
            fragment.binding.relTestSeries.visibility = View.VISIBLE
            fragment.homeActivity.let {
                if (fragment.testSeriesAdapter == null) {
                    fragment.testSeriesAdapter = TestSeriesPackagesAdapter(TestSeriesPackageCallback(this, packageList))
                    fragment.binding.rvTestSeries.adapter = fragment.testSeriesAdapter
                }
            }
            fragment.testSeriesAdapter?.packages = packageList
        }
    }
}
