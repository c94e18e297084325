package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room table row for one report option, keyed by id; as a plain class, equality is identity.
 */
@Entity
class QuestionReportModel(@PrimaryKey var id: Int, var reporttext: String, var isSelected: Boolean) :
    Serializable {
}
