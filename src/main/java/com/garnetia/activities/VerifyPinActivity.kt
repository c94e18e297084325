/*
 * Shows a PIN entry screen that checks a 6-digit code in one of two ways, chosen by the
 * verification type passed in the intent. For mobile verification the code goes to MyPhoneVerifier
 * together with the verificationId from the intent. On success, the mobile number is sent through
 * the view model's updateVerify. For every other type the PIN goes to the view model's verifyPin.
 * Results come back through three LiveData observers registered in onCreate. Both view model calls
 * add their work to one CompositeDisposable, which is cleared when the activity is destroyed.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.MyPhoneVerifier
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.LoginRegisterViewModel
import com.google.firebase.auth.PhoneAuthCredential

import io.reactivex.disposables.CompositeDisposable

import app.callbacks.VerificationObserver

import kotlinx.android.synthetic.main.activity_verify_pin.*

import unnamed.VerifyPinActivityObserver

class VerifyPinActivity : BaseActivity() {
    /**
     * Read from the intent. It falls back to an empty string, which matches no branch of the
     * message `when` and sends the click to callVerifyPinAPi.
     */
    lateinit var verificationType: String
    lateinit var mobileNumber: String
    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    /**
     * Passed to each view model call so that onDestroy can clear all of their subscriptions at
     * once.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    lateinit var pin: String
    lateinit var email: String
    lateinit var verificationId: String
    lateinit var credential: PhoneAuthCredential

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_pin)
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.verify_pin), true, R.drawable.ic_back_arrow, false)
        loginRegisterViewModel = ViewModelProviders.of(this).get(LoginRegisterViewModel::class.java)
        verificationType = intent?.extras?.getString("verification_type") ?: ""
        mobileNumber = intent?.extras?.getString("mobile_number") ?: ""
        verificationId = intent?.extras?.getString("verificationId") ?: ""
        // An unknown or empty type leaves txtMessage with whatever text the layout gives it.
        when {
            verificationType == "RESET" -> {
                txtMessage.text = getString(R.string.verify_message_reset)
            }
            verificationType == "VERIFICATION" -> {
                txtMessage.text = getString(R.string.verify_message_email)
            }
            verificationType == "MOBILE_VERIFICATION" -> {
                txtMessage.text = getString(R.string.verify_message_mobile)
            }
        }
        onCLicks()
        pinView.requestFocus()
        // the shared observer picks its handler by the index passed in
        loginRegisterViewModel.message.observe(this, VerifyPinActivityObserver(0, this))
        // Unlike the other two LiveData, successResponse is handled by a separate
        // VerificationObserver rather than the index-based shared observer.
        loginRegisterViewModel.successResponse.observe(this, VerificationObserver(this))
        loginRegisterViewModel.updateVerifySuccess.observe(this, VerifyPinActivityObserver(1, this))
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, so subscriptions started by verifyPin or updateVerify
        // are cleared while the activity is torn down.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun onCLicks() {
        txtVerifyPin.setOnClickListener {
            // The length is checked before any trim. For example, "12345" or a 7-character entry
            // shows the error dialog, while "12345 " passes this check and is trimmed to five
            // characters afterwards.
            if (pinView.text!!.length != 6) {
                DialogInfo.showErrorDialog(this, getString(R.string.please_enter_the_6_digit_otp),
                        getString(R.string.error), null, getString(R.string.ok))
            } else if (verificationType == "MOBILE_VERIFICATION") {
                // The entered code is trimmed and paired with the verificationId taken from the
                // intent. The first lambda handles success and the second handles failure.
                MyPhoneVerifier.verifyCode(pinView.text.toString().trim(), verificationId, this,
                        {
                            MyApplication.dialogStop()
                            Toast.makeText(this, getString(R.string.mobile_verify_success), Toast.LENGTH_SHORT).show()
                            // This uses the mobile number from the intent, not anything returned
                            // by the verifier.
                            updateMobileVerify(mobileNumber)
                        },
                        {
                            MyApplication.dialogStop()
                            Toast.makeText(this, "Phone verification failed", Toast.LENGTH_SHORT).show()
                        })
            } else {
                callVerifyPinAPi()
            }
        }
    }

    private fun callVerifyPinAPi() {
        when {
            // The connectivity check comes first, so no progress dialog is started and no request
            // is made while offline.
            !ConnectionDetector.isConnectingToInternet(this) -> {
                DialogInfo.showInternetErrorDialog(this)
            }
            else -> {
                // The trimmed entry is stored in the pin field and then passed with
                // verificationType to the view model.
                pin = pinView.text.toString().trim()
                MyApplication.dialogStart(this, "")
                loginRegisterViewModel.verifyPin(compositeDisposable, pin, verificationType, this)
            }
        }
    }

    private fun updateMobileVerify(mobile: String) {
        // When offline, only a toast is shown and no update request is made.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Toast.makeText(this, getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show()
        } else {
            loginRegisterViewModel.updateVerify(compositeDisposable, this, mobile)
        }
    }
}
