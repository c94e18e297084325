/*
 * Applies each emitted quiz list to the HomeFragment. The size is stored in quizzListSize before
 * showHideNoDatalayout runs. The adapter with its click handler is created for the first list that
 * is shown, and later lists reach it through setQuizzes.
 */
package app.dashboard.clicks

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.dashboard.home.QuizClickHandler as QuizzesClickHandler
import com.garnetia.dashboard.home.QuizzesListAdapter
import com.garnetia.models.QuizModel as Quiz

class LatestQuizzesObserver<T>(val fragment: HomeFragment): Observer<T> {
    override fun onChanged(t: T) {
        (t as ArrayList<*>?)?.let{mutableList ->
            fragment.quizzListSize = mutableList.size
        }
        fragment.showHideNoDatalayout()

        // An empty list hides the section just as null does. For an empty list quizzListSize is
        // set to 0, while null leaves the previous count in place.
        if (t != null && (t as MutableList<*>).size != 0) {
            // The view-all link appears only for four or more quizzes: 4 shows it, 3 hides it.
            if ((t as MutableList<*>).size > 3) {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllLatestQuizzes).visibility = View.VISIBLE
            } else {
                fragment.requireView().findViewById<TextView>(R.id.txtViewAllLatestQuizzes).visibility = View.GONE
            }
            fragment.requireView().findViewById<RelativeLayout>(R.id.relLatestQuizzes).visibility = View.VISIBLE
            fragment.binding.relLatestQuizzes.visibility = View.VISIBLE
            fragment.homeActivity
            if (fragment.quizzesAdapter == null) {
                fragment.quizzesAdapter = QuizzesListAdapter(QuizzesClickHandler(this, t as MutableList<Quiz?>))
                fragment.binding.rvLatestQuizzes.adapter = fragment.quizzesAdapter
            }
            fragment.quizzesAdapter?.setQuizzes(t as MutableList<Quiz?>?)

        } else {
            fragment.requireView().findViewById<RelativeLayout>(R.id.relLatestQuizzes).visibility = View.GONE
            fragment.binding.relLatestQuizzes.visibility = View.GONE
        }
    }
}
