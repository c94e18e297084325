/*
 * Closes the progress dialog and, when asked to navigate, opens the practice test for the bunch
 * selected on the activity, passing its stored bunch id, slugs, category, section and topic ids,
 * name and index.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.PracticeBunchesActivity
import com.garnetia.utils.Navigations

internal class PracticeTestNavigationObserver(val activity: PracticeBunchesActivity) : Observer<Boolean> {

    override fun onChanged(shouldNavigate: Boolean?) {
        MyApplication.dialogStop()
        // False only closes the dialog; a null value throws here.
        if (shouldNavigate!!) {
            Navigations.goToPracticeTestActivity(activity, activity.selectedBunchId, activity.selectedCategorySlug,
                    activity.selectedSectionSlug, activity.selectedTopicSlug, activity.categoryId, activity.sectionId,
                    activity.topicId, activity.selectedBunchName, activity.selectedBunchIndex)
        }
    }
}
