/*
 * Holds one video subcategory as a Room row keyed by id, with video_category_id storing a
 * category's id.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity()
data class VideoSubCatModel(
    @PrimaryKey()
    var id: Int,
    var name: String,
    var order: Int,
    var slug: String,
    var video_category_id: Int
):Serializable
