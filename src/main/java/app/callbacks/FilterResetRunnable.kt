package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.fragments.QuestionSectionFragment
import org.jetbrains.anko.textColorResource

/**
 * Returns the question list to position 0 and redraws the four filter buttons.
 */
class FilterResetRunnable(private val filterQueParent: FilterQueParent) : Runnable {
    override fun run() {
        // Position is zeroed before the pager is rebuilt, so the rebuilt pager and the question
        // number both start from the first question.
        filterQueParent.outer.activity.currentQuestionPosition = 0
        filterQueParent.outer.activity.setUpQuestionsViewPager(false)
        filterQueParent.outer.activity.setQuestionNumberinFragment(0)
        // The buttons end with the wrong filter highlighted (select drawable, white text) and the
        // other three unselected.
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.allButton)
            .setBackgroundResource(R.drawable.filter_all_unselect)
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.allButton)
            .textColorResource = R.color.colorPrimary
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.correctButton)
            .setBackgroundResource(R.drawable.filter_corrent_unselect)
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.wrongButton)
            .setBackgroundResource(R.drawable.filter_wrong_select)
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.skippedButton)
            .setBackgroundResource(R.drawable.filter_skipped_unselect)
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.correctButton)
            .textColorResource = R.color.colorCorrectAnswer
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.wrongButton)
            .textColorResource = R.color.white
        filterQueParent.outer.activity.findViewById<AppCompatTextView>(ViewIds.skippedButton)
            .textColorResource = R.color.colorSkippedAnswer

        // May be null, in which case the analytic list is left as it is.
        val currentFragment: QuestionSectionFragment? = filterQueParent.outer
            .activity.currentSelectedFragment
        // Shows the analytic list of the current fragment.
        currentFragment?.analyticRecylerShowHide(true)
    }
}
