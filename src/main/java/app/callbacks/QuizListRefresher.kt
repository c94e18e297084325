/*
 * A Runnable that logs the id of every quiz held by QuizzesActivity, then shows either the quiz
 * list or the empty state. Each branch sets the visibility of both the list and the empty layout,
 * so exactly one of them is shown.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.activities.QuizzesActivity
import org.jetbrains.anko.imageResource

/** Shows the locally stored quizzes, or the empty state when there are none. */
class QuizListRefresher(private val activity: QuizzesActivity) : Runnable {
    override fun run() {
        // Runs over the whole list before the size check; an empty list logs nothing.
        activity.quizzes.forEach {
            Log.d("QUIZIDS", "LOCAL" + it.quizId)
        }
        if (activity.quizzes.size > 0) {
            // The adapter is refreshed only in this branch, when at least one quiz is present.
            activity.quizAdapter.notifyDataSetChanged()
            activity.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA).visibility =
                View.GONE
            activity.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs).visibility =
                View.VISIBLE

        } else {
            activity.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA).visibility =
                View.VISIBLE
            activity.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs).visibility =
                View.GONE
            activity.findViewById<ImageView>(ViewIds.imgNoDataImageCA)
                .imageResource = R.drawable.jobs_placeholder
            activity.findViewById<TextView>(ViewIds.txtNoDataCA)
                .setText(activity.getString(R.string.error_no_quiz_found))
        }
    }
}
