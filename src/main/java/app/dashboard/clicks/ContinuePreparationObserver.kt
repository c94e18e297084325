/*
 * Turns each emitted package list into the home screen's continue-preparation section: it stores
 * the list size on the fragment, calls showHideNoDatalayout, then shows or hides the section. A
 * null list hides the section, while any other list, even an empty one, shows it. The adapter is
 * built once and kept on the fragment, so later lists only replace its packages.
 */
package app.dashboard.clicks

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.dashboard.home.PurchasedPackageClickHandler as ContinuePackageCallback
import com.garnetia.dashboard.home.ContinuePreparationPackagesAdapter
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.data.PackageModel as ContinuePackageModel

class ContinuePreparationObserver<T>(val fragment: HomeFragment) : Observer<T> {

    override fun onChanged(value: T?) {
        val packageList = value as List<ContinuePackageModel>?
        packageList?.let {
            fragment.continuePrepSize = packageList.size
        }
        fragment.showHideNoDatalayout()
        if (packageList == null) {
            fragment.binding.relContinuePreparationPackages.visibility = View.GONE
        } else if (packageList.size > 3) {
            fragment.requireView().findViewById<TextView>(R.id.txtMorePackages).visibility = View.VISIBLE
            fragment.binding.relContinuePreparationPackages.visibility = View.VISIBLE
            fragment.homeActivity.let {
                if (fragment.continuePreparationAdapter == null) {
                    // The click callback receives the list from this first emission only.
                    fragment.continuePreparationAdapter = ContinuePreparationPackagesAdapter(ContinuePackageCallback(this, packageList))
                    fragment.binding.rvContinuePreparationPackages.adapter = fragment.continuePreparationAdapter
                }
            }
            fragment.continuePreparationAdapter?.packages = packageList
        } else {
            fragment.requireView().findViewById<TextView>(R.id.txtMorePackages).visibility = View.GONE
            fragment.binding.relContinuePreparationPackages.visibility = View.VISIBLE
            fragment.homeActivity.let {
                if (fragment.continuePreparationAdapter == null) {
                    fragment.continuePreparationAdapter = ContinuePreparationPackagesAdapter(ContinuePackageCallback(this, packageList))
                    fragment.binding.rvContinuePreparationPackages.adapter = fragment.continuePreparationAdapter
                }
            }
            fragment.continuePreparationAdapter?.packages = packageList
        }
    }
}
