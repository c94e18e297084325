/*
 * Turns a chosen list of education entries into two comma-joined strings. The ids go to the
 * observer's activity and the names go into the education field. The ids string is cleared first,
 * so an empty list leaves it empty and the field shows the select-education prompt instead.
 */
package com.garnetia.activities

import androidx.appcompat.widget.AppCompatTextView
import app.callbacks.EducationObserver
import com.garnetia.R
import com.garnetia.app.R as AppR
import com.garnetia.models.EducationModel

class EducationListCallback(private val educationObserver: EducationObserver<*>) : Function1<Any?, kotlin.Unit> {
    override fun invoke(obj: Any?) {
        // The argument must be an ArrayList of EducationModel; a null or any other value makes
        // this cast throw.
        val arrayList = obj as ArrayList<EducationModel>
        val sb = StringBuilder()
        val nameBuilder = StringBuilder()
        educationObserver.activity.educationIds = ""
        // Only the first entry is written without a leading comma, so ids 4 and 7 named BSc and
        // MSc give "4,7" and "BSc,MSc".
        for (i in arrayList.indices) {
            if (i == 0) {
                sb.append(StringBuilder("").append(arrayList[i].eduId)
                    .toString())
                nameBuilder.append("" + arrayList[i].eduName)
            } else {
                sb.append(StringBuilder(",").append(arrayList[i].eduId)
                    .toString())
                nameBuilder.append("," + arrayList[i].eduName)
            }
            educationObserver.activity.educationIds = sb.toString()
        }
        if (!educationObserver.activity.educationIds.isEmpty()) {
            educationObserver.activity.findViewById<AppCompatTextView>(AppR.id.etEducationProfile)
                .setText(nameBuilder.toString())
        } else {
            educationObserver.activity.findViewById<AppCompatTextView>(AppR.id.etEducationProfile)
                .setText(educationObserver.activity.getString(R.string.select_education))
        }
    }
}
