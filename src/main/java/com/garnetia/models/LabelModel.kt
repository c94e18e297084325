/*
 * Room label row with English and Hindi names; an id of 0 makes Room generate one.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LabelModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var name: String,
    var hindiName:String,
    var labelId: Int,
    var slug: String,
    var categoryId:Int
)
