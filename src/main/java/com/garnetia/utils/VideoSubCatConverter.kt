/*
 * Turns a list of VideoSubCatModel into a Gson JSON string and back, so Room can keep the whole
 * list in one column.
 */
package com.garnetia.utils

import androidx.room.TypeConverter
import com.garnetia.models.VideoSubCatModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class VideoSubCatConverter : Serializable{
    @TypeConverter
    fun fromVideoSubCat(list: List<VideoSubCatModel>): String {
        val gson = Gson()
        // The TypeToken keeps the list's element type, which erasure would otherwise drop.
        val type = object : TypeToken<List<VideoSubCatModel>>() {}.type
        return gson.toJson(list, type)
    }
    @TypeConverter
    fun toDeveloperList(str: String): List<VideoSubCatModel> {
        val gson = Gson()
        // Without this type, Gson would read the items as maps, not VideoSubCatModel.
        val type = object : TypeToken<List<VideoSubCatModel>>() {}.type
        return gson.fromJson(str, type)
    }
}
