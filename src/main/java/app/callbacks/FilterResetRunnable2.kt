/*
 * Moves the restriction screen back to its first question and rebuilds the pager through
 * setUpQuestionsViewPager(false). It then restyles the four filter buttons, so skipped gets its
 * select drawable and white text while all, correct and wrong get unselect drawables. Last, it
 * asks the current fragment to show its analytic list.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.activities.QuestionSectionRestrictionActivity
import com.garnetia.app.R as AppR
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class FilterResetRunnable2(val source: QuestionSectionRestrictionActivity) :
    Runnable {
    override fun run() {
        val act = source
        // Set before setUpQuestionsViewPager and setQuestionNumberinFragment(0), so the stored
        // position agrees with the question number shown.
        act.currentQuestionPosition = 0
        act.setUpQuestionsViewPager(false)
        act.setQuestionNumberinFragment(0)
        act.findViewById<AppCompatTextView>(AppR.id.allButton).backgroundResource = R.drawable.filter_all_unselect
        act.findViewById<AppCompatTextView>(AppR.id.allButton).textColorResource = R.color.colorPrimary
        act.findViewById<AppCompatTextView>(AppR.id.correctButton).backgroundResource = R.drawable.filter_corrent_unselect
        act.findViewById<AppCompatTextView>(AppR.id.wrongButton).backgroundResource = R.drawable.filter_wrong_unselect
        // Only skipped uses a select drawable here; the other three buttons use unselect ones.
        act.findViewById<AppCompatTextView>(AppR.id.skippedButton).backgroundResource = R.drawable.filter_skipped_select
        act.findViewById<AppCompatTextView>(AppR.id.correctButton).textColorResource = R.color.colorCorrectAnswer
        act.findViewById<AppCompatTextView>(AppR.id.wrongButton).textColorResource = R.color.colorInCorrectAnswer
        act.findViewById<AppCompatTextView>(AppR.id.skippedButton).textColorResource = R.color.white
        // Skipped when no fragment is currently selected.
        act.currentSelectedFragment?.analyticRecylerShowHide(true)
    }
}
