package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.UpdateSectionAsPerQuesTask
import com.garnetia.app.R.id as ViewIds
import com.garnetia.utils.SwipeLockableViewPager

class SectionUpdateRunnable(private val task: UpdateSectionAsPerQuesTask):Runnable {
    override fun run() {
        // The header and the question-number panel both show the same section name.
        task.activity.findViewById<AppCompatTextView>(ViewIds.sectionsTextView).text = task.model.sectionName
        task.activity.findViewById<AppCompatTextView>(ViewIds.txtQuestionNumbersSection).text = task.model.sectionName
        // With forceSelect set, the activity's builder dialog is dismissed after the labels are
        // set.
        if(task.forceSelect){
            task.activity.builder.dismiss()

        }
        // The pager jumps only when the current question is in another section, and then lands on
        // that section's first question. indexOfFirst gives -1 if no question matches.
        if(task.activity.arrayAllSelectedQuestions[task.activity.currentQuestionIndex].sectionId !=task.model.sectionId){
            val index = task.activity.arrayAllSelectedQuestions.indexOfFirst {it.sectionId ==task.model.sectionId}
            val questionsViewPager = task.activity.findViewById<SwipeLockableViewPager>(
                ViewIds.questionsViewPager)
            questionsViewPager.currentItem = index
        }
        task.activity.questionNumberAdapter(task.activity.selectedManagerTag)
    }
}
