/*
 * Runnable that resets the solutions screen to its "all questions" filter. It points the selected
 * list at the full list, rebuilds the pager and selects the first question. It then restyles the
 * four filter buttons so only All looks selected.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.app.R as AppR
import org.jetbrains.anko.textColorResource

class ViewSolutionFilterResetTask : Runnable {

    var owner : com.garnetia.activities.ViewSolutionActivity

    constructor(activity: com.garnetia.activities.ViewSolutionActivity){
        this.owner = activity
    }


    override fun run() {
        // Assigns the same list reference, so changes to one list are visible through the other.
        owner.arrayAllSelectedQuestions = owner.arrayAllQuestions
        owner.currentQuestionIndex = 0
        owner.setUpQuestionsViewPager(owner.arrayAllQuestions)
        // arrayAllQuestions must be non-empty; otherwise the index throws.
        owner.selectedMockTestQue =
            owner.arrayAllQuestions[0]
        owner.setQuestionNumberinFragment(0)
        // All gets the selected background with white text; correct, wrong and skipped get
        // unselected backgrounds with their own colours.
        owner.findViewById<AppCompatTextView>(AppR.id.allButton).setBackgroundResource(R.drawable.filter_all_select)
        owner.findViewById<AppCompatTextView>(AppR.id.allButton).textColorResource = R.color.colorWhite
        owner.findViewById<AppCompatTextView>(AppR.id.correctButton).setBackgroundResource(R.drawable.filter_corrent_unselect)
        owner.findViewById<AppCompatTextView>(AppR.id.wrongButton).setBackgroundResource(R.drawable.filter_wrong_unselect)
        owner.findViewById<AppCompatTextView>(AppR.id.skippedButton).setBackgroundResource(R.drawable.filter_skipped_unselect)
        owner.findViewById<AppCompatTextView>(AppR.id.correctButton).textColorResource = R.color.colorCorrectAnswer
        owner.findViewById<AppCompatTextView>(AppR.id.wrongButton).textColorResource = R.color.colorInCorrectAnswer
        owner.findViewById<AppCompatTextView>(AppR.id.skippedButton).textColorResource = R.color.colorSkippedAnswer
        // Does nothing when currentSelectedFragment is null.
        owner.currentSelectedFragment?.analyticRecylerShowHide(true)
    }

}
