package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import org.jetbrains.anko.setTextColorResource

class AllFilterSelectedRunnable(val host: FilterQue11) : Runnable {
    override fun run() {
        // The position is reset before the pager is rebuilt and numbered, so the list starts at
        // its first question.
        host.parent.activity.currentQuestionPosition = 0
        host.parent.activity.setUpQuestionsViewPager(false)
        host.parent.activity.setQuestionNumberinFragment(0)
        // All gets the selected background and white text. Correct, wrong and skipped get
        // unselected backgrounds and keep their own colors.
        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.allButton).setBackgroundResource(R.drawable.filter_all_select)
        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.allButton).setTextColorResource(R.color.colorWhite)
        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.correctButton).setBackgroundResource(R.drawable.filter_corrent_unselect)
        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.wrongButton).setBackgroundResource(R.drawable.filter_wrong_unselect)
        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.skippedButton).setBackgroundResource(R.drawable.filter_skipped_unselect)

        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.correctButton).setTextColorResource(R.color.colorCorrectAnswer)
        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.wrongButton).setTextColorResource(R.color.colorInCorrectAnswer)
        host.parent.activity.findViewById<AppCompatTextView>(ViewIds.skippedButton).setTextColorResource(R.color.colorSkippedAnswer)

        // No-op when no fragment is selected.
        host.parent.activity.currentSelectedFragment?.analyticRecylerShowHide(true)

    }
}
