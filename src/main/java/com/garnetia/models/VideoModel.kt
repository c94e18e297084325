/*
 * Holds one video as a Room table row keyed by videoId. It is Serializable, so the whole object
 * can also be passed between components.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity()
data class VideoModel(
    @PrimaryKey()
    var videoId:Int,
    var bookmarkId:Int,
    var bookmarkTypeId:Int,
    var videoCategoryId:Int,
    var facultyId:Int,
    var videoName:String,
    var VideoNameHindi:String,
    var youtubeUrl:String,
    var vimeoUrl:String,
    var isLive:Boolean,
    var videoDescription:String,
    var videoDescriptionHindi:String,
    var thumbnail:String,
    var duration:String,
    var timeAgo:String,
    var isBookmarked:Boolean,
    var isCurrentAffairs:Boolean,
    var facultyObject:String):Serializable {
    /**
     * These body properties are left out of the data class's equals, hashCode and copy, but Room
     * still stores them as columns.
     */
    var videoViews:Int=0
    var videoCategorySLug : String = ""
    var pageNumber = 1
}
