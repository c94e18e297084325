/*
 * Adds the privacy policy page and then the terms and conditions page to the adapter, each titled
 * from a string resource. Only after both are added does it attach the adapter to the pager, so
 * the pager sees both pages from the start.
 */
package app.callbacks

import androidx.viewpager.widget.ViewPager
import com.garnetia.R
import com.garnetia.activities.PrivacyPolicyActivity
import com.garnetia.fragments.PrivacyPolicy.PrivacyPolicyFragment
import com.garnetia.fragments.PrivacyPolicy.TermsAndConditionsFragment

class PolicyPagerSetupRunnable(private val activity: PrivacyPolicyActivity,private val adapter: com.garnetia.activities.ViewPagerAdapter,
                                private val pager: ViewPager): Runnable {
    override fun run() {
        adapter.addFragment(PrivacyPolicyFragment(),activity.getString(R.string.privacy_policy))
        adapter.addFragment(TermsAndConditionsFragment(),activity.getString(R.string.terms_and_conditions))
        pager.adapter = adapter }
}
