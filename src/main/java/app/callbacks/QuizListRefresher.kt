package app.callbacks

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.activities.PopulateFromLocal1
import org.jetbrains.anko.imageResource

/** Shows the locally stored quizzes, or the empty state when there are none. */
class QuizListRefresher(private val host: PopulateFromLocal1) : Runnable {
    override fun run() {
        // Logs each quiz id before the list is shown.
        host.activity.quizzes.forEach {
            Log.d("QUIZIDS", "LOCAL" + it.quizId)
        }
        // The list and the empty view are toggled together, so exactly one of them is visible.
        if (host.activity.quizzes.size > 0) {
            // The adapter is notified only when there is data. On the empty path the list is
            // hidden instead.
            host.activity.quizAdapter.notifyDataSetChanged()
            host.activity.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA).visibility =
                View.GONE
            host.activity.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs).visibility =
                View.VISIBLE

        } else {
            host.activity.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA).visibility =
                View.VISIBLE
            host.activity.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs).visibility =
                View.GONE
            // The empty state uses a placeholder image and a no-quiz message.
            host.activity.findViewById<ImageView>(ViewIds.imgNoDataImageCA)
                .imageResource = R.drawable.jobs_placeholder
            host.activity.findViewById<TextView>(ViewIds.txtNoDataCA)
                .setText(host.activity.getString(R.string.error_no_quiz_found))
        }
    }
}
