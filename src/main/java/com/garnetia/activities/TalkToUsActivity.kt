/*
 * Shows a form for asking for help with a course subscription, with name and phone prefilled from
 * shared preferences and the course name put into the title. The package id, course id and title
 * come from the launching intent. callTalkToUsApi shows a progress dialog and passes the form
 * values and both ids to HomeViewModel, using this activity's CompositeDisposable. The result
 * arrives through the talkToUsApiSuccess LiveData observed in onCreate, and onDestroy clears the
 * disposables.
 */
package com.garnetia.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.callbacks.FinishClickListener3
import app.callbacks.TalkToUsObserver
import app.callbacks.TalkToUsSubmitListener
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.app.R as AppR
import com.garnetia.models.UserModel
import com.garnetia.utils.InternetUtils
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.HomeViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.disposables.CompositeDisposable

class TalkToUsActivity : AppCompatActivity() {

    private lateinit var homeViewModel: HomeViewModel
    /**
     * Read from the intent extras in onCreate; each stays 0 when the extra is absent, and that
     * value is still sent with the request.
     */
    var packageId = 0
    var courseId = 0
    /**
     * Empty when the "title" extra is missing, so the title text is formatted with an empty course
     * name.
     */
    var courseName = ""
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talk_to_us)

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)

        packageId = intent.getIntExtra("package_id", 0)
        courseId = intent.getIntExtra("course_id", 0)
        courseName = intent.getStringExtra("title") ?: ""
        // A stored value equal to the text "null" counts as no value, so the field is left empty.
        if (SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME) != "null")
            findViewById<TextInputEditText>(AppR.id.nameEt).setText(SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME))
        if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) != "null")
            findViewById<TextInputEditText>(AppR.id.phoneEt).setText(SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER))
        findViewById<TextView>(AppR.id.titleTv).text = getString(R.string.need_help_with_course_subscription, courseName)

        findViewById<MaterialButton>(AppR.id.submitBtn).setOnClickListener(TalkToUsSubmitListener(this))

        findViewById<ImageView>(AppR.id.closeBtn).setOnClickListener(FinishClickListener3(this))

        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is active.
        homeViewModel.talkToUsApiSuccess.observe(this, TalkToUsObserver<String>(this))
    }

    /**
     * When offline this returns without showing a dialog or sending a request.
     */
    fun callTalkToUsApi(name: String, mobileNumber: String) {
        if (InternetUtils.isInternetOn()) {
            MyApplication.dialogStart(this, "")
            homeViewModel.callTalkToUApi(compositeDisposable, this, name, mobileNumber, packageId, courseId)
        }
    }

    override fun onDestroy() {
        // Clearing disposes any request still running, so its callbacks do not act on a destroyed
        // activity.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
