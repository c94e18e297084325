/*
 * Shows a full-screen, swipeable four-page intro with a dot indicator, then decides which screen
 * comes next. onCreate builds the pages from resources and wires up the pager, its indicator and
 * the Next and Skip buttons. It also registers observers on the category view model. handleScreen
 * checks stored preferences in a fixed order and opens the first screen whose setting is missing;
 * only when every check passes does it load categories, and the observers then take the user home.
 */
package com.garnetia.appIntro

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.intro.AppIntroNextClickListener
import app.intro.SkipIntroClickListener
import com.garnetia.R
import com.garnetia.activities.BaseActivity
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.activities.SelectLanguageActivity
import com.garnetia.activities.ShowCategoryActivity
import com.garnetia.app.R.id.circleViewPagerAppIntro
import com.garnetia.app.R.id.imgNext
import com.garnetia.app.R.id.skipBtnIntro
import com.garnetia.app.R.id.viewPagerAppIntro
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.CategoryViewModel
import io.reactivex.disposables.CompositeDisposable
import me.relex.circleindicator.CircleIndicator
import org.jetbrains.anko.startActivity

class AppIntroActivity : BaseActivity() {
    /**
     * Set in onCreate; ViewModelProviders returns the same instance across configuration changes,
     * so it must be assigned before handleScreen runs.
     */
    private lateinit var categoryViewModel: CategoryViewModel

    internal var arrayAppIntro: List<AppIntroModel>? = null
    /**
     * Index of the last selected page; it stays 0 until the user moves, because the pager reports
     * no selection for its starting page.
     */
    internal var currentPage = 0
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //disable notification bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Comes after requestWindowFeature, which Android accepts only before content is added.
        setContentView(R.layout.activity_app_intro)

        //view model
        categoryViewModel = ViewModelProviders.of(this@AppIntroActivity).get(CategoryViewModel::class.java)


        // Four pages, each pairing a title and description string with a drawable; the list is
        // built only while the field is still null.
        if (arrayAppIntro == null) arrayAppIntro = listOf(
                AppIntroModel(
                        title = getString(R.string.app_intro_title_1),
                        description = getString(R.string.app_intro_description_1),
                        imageRes = R.drawable.intro_1
                ),
                AppIntroModel(
                        title = getString(R.string.app_intro_title_2),
                        description = getString(R.string.app_intro_description_2),
                        imageRes = R.drawable.intro_2
                ),
                AppIntroModel(
                        title = getString(R.string.app_intro_title_3),
                        description = getString(R.string.app_intro_description_3),
                        imageRes = R.drawable.intro_3
                ),
                AppIntroModel(
                        title = getString(R.string.app_intro_title_4),
                        description = getString(R.string.app_intro_description_4),
                        imageRes = R.drawable.intro_4
                )
        )

        if (arrayAppIntro != null) {
            val viewPagerAdapter = AppIntroPagerAdapter(this, arrayAppIntro!!)

            findViewById<ViewPager>(viewPagerAppIntro).apply {
                adapter = viewPagerAdapter

                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        currentPage = position

                    }
                })
            }
            // Binds the dot indicator to the same pager once its adapter is set, so the dots
            // follow the four pages.
            findViewById<CircleIndicator>(circleViewPagerAppIntro).setViewPager(findViewById(viewPagerAppIntro))
        }

        // Next goes to the next page; after the last one, and on Skip, the intro is marked seen and
        // left.
        findViewById<TextView>(imgNext).setOnClickListener(AppIntroNextClickListener(this))

        findViewById<TextView>(skipBtnIntro).setOnClickListener(SkipIntroClickListener(this))

        // Success and failure of the category load end the same way: open home and close this
        // screen. Because the view model outlives rotation, a value it already holds is delivered
        // again to these observers once the recreated activity starts.
        categoryViewModel.categoryArrayList.observe(this@AppIntroActivity, Observer {
            Navigations.gotoHomeActivity(this@AppIntroActivity)
            finish()
        })
        categoryViewModel.categoryFailed.observe(this@AppIntroActivity, Observer {
            Navigations.gotoHomeActivity(this@AppIntroActivity)
            finish()
        })
    }

    /**
     * Checks run in order: language, then access token, then overflow menu, then connectivity. The
     * first empty value opens its screen and finishes; for example, a chosen language with no
     * token opens LoginRegisterActivity. With no connection the user goes straight home. Only a
     * connected, fully set-up user triggers the category load, and navigation then waits on the
     * observers.
     */
    fun handleScreen() {
        val language = SharePref.getSharePreferenceStringValue("selected_language")
        if (language.isEmpty()) {
            startActivity<SelectLanguageActivity>()
            finish()
            return
        }

        //check if not login , start login screen
        val accessToken = SharePref.getSharePreferenceStringValue("access_token")
        if (accessToken.isEmpty()) {
            startActivity<LoginRegisterActivity>()
            finish()
            return
        }

        val overFlowMenu = SharePref.getSharePreferenceStringValue("over_flow_menu")
        if (overFlowMenu.isEmpty()) {
            startActivity<ShowCategoryActivity>()
            finish()
            return
        }

        val isConnected = ConnectionDetector.isConnectingToInternet(this)
        if (!isConnected) {
            Navigations.gotoHomeActivity(this)
            finish()
            return
        }
        // Hands over this activity's disposables, so subscriptions added to them end in onDestroy.
        categoryViewModel.getSavedCategories(disposables, this)
    }

    override fun onDestroy() {
        // clear disposes every held subscription but leaves the container reusable.
        disposables.clear()
        super.onDestroy()
    }
}
