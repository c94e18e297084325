/*
 * Defines one Room table row per package purchase, with its prices, purchase and expiry dates, and
 * an expired flag.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is the primary key without autoGenerate, so callers must supply it. A second row with the
 * same id conflicts with the first.
 */
@Entity
data class PackagePurchasesTable(
    @PrimaryKey
    var id: Int,
    var packageId: Int,
    var paymentStatus: Int,
    var packageName: String,

    var packageSlug: String,
    var categoryId: Int,
    var packageTypeId: Int,
    var actualPrice: Double,
    var salesPrice: Double,
    var purchasedAt: String,
    var expiryDate: String,
    var currentDate: String,
    var isExpired: Boolean,

    var categorySlug: String,
    var finalPrice: String
)
