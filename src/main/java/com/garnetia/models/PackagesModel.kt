/*
 * Defines a Room table row for one package, keyed by packageId, with prices and paper type data
 * kept as strings; the class is also Java-serializable.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.ArrayList

@Entity
data class PackagesModel (
    @PrimaryKey
    var packageId: Int,
    var subCategoryId: Int,
    var subCategorySlug: String,
    var packageTypeId: Int,
    var packageName: String,
    var hindiName: String,
    var packageSlug: String,
    var actualPrice: String,
    var salePrice: String,
    var shortDescription: String,
    var shortDescriptionHindi: String,
    var description: String,
    var descriptionHindi: String,
    var image: String,
    var transactionCount: Int,
    var paperTypes: String,
    var paperTypesJson: String,
    var papersCount: Int,
    var freeCount: Int
) : Serializable {

    /**
     * Room does not store this list, and equals, hashCode and copy ignore it because it sits
     * outside the constructor; every instance starts with it empty.
     */
    @Ignore
     var paperTypeArray: ArrayList<PaperTypeModel> = ArrayList()
}
