/*
 * Shows the About Us screen: it sets up the toolbar and then renders stored HTML in a WebView with
 * JavaScript enabled. The toolbar's home button acts as back.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.garnetia.R
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        val toolbar = findViewById<Toolbar>(com.garnetia.app.R.id.toolbar)
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.about_us), true, null, false, null)

        // The HTML comes from preferences rather than a resource, so it has to be saved under
        // about_us_text before this screen opens.
        val text = SharePref.getSharePreferenceStringValue("about_us_text")
        webViewAboutUs.settings.apply {
            javaScriptEnabled = true
        }

        webViewAboutUs.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow reports android.R.id.home and is handled as a back press; the
        // item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
