package com.garnetia.activities

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnetia.MyApplication
import com.garnetia.app.R
import com.garnetia.utils.SwipeLockableViewPager

/**
 * Resets the question screen to the first section and then either shows solution mode or starts
 * the paper countdown.
 */
class SectionTimerRunnable(val parent: OnCreateSetupBlock) :Runnable {
    override fun run() {
        parent.activity.selectedSectionPosition = 0

        parent.activity.arrayListMenu.clear()
        parent.activity.initializePopUpMenu(false)

        parent.activity.resetQuestions()
        parent.activity.findViewById<SwipeLockableViewPager>(R.id.questionsViewPager)
            .addOnPageChangeListener(parent.activity.pageChangeListner)


        parent.activity.keepObserving()
        // Solution mode hides the timers and bottom bar, shows the filter and solution panel, and
        // starts no countdown.
        if (parent.activity.isFromSolution) {
            parent.activity.findViewById<LinearLayout>(R.id.sectionTimerlayout).visibility = View.GONE
            parent.activity.findViewById<RelativeLayout>(R.id.timerRelativeLayout).visibility =
                View.GONE
            parent.activity.findViewById<RelativeLayout>(R.id.linBottom).visibility = View.GONE
            parent.activity.findViewById<LinearLayout>(R.id.linBottomFilter).visibility = View.VISIBLE


            parent.activity.findViewById<ConstraintLayout>(R.id.clRightSolution).visibility =
                View.VISIBLE

        } else {


            // paperTime must be non-null here. The saved time restarts at the full paper duration.
            parent.activity.savedTimeMills = MyApplication.convertTimeIntomilliseconds(parent.activity.paperTime!!)

            // A single 500 ms delay runs before the countdown starts from the full paper time.
            // onTick does nothing.
            object : CountDownTimer(500, 500) {
                override fun onTick(t: Long) {

                }

                override fun onFinish() {

                    parent.activity.startCOuntDownTimer(
                        MyApplication.convertTimeIntomilliseconds(parent.activity.paperTime!!)
                    )
                }
            }.start()
        }

    }

}
