/*
 * Prepares the question screen once sections and questions are loaded. It hides submit when
 * submitOn is 1, builds the menu, pager and grid, and selects the first section. It then attaches
 * the page listener and starts observing. Serial numbers and visited marks update one second
 * later. A half-second timer then starts both the paper and the section countdowns from paperTime.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.utils.SwipeLockableViewPager
import java.util.concurrent.TimeUnit

class SectionSetupListener(private val parent: LoadSectionsAndQuestionsTask) : Runnable {

    override fun run() {
        if (parent.activity.submitOn==1) {
            parent.activity.findViewById<AppCompatTextView>(R.id.submitMocktestButton).visibility = View.GONE
        }
        parent.activity.initializePopUpMenu(false)
        parent.activity.setupQuestionsAndViewPager()
        // Reads index 0 of arrayListSections, so an empty list throws here.
        parent.activity.selectedSectionId = parent.activity.arrayListSections[0].sectionId
        parent.activity.selectedSectionPosition = 0
        parent.activity.findViewById<AppCompatTextView>(R.id.sectionsTextView).text =
                parent.activity.arrayListSections[0].name
        parent.activity.findViewById<AppCompatTextView>(R.id.txtQuestionNumbersSection).text =
                parent.activity.arrayListSections[0].name
        parent.activity.questionNumberAdapter("GRID")
        // With a single section, the section label's drawables and arrow are removed.
        if (parent.activity.arrayListSections.size == 1) {
            parent.activity.findViewById<AppCompatTextView>(R.id.sectionsTextView).setCompoundDrawables(null, null, null, null)
            parent.activity.findViewById<ImageView>(R.id.sectionArrow).visibility = View.GONE
        }
        val milliSeconds = TimeUnit.SECONDS.toMillis(parent.activity.arrayListSections[0].warningTime)
        Log.d("WARNINGTIME__:","Section Warning Time : ${parent.activity.arrayListSections[0].warningTime}")
        parent.activity.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).addOnPageChangeListener(parent.activity.pageChangeListner())

        parent.activity.keepObserving()
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                parent.activity.updateSerialNumberAndMarkQuesVisited()
            }
        }, 1000)
        // Stores the full paper duration in milliseconds, converted from paperTime.
        parent.activity.savedTimeMills = (MyApplication.convertTimeIntomilliseconds(parent.activity.paperTime))
        // The timer only serves as a 500 ms delay, since onTick does nothing. When it finishes,
        // both countdowns start from the full paperTime, and the section countdown also gets
        // paperWarningTimeMills.
        object : CountDownTimer(500, 500) {
            override fun onFinish() {
                parent.activity.startCOuntDownTimer(
                        MyApplication.convertTimeIntomilliseconds(
                                parent.activity.paperTime
                        )
                )

                parent.activity.countDownTimerForSection(
                        MyApplication.convertTimeIntomilliseconds(parent.activity.paperTime),
                        parent.activity.paperWarningTimeMills
                )
            }

            override fun onTick(p0: Long) {
            }
        }.start()
    }


}
