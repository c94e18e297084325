/*
 * Copies the tapped bunch's fields onto the activity's selection, then calls
 * checkIfQuestionExists.
 */
package app.callbacks

import android.view.View
import android.widget.AdapterView
import com.garnetia.activities.PracticeBunchesActivity

class BunchItemClickListener(val activity: PracticeBunchesActivity) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes bunchesList directly, so its order must match the rows shown.
        activity.bunchesList[position].let {
            activity.selectedBunchId = it.bunchId
            activity.selectedCategorySlug = it.categorySlug
            activity.selectedSectionSlug = it.sectionSLug
            activity.selectedTopicSlug = it.topicSlug
            activity.selectedBunchName = it.bunchName
            // The index comes from attemptedQuestion, and every field is set before the check is
            // called.
            activity.selectedBunchIndex = it.attemptedQuestion
            activity.checkIfQuestionExists()
        }
    }
}
