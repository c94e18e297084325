package com.garnetia.activities

import android.os.Bundle
import com.garnetia.database.MyDB
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import org.jetbrains.anko.doAsync

/**
 * The entry of every mock test; it shows nothing itself. Opened from a package
 * (Navigations.goToMockTest) it leads to the paper's instructions; opened from the instructions'
 * start button (extras section_restriction and section_wise_time) it starts the test screen the
 * paper needs: section-locked, section-wise timed or plain, with the paper time left.
 */
class MockTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent?.extras ?: Bundle()
        val paperId = extras.getInt("paper_id")
        val packageId = extras.getInt("package_id")
        if (!extras.containsKey("section_restriction")) {
            Navigations.goToInstructions(
                this, extras.getString("test_name") ?: "", paperId, packageId,
                extras.getString("package_slug") ?: "", extras.getString("category_slug") ?: "",
                extras.getString("description") ?: "", extras.getString("description_hindi") ?: ""
            )
            finish()
            return
        }
        val sectionRestriction = extras.getBoolean("section_restriction")
        val sectionWiseTime = extras.getBoolean("section_wise_time")
        doAsync {
            val paper = MyDB.getDb(this@MockTestActivity)?.packagesDao()?.getPaperDetailsFromLocal(paperId)
            val paperTime = paper?.paperTimeElapsed ?: "00:00:00"
            val packageSlug = paper?.packageSLug ?: ""
            val categorySlug = paper?.categorySlug ?: ""
            runOnUiThread {
                val language = SharePref.getSharePreferenceStringValue("selected_language")
                val categoryId = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")
                if (sectionRestriction) {
                    Navigations.goToTestSectionQuestion(this@MockTestActivity, paperId, packageId, paperTime, packageSlug, categorySlug, false, language, categoryId)
                } else if (sectionWiseTime) {
                    Navigations.goToTestQuestionSectionWise(this@MockTestActivity, paperId, packageId, paperTime, packageSlug, categorySlug, false, language, categoryId)
                } else {
                    Navigations.goToTestQuestion(this@MockTestActivity, paperId, packageId, paperTime, packageSlug, categorySlug, false, language, categoryId)
                }
                finish()
            }
        }
    }
}
