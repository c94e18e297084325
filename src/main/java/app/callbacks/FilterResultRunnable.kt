package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.models.MockTestQuestion
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class FilterResultRunnable(
    val outer: FilterQueHelper,
    val resultRef: Ref.ObjectRef<ArrayList<*>>
) : Runnable {
    override fun run() {
        // The filtered list must be non-empty, because element[0] throws on an empty list. Its
        // first entry becomes the selected question.
        outer.parent.activity.selectedMockTestQue = resultRef.element[0] as MockTestQuestion
        outer.parent.activity.arrayAllSelectedQuestions = resultRef.element as ArrayList<MockTestQuestion>
        // The index, the pager and the fragment's question number all start at 0, so they agree on
        // the first filtered question.
        outer.parent.activity.currentQuestionIndex = 0
        outer.parent.activity.setUpQuestionsViewPager(resultRef.element as ArrayList<MockTestQuestion>)
        outer.parent.activity.setQuestionNumberinFragment(0)
        // Highlight the skipped filter and reset the other filter buttons
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.allButton)
            .backgroundResource = com.garnetia.R.drawable.filter_all_unselect
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.allButton)
            .textColorResource = com.garnetia.R.color.colorPrimary
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.correctButton)
            .backgroundResource = com.garnetia.R.drawable.filter_corrent_unselect
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.wrongButton)
            .backgroundResource = com.garnetia.R.drawable.filter_wrong_unselect
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.skippedButton)
            .backgroundResource = com.garnetia.R.drawable.filter_skipped_select
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.correctButton)
            .textColorResource = com.garnetia.R.color.colorCorrectAnswer
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.wrongButton)
            .textColorResource = com.garnetia.R.color.colorInCorrectAnswer
        outer.parent.activity.findViewById<AppCompatTextView>(R.id.skippedButton)
            .textColorResource = com.garnetia.R.color.white
        // Only runs when a fragment is selected; a null currentSelectedFragment skips the call.
        outer.parent.activity.currentSelectedFragment?.analyticRecylerShowHide(true)
    }
}
