package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.app.R as AppR
import com.garnetia.models.MockTestQuestion
import org.jetbrains.anko.textColorResource

/**
 * Resets the solution filter to "All": shows every question from the first one and restyles the
 * four filter buttons.
 */
class ViewSolutionFilterResetTask : Runnable {

    var owner : FilterQuestionsTask

    constructor(activity: FilterQuestionsTask){
        this.owner = activity
    }


    override fun run() {
        owner.parent.activity.arrayAllSelectedQuestions = owner.parent.activity.arrayAllQuestions
        owner.parent.activity.currentQuestionIndex = 0
        owner.parent.activity.setUpQuestionsViewPager(owner.parent.activity.arrayAllQuestions)
        // arrayAllQuestions must be non-empty and its first element a MockTestQuestion; otherwise
        // the index or the cast throws.
        owner.parent.activity.selectedMockTestQue =
            owner.parent.activity.arrayAllQuestions[0] as MockTestQuestion
        owner.parent.activity.setQuestionNumberinFragment(0)
        // Only allButton gets the selected background and white text; the other three get their
        // unselected drawables and their own colors.
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.allButton).setBackgroundResource(R.drawable.filter_all_select)
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.allButton).textColorResource = R.color.colorWhite
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.correctButton).setBackgroundResource(R.drawable.filter_corrent_unselect)
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.wrongButton).setBackgroundResource(R.drawable.filter_wrong_unselect)
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.skippedButton).setBackgroundResource(R.drawable.filter_skipped_unselect)
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.correctButton).textColorResource = R.color.colorCorrectAnswer
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.wrongButton).textColorResource = R.color.colorInCorrectAnswer
        owner.parent.activity.findViewById<AppCompatTextView>(AppR.id.skippedButton).textColorResource = R.color.colorSkippedAnswer
        owner.parent.activity.currentSelectedFragment?.analyticRecylerShowHide(true)
    }

}
