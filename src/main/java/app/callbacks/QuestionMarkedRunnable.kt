/*
 * Shows a short toast that the question is marked for review, then refreshes the question-number
 * list for the selected tag.
 */
package app.callbacks

import com.garnetia.activities.QuestionSectionRestrictionActivity
import android.widget.Toast

class QuestionMarkedRunnable(val owner: QuestionSectionRestrictionActivity):Runnable {
    override fun run() {
        Toast.makeText(
            owner, "Question marked for future review", Toast.LENGTH_SHORT
        ).show()
        owner.questionNumberAdapter(owner.selectedManagerTag)
    }

}
