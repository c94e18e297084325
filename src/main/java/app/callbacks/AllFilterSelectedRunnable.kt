/*
 * Switches the question review screen to the "all" filter. It rewinds to the first question,
 * rebuilds the questions pager and restyles the four filter buttons so that only the all button
 * looks selected. It reads and writes only fields and views of the host activity.
 */
package app.callbacks

import com.garnetia.activities.QuestionSectionRestrictionActivity
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import org.jetbrains.anko.setTextColorResource

class AllFilterSelectedRunnable(val host: QuestionSectionRestrictionActivity) : Runnable {
    override fun run() {
        // The position is reset before the pager is rebuilt and question 0 is labelled, so the
        // stored position matches what is shown.
        host.currentQuestionPosition = 0
        host.setUpQuestionsViewPager(false)
        host.setQuestionNumberinFragment(0)
        // The selected look is the filled all drawable with white text. The other three buttons
        // get their unselect drawables and keep their own answer colours.
        host.findViewById<AppCompatTextView>(ViewIds.allButton).setBackgroundResource(R.drawable.filter_all_select)
        host.findViewById<AppCompatTextView>(ViewIds.allButton).setTextColorResource(R.color.colorWhite)
        host.findViewById<AppCompatTextView>(ViewIds.correctButton).setBackgroundResource(R.drawable.filter_corrent_unselect)
        host.findViewById<AppCompatTextView>(ViewIds.wrongButton).setBackgroundResource(R.drawable.filter_wrong_unselect)
        host.findViewById<AppCompatTextView>(ViewIds.skippedButton).setBackgroundResource(R.drawable.filter_skipped_unselect)

        host.findViewById<AppCompatTextView>(ViewIds.correctButton).setTextColorResource(R.color.colorCorrectAnswer)
        host.findViewById<AppCompatTextView>(ViewIds.wrongButton).setTextColorResource(R.color.colorInCorrectAnswer)
        host.findViewById<AppCompatTextView>(ViewIds.skippedButton).setTextColorResource(R.color.colorSkippedAnswer)

        // This does nothing when no fragment is selected.
        host.currentSelectedFragment?.analyticRecylerShowHide(true)

    }
}
