/*
 * Describes a package by its ids, name, actual and sale prices and start and end dates, and can be
 * passed between Android components as a Parcelable.
 */
package com.garnetia.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CurrentPackageModel (
    var packageId : Int = 0,
    var categoryId : Int = 0,
    var packagename : String = "",
    var actualPrice : Double = 0.toDouble(),
    var salePrice : Double = 0.toDouble(),
    var startDate :String = "",
    var endDate : String = "",
    var packageString : String  = ""
    ): Parcelable{
    override fun toString(): String {
        return "CurrentPackageModel(packageId=$packageId, categoryId=$categoryId, packagename=$packagename, actualPrice=$actualPrice, salePrice=$salePrice, startDate=$startDate, endDate=$endDate, packageString=$packageString)"
    }
}
