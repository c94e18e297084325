/*
 * Describes one paper with its timing, marking and pause settings as a Room entity that is also
 * Serializable, so the same object can be stored and passed around whole. The constructor
 * properties form the data-class identity, while the database key and the elapsed-time string live
 * in the class body and stay outside equals, hashCode and copy.
 */
package com.garnetia.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class PapersModel(
    var paperId: Int,
    var packageSLug: String,
    var categorySlug: String,
    var categoryId: Int,
    var paperName: String,
    var paperHindiName: String,
    var paperSlug: String,
    var paperTypeId: Int,
    var paperDescription: String,
    var paperHindiDesription: String,
    var sectionWiseTime: Boolean,
    var sectionRestriction: Boolean,
    var submitOn: Int,
    var pausePaper: Boolean,
    var questionTimer: Boolean,
    var paperTime: String,
    var warningTime: Long,
    var paperReleaseDate: String,
    var isFree: Boolean,
    var totalMarks: Double,
    var totalQuestions: Int,
    var transactionCount: Int,
    var pausedMockTest: String,
    var isPaused: Int,
    var mockTestId: Int,
    var packageId: Int,
    var paperAttempts: Int,
    var mockTestsCount: Int,
    var correctMarking: String? = "0",
    var negativeMarking: String? = "0"
        , var questionWiseMarking: Boolean = false
    , var questionCorrectMarking: String = ""
) : Serializable {

    /**
     * Room assigns this on insert because 0 counts as unset. It is separate from paperId, so rows
     * with the same paperId can coexist.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var paperTimeElapsed: String

    /**
     * Prints only constructor properties and leaves out id and paperTimeElapsed, so logging an
     * object whose paperTimeElapsed is unset does not throw.
     */
    override fun toString(): String {
        return "PapersModel(paperId=$paperId, packageSLug=$packageSLug, categorySlug=$categorySlug, categoryId=$categoryId, paperName=$paperName, paperHindiName=$paperHindiName, paperSlug=$paperSlug, paperTypeId=$paperTypeId, paperDescription=$paperDescription, paperHindiDesription=$paperHindiDesription, sectionWiseTime=$sectionWiseTime, sectionRestriction=$sectionRestriction, submitOn=$submitOn, pausePaper=$pausePaper, questionTimer=$questionTimer, paperTime=$paperTime, warningTime=$warningTime, paperReleaseDate=$paperReleaseDate, isFree=$isFree, totalMarks=$totalMarks, totalQuestions=$totalQuestions, transactionCount=$transactionCount, pausedMockTest=$pausedMockTest, isPaused=$isPaused, mockTestId=$mockTestId, packageId=$packageId, paperAttempts=$paperAttempts, mockTestsCount=$mockTestsCount, correctMarking=$correctMarking, negativeMarking=$negativeMarking, questionWiseMarking=$questionWiseMarking, questionCorrectMarking=${questionCorrectMarking})"
    }
}
