/*
 * Switches the solution screen to a chosen question list: the first question becomes current, the
 * pager and question number reset to index 0, the four filter buttons are restyled and the current
 * fragment, if any, shows its analytics list. The list is read from its Ref.ObjectRef holder when
 * the runnable runs, not when it is built.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.models.MockTestQuestion
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

internal class ViewSolutionFilterAllRunnable(val owner: com.garnetia.activities.ViewSolutionActivity,
                               val selected: Ref.ObjectRef<ArrayList<MockTestQuestion>>) : Runnable {
    override fun run() {

        // Needs a non-empty list: index 0 of an empty list, or a null holder, throws before any
        // view changes.
        owner.selectedMockTestQue = selected.element!![0]
        owner.arrayAllSelectedQuestions = selected.element!!
        owner.currentQuestionIndex = 0
        owner.setUpQuestionsViewPager(selected.element!!)
        owner.setQuestionNumberinFragment(0)

        // The correct button ends up with its select background and white text, while all, wrong
        // and skipped get their unselect backgrounds and own colours.
        owner.findViewById<AppCompatTextView>(R.id.allButton).backgroundResource = com.garnetia.R.drawable.filter_all_unselect
        owner.findViewById<AppCompatTextView>(R.id.allButton).textColorResource = com.garnetia.R.color.colorPrimary
        owner.findViewById<AppCompatTextView>(R.id.correctButton).backgroundResource = com.garnetia.R.drawable.filter_corrent_select
        owner.findViewById<AppCompatTextView>(R.id.wrongButton).backgroundResource = com.garnetia.R.drawable.filter_wrong_unselect
        owner.findViewById<AppCompatTextView>(R.id.skippedButton).backgroundResource = com.garnetia.R.drawable.filter_skipped_unselect

        owner.findViewById<AppCompatTextView>(R.id.correctButton).textColorResource = com.garnetia.R.color.white
        owner.findViewById<AppCompatTextView>(R.id.wrongButton).textColorResource = com.garnetia.R.color.colorInCorrectAnswer
        owner.findViewById<AppCompatTextView>(R.id.skippedButton).textColorResource = com.garnetia.R.color.colorSkippedAnswer

        owner.currentSelectedFragment?.analyticRecylerShowHide(true)
    }
}
