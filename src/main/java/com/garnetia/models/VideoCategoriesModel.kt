/*
 * Defines a Room table row for one video category, keyed by categoryId. Its subcategory list is
 * saved through VideoSubCatConverter, because Room cannot store a List column directly.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.garnetia.utils.VideoSubCatConverter

@Entity
data class VideoCategoriesModel(
    @PrimaryKey
    var categoryId: Int,
    var videocategoryName: String,
    var isDefault: Boolean,
    var videoCategorySlug: String,
    var isFromApi: Boolean,
    @TypeConverters(VideoSubCatConverter::class)
    var subCatList: List<VideoSubCatModel>
)
