/*
 * Resets the MockTestLoader's screen to its first section, then rebuilds its popup menu and
 * questions and attaches a page change listener to the question pager. It then calls
 * keepObserving. In solution mode it swaps the timer and bottom bars for the filter bar and
 * solution panel. Otherwise it records the full paper time and starts the paper countdown after a
 * half-second delay.
 */
package com.garnetia.activities

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.utils.SwipeLockableViewPager

class SectionTimerRunnable(val parent: MockTestLoader) :Runnable {
    override fun run() {
        parent.screen.selectedSectionPosition = 0

        parent.screen.arrayListMenu.clear()
        parent.screen.initializePopUpMenu(false)

        parent.screen.resetQuestions()
        parent.screen.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager)
            .addOnPageChangeListener(parent.screen.pageChangeListner())


        parent.screen.keepObserving()
        if (parent.screen.isFromSolution) {
            parent.screen.findViewById<LinearLayout>(R.id.sectionTimerlayout).visibility = View.GONE
            parent.screen.findViewById<RelativeLayout>(R.id.timerRelativeLayout).visibility =
                View.GONE
            parent.screen.findViewById<RelativeLayout>(R.id.linBottom).visibility = View.GONE
            parent.screen.findViewById<LinearLayout>(R.id.linBottomFilter).visibility = View.VISIBLE


            parent.screen.findViewById<ConstraintLayout>(R.id.clRightSolution).visibility =
                View.VISIBLE

        } else {


            // savedTimeMills is set to the full paper time here; paperTime must be non-null or the
            // !! throws.
            parent.screen.savedTimeMills = MyApplication.convertTimeIntomilliseconds(parent.screen.paperTime!!)

            // A single 500 ms CountDownTimer with an empty onTick works as a half-second delay;
            // only onFinish acts, starting the paper countdown from the full paperTime.
            object : CountDownTimer(500, 500) {
                override fun onTick(t: Long) {

                }

                override fun onFinish() {

                    parent.screen.startCOuntDownTimer(
                        MyApplication.convertTimeIntomilliseconds(parent.screen.paperTime!!)
                    )
                }
            }.start()
        }

    }

}
