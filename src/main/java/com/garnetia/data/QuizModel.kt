/*
 * Holds one quiz that Moshi decodes from snake_case JSON, and it can be passed between Android
 * components as a Parcelable. Two computed getters derive display values from the raw fields: the
 * minutes of the time and the title in the selected language.
 */
package com.garnetia.data

import android.os.Parcelable
import com.garnetia.utils.Language
import com.garnetia.utils.MyConfigManager
import com.garnetia.utils.MyDateTimeUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

@Parcelize
@JsonClass(generateAdapter = true)
data class QuizModel(
    @Json(name = "id") val quizId: String? = null,
    @Json(name = "category_id") val quizCategoryId: String? = null,
    @Json(name = "name") val quizTitle: String? = null,
    @Json(name = "hindi_name") val quizHindiTitle: String? = null,
    @Json(name = "time") val quizTime: String? = null,
    @Json(name = "is_general") val isGeneral: Boolean? = null,
    @Json(name = "questions_count") val quizQuestionCount: Int? = null,
    val quizLabel: String? = "Start Quiz"
): Parcelable {
    /**
     * Reformats quizTime from the HH:mm:ss pattern to mm. A null quizTime, or any exception from
     * the conversion, yields null.
     */
    val getMinutesCount get() = try {
        quizTime?.let { MyDateTimeUtils.changeDateFormat(it,"HH:mm:ss","mm") }
    }catch (exc: Exception){
        Timber.e("MinutesExc -> $exc")
        null
    }

    /**
     * English returns quizTitle even when it is null. Any other language uses quizHindiTitle and
     * falls back to quizTitle when it is null.
     */
    val getTitle get() =
        if(MyConfigManager.languageSelected == Language.EN) quizTitle else quizHindiTitle ?: quizTitle
}
