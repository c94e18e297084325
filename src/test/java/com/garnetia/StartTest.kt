package com.garnetia

import com.garnetia.activities.ShowCategoryActivity
import com.garnetia.appIntro.AppIntroActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher routes a first run to the intro, and a signed-in user without exams to exam selection. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunShowsTheIntro() {
        assertTrue(AppRun.start() is AppIntroActivity)
    }

    @Test
    fun signedInUserWithoutExamsChoosesThem() {
        AppRun.signIn("9812345670")
        val screen = AppRun.start()
        assertTrue(screen.javaClass.name, screen is ShowCategoryActivity)
    }
}
