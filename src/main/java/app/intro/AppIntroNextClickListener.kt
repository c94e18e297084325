package app.intro

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garnetia.app.R
import com.garnetia.appIntro.AppIntroActivity
import com.garnetia.utils.SharePref

class AppIntroNextClickListener(private val activity: AppIntroActivity): View.OnClickListener {
    override fun onClick(view: View?) {

        // Ignores clicks while arrayAppIntro is null. With 3 pages, pages 0 and 1 advance; page 2
        // saves the flag and calls handleScreen.
        activity.arrayAppIntro?.let{ introList ->

            if (activity.currentPage < introList.size - 1) {
                val vpAppIntro = activity.findViewById<ViewPager>(R.id.viewPagerAppIntro)
                vpAppIntro.setCurrentItem(activity.currentPage + 1)
            } else {
                SharePref.saveSharedPreferenceBooleanValue("is_intro_showed", false)
                activity.handleScreen()
            }
        }
    }
}
