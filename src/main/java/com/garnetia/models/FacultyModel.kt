/*
 * Room entity storing one faculty member's profile text, image and the id of a related video.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FacultyModel(@PrimaryKey var facultyId:Int,
                        var videoId:Int,
                        var firstName: String,
                        var lastName: String,
                        var email: String,
                        var designation: String,
                        var totalExperiance: String,
                        var image:String,
                        var about:String) {
}
