package com.garnetia.activities

import app.callbacks.PackageDetailsObserver3
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Runs off the main thread for PackageDetailsObserver3: the package screen shows its papers again
 * from the local database.
 */
class PackageDetailsTask(private val observer: PackageDetailsObserver3<*>) : (AnkoAsyncContext<PackageDetailsActivity>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<PackageDetailsActivity>) {
        observer.activity.updatePage()
    }
}
