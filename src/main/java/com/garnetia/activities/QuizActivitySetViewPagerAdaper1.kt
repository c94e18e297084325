/*
 * Takes a page index, finds the quiz ViewPager and scrolls it to that page with smooth animation.
 */
package com.garnetia.activities

import androidx.viewpager.widget.ViewPager
import com.garnetia.app.R

class QuizActivitySetViewPagerAdaper1(val activity: QuizActivity) : (Int) -> Unit {
   override fun invoke(p: Int) {
      val viewPagerQuiz = this.activity.findViewById<ViewPager>(R.id.viewPagerQuiz)
      viewPagerQuiz.setCurrentItem(p, true)
   }
}
