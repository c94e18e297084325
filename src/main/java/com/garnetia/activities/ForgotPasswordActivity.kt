/*
 * Collects an email address and asks LoginRegisterViewModel to start a password reset for it. A
 * click on txtResetPassword runs callForgotPasswordApi, which checks the connection and the
 * address before calling forgotPassword with the shared CompositeDisposable. Results come back
 * through the view model's message and successResponse LiveData, each watched by an observer built
 * with this activity. The companion keeps a weak reference to the newest instance, and onDestroy
 * clears the disposable.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.callbacks.ForgotPasswordErrorObserver
import app.callbacks.VerifyPinObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.LoginRegisterViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_forgot_password.*
import java.lang.ref.WeakReference

class ForgotPasswordActivity : BaseActivity() {


    companion object {
        /**
         * Weak, so this static field does not keep a destroyed activity in memory; each onCreate
         * replaces it, and get() returns null once the instance is collected.
         */
        var act: WeakReference<ForgotPasswordActivity>? = null

        private fun initialize(activity: ForgotPasswordActivity) {
            act = WeakReference(activity)
        }
    }

    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    /**
     * Holds the subscriptions the view model adds in forgotPassword; clear() in onDestroy disposes
     * them and leaves the container reusable.
     */
    var compositeDisposable =
        CompositeDisposable()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_forgot_password)
        initialize(this)
        SetUpToolBar.setToolBar(
            toolbar as Toolbar, this,
            getString(R.string.forgot_password), true,
            R.drawable.ic_back_arrow, false
        )
        loginRegisterViewModel = ViewModelProviders.of(this).get(
            LoginRegisterViewModel::class.java
        )
        etfpEmail.requestFocus()

        txtResetPassword.setOnClickListener {
            callForgotPasswordApi()
        }

        // With this activity as lifecycle owner, the observers get updates only while it is
        // started and are removed when it is destroyed.
        loginRegisterViewModel.message.observe(
            this,
            ForgotPasswordErrorObserver(this)
        )
        loginRegisterViewModel.successResponse.observe(
                this,
                VerifyPinObserver(this)
        )
    }

    public override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * The checks run in order and stop at the first failure: no connection, then a blank address,
     * then an invalid one; only an address that passes all three reaches the view model.
     */
    fun callForgotPasswordApi() {
        if (!ConnectionDetector.isConnectingToInternet(this@ForgotPasswordActivity)) {
            DialogInfo.showInternetErrorDialog(this@ForgotPasswordActivity)
        } else {
            val emailId = etfpEmail.text.toString().trim()
            if (emailId.isEmpty()) {
                DialogInfo.showErrorDialog(
                    this@ForgotPasswordActivity,
                    getString(R.string.error_email_blank),
                    getString(R.string.error),
                    null,
                    getString(R.string.ok)
                )
            } else if (!MyApplication.isValidEmail(emailId)) {
                DialogInfo.showErrorDialog(
                    this@ForgotPasswordActivity,
                    getString(R.string.error_valid_email),
                    getString(
                        R.string.error
                    ),
                    null, getString(R.string.ok)
                )
            } else {
                MyApplication.dialogStart(this, "")
                loginRegisterViewModel.forgotPassword(compositeDisposable, emailId, this)
            }
        }
    }

    /*Options Menu*/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
