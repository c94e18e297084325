/*
 * Lets the user set a new password in one of two modes: reset, chosen when the launching intent
 * carries a "reset_password" extra and sent with the OTP extra, or change, which also needs the
 * old password. onCreate picks the mode, binds the view model's message and successMessage
 * LiveData to observer classes, and hands this activity to the click listener classes. The update
 * button's listener leads to callUpdatePasswordApi, which checks connectivity, validates the
 * fields, shows a progress dialog and calls resetpassword or changePassword. Every request is tied
 * to compositeDisposable, which onDestroy clears.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.LoginRegisterViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_update_password.*

import app.callbacks.ConfirmPassToggleListener
import app.callbacks.NewPasswordToggleListener
import app.callbacks.OldPasswordToggleListener
import app.callbacks.UpdatePasswordClickListener
import app.callbacks.UpdatePasswordErrorObserver
import app.callbacks.UpdatePasswordObserver

class UpdatePasswordActivity : BaseActivity(){
    /**
     * Set once in onCreate and read by both callUpdatePasswordApi and isValidInput, so the
     * validation rules and the API call always follow the same mode.
     */
    var resetPassword = false
    /**
     * These three flags are never changed in this class; the eye toggle listeners are given this
     * activity instead.
     */
    var oldPassVisible = false
    var newPassVisible = false
    var confirmPassVisible = false
    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    /**
     * Passed into each view model call and cleared in onDestroy, so requests started here share
     * the activity's lifetime.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * Falls back to an empty string when the extra is missing, and is only sent in reset mode.
     */
    lateinit var otp: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)
        //Init toolbar
        SetUpToolBar.setToolBar(toolbar, this@UpdatePasswordActivity, getString(R.string.update_password), true, R.drawable.ic_back_arrow, false)
        imgOldPasswordEye.setImageResource(R.drawable.avd_show_password)
        imgNewPasswordEye.setImageResource(R.drawable.avd_show_password)
        imgConfirmPasswordEye.setImageResource(R.drawable.avd_show_password)
        loginRegisterViewModel = ViewModelProviders.of(this).get(LoginRegisterViewModel::class.java)
        // hasExtra tests only whether the key is present, so even an extra whose value is false
        // turns on reset mode.
        resetPassword = intent?.hasExtra("reset_password") ?: false
        otp = intent?.getStringExtra("OTP") ?: ""
        loginRegisterViewModel.message.observe(this, UpdatePasswordErrorObserver(this@UpdatePasswordActivity))
        loginRegisterViewModel.successMessage.observe(this, UpdatePasswordObserver<Any>(this@UpdatePasswordActivity))
        // The old password row is hidden in reset mode because isValidInput skips the old-password
        // checks there and resetpassword is not given it.
        if (resetPassword) {
            linOldPassword.visibility= View.GONE
            SetUpToolBar.updateTitle(toolbar, getString(R.string.reset_password))
            txtUpdatePassword.text= getString(R.string.reset_password)
        } else {
            SetUpToolBar.updateTitle(toolbar, getString(R.string.update_password))
            txtUpdatePassword.text= getString(R.string.change_password)
            linOldPassword.visibility= View.VISIBLE
        }
        //Update password click listener
        txtUpdatePassword.setOnClickListener(UpdatePasswordClickListener(this@UpdatePasswordActivity))
        txtForgotPassword.setOnClickListener { Navigations.goToForgotPassword(this) }
        imgOldPasswordEye.setOnClickListener(OldPasswordToggleListener(this@UpdatePasswordActivity))
        imgNewPasswordEye.setOnClickListener(NewPasswordToggleListener(this@UpdatePasswordActivity))
        imgConfirmPasswordEye.setOnClickListener(ConfirmPassToggleListener(this@UpdatePasswordActivity))

    }

    //Validates the input and calls the reset or change password api
    fun callUpdatePasswordApi() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            val oldPassword = etOldPassword.text.toString()
            val newPassword = etNewPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            if (isValidInput(oldPassword, newPassword, confirmPassword)) {
                // Shown only after validation passes, so a rejected form never opens the progress
                // dialog.
                MyApplication.dialogStart(this, "")
                if (resetPassword) {
                    loginRegisterViewModel.resetpassword(compositeDisposable, newPassword, otp, this)
                } else {
                    loginRegisterViewModel.changePassword(compositeDisposable, oldPassword, newPassword, this)
                }
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing one error dialog. For
     * example, in change mode with old "abc123" and new "abc123", both length checks pass but the
     * equality check fails before the new password is examined. In reset mode the old field is
     * ignored entirely.
     */
    private fun isValidInput(oldPassword: String, newPassword: String, confirmPassword: String): Boolean {
        //Old password is only checked when changing the password
        if (!resetPassword) {
            if (oldPassword == "") {
                DialogInfo.showErrorDialog(this, getString(R.string.error_old_password_blank), getString(R.string.error), buttonText = getString(R.string.ok))
                return false
            }
            // Six characters is the minimum for both old and new passwords, so "abcde" fails while
            // "abcdef" passes.
            if (oldPassword.length < 6) {
                DialogInfo.showErrorDialog(this, getString(R.string.error_password_length), getString(R.string.error), buttonText = getString(R.string.ok))
                return false
            }
            if (oldPassword == newPassword) {
                DialogInfo.showErrorDialog(this, getString(R.string.error_different_password), getString(R.string.error), buttonText = getString(R.string.ok))
                return false
            }
        }
        if (newPassword.isEmpty()) {
            DialogInfo.showErrorDialog(this, getString(R.string.error_new_password_blank), getString(R.string.error), buttonText = getString(R.string.ok))
            etNewPassword.requestFocus()
            return false
        }
        if (newPassword.length < 6) {
            DialogInfo.showErrorDialog(this, getString(R.string.error_password_length), getString(R.string.error), buttonText = getString(R.string.ok))
            return false
        }
        if (confirmPassword.isEmpty()) {
            DialogInfo.showErrorDialog(this, getString(R.string.error_confirm_password_blank), getString(R.string.error), buttonText = getString(R.string.ok))
            etConfirmPassword.requestFocus()
            return false
        }
        // Only this check and the two empty checks move focus to the field at fault; the length
        // errors leave focus where it is.
        if (newPassword != confirmPassword) {
            DialogInfo.showErrorDialog(this, getString(R.string.error_password_match), getString(R.string.error), buttonText = getString(R.string.ok))
            etConfirmPassword.requestFocus()
            return false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, and the item is still passed on to the
        // superclass afterwards.
        if (item?.itemId==android.R.id.home){
            super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // clear disposes pending subscriptions so no response is handled after the activity is
        // gone, while the container itself stays reusable.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
