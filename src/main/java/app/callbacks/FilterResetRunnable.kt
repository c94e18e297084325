/*
 * Resets the question filter from the restriction activity. It moves back to the first question,
 * rebuilds the pager and restyles the four filter buttons. After it runs, only the wrong filter
 * uses its selected background and white text, and the others show their unselected look. It ends
 * by telling the current fragment to show its analytic list.
 */
package app.callbacks

import com.garnetia.activities.QuestionSectionRestrictionActivity
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.fragments.QuestionSectionFragment
import org.jetbrains.anko.textColorResource

class FilterResetRunnable(private val activity: QuestionSectionRestrictionActivity) : Runnable {
    override fun run() {
        // Position 0 is set before the pager is rebuilt, so the rebuild and the fragment numbering
        // both start from the first question.
        activity.currentQuestionPosition = 0
        // Passing false is a flag to the activity's own setup method, and its meaning is decided
        // there.
        activity.setUpQuestionsViewPager(false)
        activity.setQuestionNumberinFragment(0)
        activity.findViewById<AppCompatTextView>(ViewIds.allButton)
            .setBackgroundResource(R.drawable.filter_all_unselect)
        activity.findViewById<AppCompatTextView>(ViewIds.allButton)
            .textColorResource = R.color.colorPrimary
        activity.findViewById<AppCompatTextView>(ViewIds.correctButton)
            .setBackgroundResource(R.drawable.filter_corrent_unselect)
        // This is the only button given a select drawable, with white text further down, so it
        // reads as the active filter.
        activity.findViewById<AppCompatTextView>(ViewIds.wrongButton)
            .setBackgroundResource(R.drawable.filter_wrong_select)
        activity.findViewById<AppCompatTextView>(ViewIds.skippedButton)
            .setBackgroundResource(R.drawable.filter_skipped_unselect)
        activity.findViewById<AppCompatTextView>(ViewIds.correctButton)
            .textColorResource = R.color.colorCorrectAnswer
        activity.findViewById<AppCompatTextView>(ViewIds.wrongButton)
            .textColorResource = R.color.white
        activity.findViewById<AppCompatTextView>(ViewIds.skippedButton)
            .textColorResource = R.color.colorSkippedAnswer

        // The fragment may be null, for example before one is selected, and then the safe call
        // skips the list update.
        val currentFragment: QuestionSectionFragment? = activity.currentSelectedFragment
        currentFragment?.analyticRecylerShowHide(true)
    }
}
