/*
 * Switches the solution screen to a chosen section. Both section labels take its name, and the
 * section menu closes when forced. The question pager then jumps to the section's first question,
 * unless the current question already belongs to it. Finally, the activity's question-number
 * method is called with its selected tag.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.ViewSolutionActivity
import com.garnetia.models.SectionOverFlowModel
import com.garnetia.app.R.id as ViewIds
import com.garnetia.utils.SwipeLockableViewPager

class SectionUpdateRunnable(private val activity: ViewSolutionActivity, private val model: SectionOverFlowModel, private val forceSelect: Boolean):Runnable {
    override fun run() {
        activity.findViewById<AppCompatTextView>(ViewIds.sectionsTextView).text = model.sectionName
        activity.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumbersSection).text = model.sectionName
        if(forceSelect){
            activity.sectionMenu?.dismiss()

        }
        if(activity.arrayAllSelectedQuestions[activity.currentQuestionIndex].sectionId !=model.sectionId){
            // The first question with a matching section id is chosen; indexOfFirst gives -1 when
            // none matches.
            val index = activity.arrayAllSelectedQuestions.indexOfFirst {it.sectionId ==model.sectionId}
            val questionsViewPager = activity.findViewById<SwipeLockableViewPager>(
                ViewIds.questionsViewPager)
            questionsViewPager.currentItem = index
        }
        activity.questionNumberAdapter(activity.selectedManagerTag)
    }
}
