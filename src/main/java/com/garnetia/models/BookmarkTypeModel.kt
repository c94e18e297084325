/*
 * Room entity for one bookmark type keyed by bookmarkTypeId, holding its name, slug and Hindi
 * name.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class BookmarkTypeModel(
    @PrimaryKey
    var bookmarkTypeId: Int,
    var bookmarkTypeName: String,
    var bookmarkTypeSlug: String,
    var bookmarkTypeHindiName: String,
) : Serializable
