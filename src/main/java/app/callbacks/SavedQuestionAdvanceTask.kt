/*
 * Runnable that, 500 ms after it runs, moves the saved-questions pager one page forward if the
 * owner's shouldAdvance flag is set at that moment.
 */
package app.callbacks

import android.os.Handler
import androidx.viewpager.widget.ViewPager
import com.garnetia.activities.SavedQuestionSaveTask
import com.garnetia.app.R as AppR

class SavedQuestionAdvanceTask : Runnable {

    var owner : SavedQuestionSaveTask

    constructor(activity: SavedQuestionSaveTask){
        this.owner = activity
    }


    override fun run() {
        // Move to the next question after a short delay
        val handler = Handler()
        handler.postDelayed({
            // shouldAdvance is read when the delay ends, not when run() is called, so a later
            // change still stops the move.
            if (owner.shouldAdvance) {
                if (owner.activity.findViewById<ViewPager>(AppR.id.savedQuestionsViewPager).currentItem <= owner.activity.arrayListQuestion.size - 1) {
                    owner.activity.findViewById<ViewPager>(AppR.id.savedQuestionsViewPager).currentItem =
                        owner.activity.findViewById<ViewPager>(AppR.id.savedQuestionsViewPager).currentItem + 1
                }
            }
        }, 500)
    }

}
