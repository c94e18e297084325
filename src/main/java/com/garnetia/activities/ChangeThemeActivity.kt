/*
 * Lets the user pick a light, dark or system-default theme. Each of the three buttons sets
 * AppCompat's default night mode, recreates the activity, checks its own box, saves a matching
 * string under "current_theme" through SharePref and shows a toast. Each onCreate reads that
 * string back to choose which checkbox starts checked, so the saved value drives what the screen
 * shows, not the live night mode.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.garnetia.R
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.activity_change_theme.*

class ChangeThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_theme)
        SetUpToolBar.setToolBar(
            toolbar as Toolbar,
            this,
            getString(R.string.change_theme),
            true,
            R.drawable.ic_back_arrow, false
        )

        // The checkbox and toast steps still run in this click after recreate() is requested; what
        // carries over is the saved string, which the recreated activity reads at the end of
        // onCreate.
        lightBtn.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            recreate()
            uncheckAll()
            lightCheckBox.isChecked = true
            SharePref.saveSharedPreferenceStringValue("current_theme", "LIGHT")
            showSuccessToast()
        }
        darkBtn.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            recreate()
            uncheckAll()
            darkCheckBox.isChecked = true
            SharePref.saveSharedPreferenceStringValue("current_theme", "DARK")
            showSuccessToast()
        }
        systemDefaultBtn.setOnClickListener {
            // With MODE_NIGHT_AUTO_BATTERY, AppCompat switches to dark while the system's battery
            // saver is on.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            recreate()
            uncheckAll()
            systenDefCheckBox.isChecked = true
            SharePref.saveSharedPreferenceStringValue(
                "current_theme",
                "SYSTEM_DEFAULT"
            )
            showSuccessToast()
        }
        // Any other stored value, including none saved yet, falls through to checking the
        // system-default box.
        if (SharePref.getSharePreferenceStringValue("current_theme") == "LIGHT") {
            lightCheckBox.isChecked = true
        } else if (SharePref.getSharePreferenceStringValue("current_theme") == "DARK") {
            darkCheckBox.isChecked = true
        } else {
            systenDefCheckBox.isChecked = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showSuccessToast() {
        Toast.makeText(this, getString(R.string.theme_changed_successfully), Toast.LENGTH_SHORT).show()
    }

    // Clears all three boxes so that only the one set just after this call ends up checked.
    fun uncheckAll() {
        darkCheckBox.isChecked = false
        lightCheckBox.isChecked = false
        systenDefCheckBox.isChecked = false
    }
}
