/*
 * Applies a filtered question list to the solution screen: it makes the list current, rebuilds the
 * question pager from index 0, styles the filter buttons as the skipped one selected, and shows
 * the current fragment's analytics list.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.models.MockTestQuestion
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class FilterResultRunnable(
    val activity: com.garnetia.activities.ViewSolutionActivity,
    val resultRef: Ref.ObjectRef<ArrayList<*>>
) : Runnable {
    override fun run() {
        // The first element becomes the selected question, so an empty list throws here before any
        // view changes.
        activity.selectedMockTestQue = resultRef.element[0] as MockTestQuestion
        activity.arrayAllSelectedQuestions = resultRef.element as ArrayList<MockTestQuestion>
        // Index, pager and question number all restart at 0, so the screen never points past the
        // end of a shorter list.
        activity.currentQuestionIndex = 0
        activity.setUpQuestionsViewPager(resultRef.element as ArrayList<MockTestQuestion>)
        activity.setQuestionNumberinFragment(0)
        // Highlight the skipped filter and reset the other filter buttons
        activity.findViewById<AppCompatTextView>(R.id.allButton)
            .backgroundResource = com.garnetia.R.drawable.filter_all_unselect
        // The all button gets its unselected background and primary text color, matching the
        // unselected correct and wrong buttons below.
        activity.findViewById<AppCompatTextView>(R.id.allButton)
            .textColorResource = com.garnetia.R.color.colorPrimary
        activity.findViewById<AppCompatTextView>(R.id.correctButton)
            .backgroundResource = com.garnetia.R.drawable.filter_corrent_unselect
        activity.findViewById<AppCompatTextView>(R.id.wrongButton)
            .backgroundResource = com.garnetia.R.drawable.filter_wrong_unselect
        activity.findViewById<AppCompatTextView>(R.id.skippedButton)
            .backgroundResource = com.garnetia.R.drawable.filter_skipped_select
        activity.findViewById<AppCompatTextView>(R.id.correctButton)
            .textColorResource = com.garnetia.R.color.colorCorrectAnswer
        activity.findViewById<AppCompatTextView>(R.id.wrongButton)
            .textColorResource = com.garnetia.R.color.colorInCorrectAnswer
        activity.findViewById<AppCompatTextView>(R.id.skippedButton)
            .textColorResource = com.garnetia.R.color.white
        // Does nothing while no fragment is selected.
        activity.currentSelectedFragment?.analyticRecylerShowHide(true)
    }
}
