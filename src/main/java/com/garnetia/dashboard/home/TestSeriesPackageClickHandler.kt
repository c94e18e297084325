/*
 * Opens the test papers screen for a tapped test-series package. Null fields fall back to "" for
 * text, 0 for the id and 1 for transactionCount, and the price is always "0.0".
 */
package com.garnetia.dashboard.home

import app.dashboard.clicks.TestSeriesObserver
import com.garnetia.data.PackageModel
import com.garnetia.utils.Navigations

class TestSeriesPackageClickHandler(
        private val owner: TestSeriesObserver<*>,
        packages: List<*>
) : (PackageModel) -> Unit {

    override fun invoke(packageModel: PackageModel) {

        Navigations.goToTestpapersActivity(
                owner.fragment.homeActivity,
                packageModel.packageSlug ?: "",
                owner.fragment.homeActivity.selectedSubCategorySlug
                        ?: "",
                packageModel.packageId ?: 0,
                packageModel.packageTitle ?: "",
                "0.0",
                packageModel.transactionCount ?: 1,
                owner.fragment.homeActivity.selectedSubCategoryId,
                null,
                ""
        )

    }
}
