/*
 * Prepares the solution screen: sets up the menu and question pager, selects the first section,
 * builds the question-number grid, attaches the page listener, applies the filter, and marks the
 * question visited a second later.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.ViewSolutionActivity
import com.garnetia.app.R
import com.garnetia.utils.SwipeLockableViewPager

class SetupViewSolutionRunnable(val outer: ViewSolutionActivity) :
    Runnable {
    override fun run() {
        val activity = outer
        if (activity.submitOn == 1) {
            activity.findViewById<AppCompatTextView>(R.id.submitMocktestButton).visibility =
                View.GONE
        }
        activity.initializePopUpMenu(false)
        activity.setupQuestionsAndViewPager(activity.arrayAllQuestions)

        // The first section is selected by default, so an empty section list throws here.
        activity.selectedSectionId = activity.arrayListSections[0].sectionId
        activity.selectedSectionPosition = 0
        activity.findViewById<AppCompatTextView>(R.id.sectionsTextView).text =
            activity.arrayListSections[0].name
        activity.findViewById<AppCompatTextView>(R.id.txtQuestionNumbersSection).text =
            activity.arrayListSections[0].name
        activity.questionNumberAdapter("GRID")
        // With one section there is nothing to pick, so the dropdown drawable and arrow are
        // removed.
        if (activity.arrayListSections.size == 1) {
            activity.findViewById<AppCompatTextView>(R.id.sectionsTextView)
                .setCompoundDrawables(null, null, null, null)
            activity.findViewById<ImageView>(R.id.sectionArrow).visibility =
                View.GONE
        }
        activity.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager)
            .addOnPageChangeListener(activity.pageChangeListner())
        // Posted on the main looper, this runs about 1000 ms later, after filterQue, which is
        // called straight away.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.updateSerialNumberAndMarkQuesVisited()
        }, 1000)
        activity.filterQue()
    }
}
