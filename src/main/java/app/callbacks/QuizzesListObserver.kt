/*
 * Merges a received page of quizzes into the activity's list, ends the loading state and switches
 * between the list and the no-data layout.
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.activities.QuizzesActivity
import com.garnetia.app.R
import com.garnetia.ui.ProgressWheel
import java.util.ArrayList
import com.garnetia.models.QuizModel

class QuizzesListObserver(val activity: QuizzesActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val quizzes = it as ArrayList<QuizModel>?
        activity.isLoading = false
        // Page 1 replaces the list and later pages append: 10 items, then 10 more, gives 20.
        if (activity.page == 1) {
            activity.quizzes.clear()
        }
        // A null page throws here, after loading has already been cleared.
        activity.quizzes.addAll(quizzes!!)
        activity.findViewById<ProgressWheel>(R.id.pwQuizzes).visibility =
            View.GONE
        activity.quizAdapter.notifyDataSetChanged()
        // The check is on the whole list, so an empty later page keeps the earlier items shown.
        if (activity.quizzes.size == 0) {
            activity.findViewById<RelativeLayout>(R.id.relNoDataLayoutCA).visibility =
                View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.rvCurrentAffairs).visibility =
                View.GONE
        } else {
            activity.findViewById<RelativeLayout>(R.id.relNoDataLayoutCA).visibility =
                View.GONE
            activity.findViewById<RecyclerView>(R.id.rvCurrentAffairs).visibility =
                View.VISIBLE
        }
    }
}
