/*
 * Room entity storing one category row, keyed by categoryId.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class CategoryVideoModel (
    @PrimaryKey
    var categoryId:Int,
    var categorySlug:String,
    var categoryName:String){
    /**
     * Room skips this list, so it is only filled in memory.
     */
    @Ignore
    var arrayList:ArrayList<VideoModel>? = null
}
