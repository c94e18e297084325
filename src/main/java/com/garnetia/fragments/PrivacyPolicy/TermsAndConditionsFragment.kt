/*
 * Shows terms-and-conditions HTML held in SharePref inside a WebView, reading it afresh on each
 * view creation and loading it with scripts enabled.
 */
package com.garnetia.fragments.PrivacyPolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.garnetia.R
import com.garnetia.utils.SharePref

class TermsAndConditionsFragment : Fragment() {
    lateinit var v: View


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuses the privacy-policy layout, which is why the WebView below is found by the
        // privacy-policy id.
        v = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        val pvData = SharePref.getSharePreferenceStringValue("terms_and_conditions_text")

        val ws: WebSettings = v.findViewById<WebView>(com.garnetia.app.R.id.webViewPrivacyPolicy).getSettings()
        // Set before loading so scripts in the stored HTML run.
        ws.setJavaScriptEnabled(true)
        (v.findViewById<View>(com.garnetia.app.R.id.webViewPrivacyPolicy) as WebView).loadDataWithBaseURL(
            null, pvData, "text/html", "UTF-8", null
        )

        return v
    }

}
