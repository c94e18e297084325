/*
 * Room entity holding one payment gateway row keyed by id, with status and isSelected stored as
 * boolean columns.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ActivePaymentGatewayModel(
    @PrimaryKey
    var id: Int,

    var name: String,
    var slug: String,
    var details: String,
    var status: Boolean,
    var createdAt: String,
    var updatedAt: String,
    var isSelected: Boolean,
)
