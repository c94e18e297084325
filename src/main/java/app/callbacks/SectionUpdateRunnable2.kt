/*
 * Applies a chosen section to the question screen. It writes the section name into both section
 * labels and dismisses the builder when flag is set. If the current question belongs to another
 * section, it moves the pager to that section's first question. Then it rebuilds the
 * question-number list for the selected manager tag.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.UpdateSectionAsPerQuesAction
import com.garnetia.app.R
import com.garnetia.utils.SwipeLockableViewPager

//region SECTION UPDATER TASK
class SectionUpdateRunnable2(val updater: UpdateSectionAsPerQuesAction):Runnable {
    override fun run() {
        updater.activity.findViewById<AppCompatTextView>(R.id.sectionsTextView).text = updater.section.sectionName
        updater.activity.findViewById<AppCompatTextView>(R.id.txtQuestionNumbersSection).text = updater.section.sectionName
        if(updater.flag){
            updater.activity.builder.dismiss()
        }
        if(updater.activity.arrayAllQuestions[updater.activity.currentQuestionIndex].sectionId !=updater.section.sectionId){
            // jump to the first question of the selected section
            val index = updater.activity.arrayAllQuestions.indexOfFirst { it.sectionId == updater.section.sectionId }
            updater.activity.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).currentItem = index
        }
        updater.activity.questionNumberAdapter(updater.activity.selectedManagerTag)

    }
}
//endregion
