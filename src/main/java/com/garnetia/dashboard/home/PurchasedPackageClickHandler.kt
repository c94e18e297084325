/*
 * Opens the test papers screen for a tapped purchased package using the current subcategory slug
 * and the package's own category id. Null package fields fall back to "" for text, 0 for ids and 1
 * for transactionCount, and the price is always passed as "0.0".
 */
package com.garnetia.dashboard.home

import app.dashboard.clicks.ContinuePreparationObserver
import com.garnetia.data.PackageModel
import com.garnetia.utils.Navigations

class PurchasedPackageClickHandler(
    private val owner: ContinuePreparationObserver<*>,
    packages: List<*>
) : (PackageModel) -> Unit {

    override fun invoke(packageModel: PackageModel) {
        Navigations.goToTestpapersActivity(
                owner.fragment.homeActivity, packageModel.packageSlug
                ?: "",
                owner.fragment.homeActivity.selectedSubCategorySlug
                        ?: "",
                packageModel.packageId ?: 0,
                packageModel.packageTitle ?: "",
                "0.0",
                packageModel.transactionCount ?: 1,
                packageModel.packageCategoryId ?: 0,
                null,
                ""
        )
    }

}
