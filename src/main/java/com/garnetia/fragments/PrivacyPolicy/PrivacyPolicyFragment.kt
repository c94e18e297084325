/*
 * Shows privacy-policy HTML held in SharePref inside a WebView, reading the text afresh each time
 * the view is created and loading it with scripts enabled.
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

class PrivacyPolicyFragment : Fragment() {
    lateinit var v: View


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        v = inflater.inflate(R.layout.fragment_privacy_policy, container, false)
        val pvData = SharePref.getSharePreferenceStringValue("privacy_policy_text")
        val ws: WebSettings = v.findViewById<WebView>(com.garnetia.app.R.id.webViewPrivacyPolicy).getSettings()
        // Enabled before the load call so scripts in the stored HTML run; the null base URL means
        // relative links in that HTML have no site to resolve against.
        ws.setJavaScriptEnabled(true)
        (v.findViewById<View>(com.garnetia.app.R.id.webViewPrivacyPolicy) as WebView).loadDataWithBaseURL(
            null, pvData, "text/html", "UTF-8", null
        )

        return v
    }

}
