/*
 * Starts a practice exam for the fragment's current section when its start control is tapped.
 */
package app.fragments.listeners

import android.view.View
import com.garnetia.fragments.PracticeFragment
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

class PracticeStartClickListener(
    private val fragment: PracticeFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When sectionObject is null the tap does nothing. Otherwise the section's id and name are
        // sent along with the sub-category id stored under LocalSelectedSubCatId.
        if (fragment.sectionObject != null) {
            Navigations.goToPracticeExamTopic(
                fragment.requireActivity(),
                fragment.sectionObject.getInt("id"),
                SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId"),
                fragment.sectionObject.getString("name")
            )
        }
    }
}
