/*
 * Lets the user pick English or Hindi. On start it reads the stored choice and fetches
 * configuration only when online. Each selection method saves the code, applies it to the app and
 * relabels the screen's texts in that language right away. Continue saves the choice again, opens
 * login and closes this screen.
 */
package com.garnetia.activities

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.MyApplication.Companion.getStringByLocale
import com.garnetia.viewmodels.ConfigurationViewModel
import kotlinx.android.synthetic.main.activity_select_language.*

class SelectLanguageActivity : BaseActivity() {
    // Holds the language code that Continue saves.
    var languageSelected: String = "en"
    lateinit var locationViewModel: ConfigurationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_language)

        val storedLanguage = SharePref.getSharePreferenceStringValue("selected_language")
        locationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel::class.java)
        // The observer ignores the icon value; it only ties observation to this activity's
        // lifecycle.
        locationViewModel.icon.observe(this, Observer { })
        // With no connection, only a toast is shown; language selection still works without the
        // configuration.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            locationViewModel.getConfig(this)
        }
        // The stored choice is selected on start, English when none is stored. That saves and applies
        // it until the user taps again.
        if (storedLanguage == "hi") hindiSelected() else englishSelected()
        setClicks()
    }

    fun setClicks() {
        imgEnglishSelection.setOnClickListener { englishSelected() }
        imgHindiSelection.setOnClickListener { hindiSelected() }
        txtContinue.setOnClickListener {
            // This repeats the save already done by the last selection, so the stored value stays
            // the same.
            SharePref.saveSharedPreferenceStringValue("selected_language", languageSelected)
            Navigations.goToLogin(this, true)
            finish()
        }
    }

    // Saves before applying and relabels last, so the labels are refreshed after the language
    // change.
    fun englishSelected() {
        languageSelected = "en"
        imgEnglishSelection.setImageResource(R.drawable.english_selected)
        imgHindiSelection.setImageResource(R.drawable.hindi_unselected)
        SharePref.saveSharedPreferenceStringValue("selected_language", languageSelected)
        MyApplication.setLanguage(languageSelected, this)
        changeLanguage()
    }

    // Mirrors `englishSelected` with the images swapped and the code "hi". Any stored value other
    // than "hi" falls back to English.
    fun hindiSelected() {
        languageSelected = "hi"
        imgEnglishSelection.setImageResource(R.drawable.english_unselected)
        imgHindiSelection.setImageResource(R.drawable.hindi_selected)
        SharePref.saveSharedPreferenceStringValue("selected_language", languageSelected)
        MyApplication.setLanguage(languageSelected, this)
        changeLanguage()
    }


    // Only these three labels are refreshed; any other text on the screen keeps its earlier
    // language.
    fun changeLanguage() {
        txtchooseYourLanguageEnglish.text = getStringByLocale(this, R.string.choose_your_language)
        txtContinue.text = getStringByLocale(this, R.string.continue_)
        txtChangeSettingsEnglish.text = getStringByLocale(this, R.string.you_can_change_it_settings_anytime)
    }

}
