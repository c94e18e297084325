/*
 * Applies the language stored under selected_language to every subclassing screen.
 * attachBaseContext passes an empty Configuration to applyOverrideConfiguration, which refills it
 * from the base context and keeps only the requested ui mode. updateConfigurationIfSupported then
 * sets the locale before the superclass applies the configuration.
 */
package com.garnetia.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.garnetia.utils.SharePref
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in updateConfigurationIfSupported, so reading it before attachBaseContext has run
     * throws.
     */
    lateinit var currentLanguage: String

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        // keep the requested ui mode while taking everything else from the base context
        val uiMode = newConfig.uiMode
        newConfig.setTo(baseContext.resources.configuration)
        newConfig.uiMode = uiMode
        super.applyOverrideConfiguration(updateConfigurationIfSupported(newConfig))
    }


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        applyOverrideConfiguration(Configuration())
    }


    open fun updateConfigurationIfSupported(config: Configuration): Configuration? {
        currentLanguage = SharePref.getSharePreferenceStringValue("selected_language")
        // Any stored value other than "en" selects "hi".
        val language = if (currentLanguage == "en") "en" else "hi"
        // Only the primary locale is compared: API 24 and above read the first entry of the locale
        // list, and older versions read the single locale.
        val configurationAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            !config.locales.isEmpty && config.locales[0].language == language
        } else {
            config.locale != null && config.locale.language == language
        }
        if (!configurationAvailable) {
            //configuration lacks the chosen locale, we need to put it on it
            config.setLocale(Locale(language))
        }
        return config
    }
}
