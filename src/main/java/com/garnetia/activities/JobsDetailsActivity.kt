/*
 * Shows one job posting in a WebView, using the title and URL from the launching intent's
 * "jobs_name" and "jobs_url" extras.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.utils.SetUpToolBar
import kotlinx.android.synthetic.main.activity_jobs_details.*

class JobsDetailsActivity : BaseActivity() {

    private lateinit var jobUrl: String
    private var jobName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jobs_details)

        // If the intent, its extras or the key is missing, the value becomes an empty string.
        jobName = intent?.extras?.getString("jobs_name") ?: ""

        jobUrl = intent?.extras?.getString("jobs_url") ?: ""

        //=====SetUp Toolbar=====
        SetUpToolBar.setToolBar(toolbar, this, jobName, true, null, false, null)

        // An empty URL is replaced with a fixed default page, so loadUrl never receives an empty
        // address.
        if (jobUrl.isEmpty()) {

            jobUrl = "http://www.jobs-portal.example/"
        }

        MyApplication.dialogStart(this, "")

        jobsWebView.webViewClient = MyWebViewClient(this)
        // JavaScript is turned on before loadUrl so the first page load already runs scripts.
        jobsWebView.settings.javaScriptEnabled = true
        jobsWebView.loadUrl(jobUrl)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
