/*
 * Drives a phone-number sign-in screen. The user enters a number, which the phone-number hint
 * picker can fill in, requests an OTP, then types it to register; the skip menu offers a guest
 * login instead. Each network action checks connectivity, starts a progress dialog and hands the
 * shared CompositeDisposable to a view model. Results come back through the LiveData observers
 * that onCreate attaches. onCreate also picks the phone-entry or OTP layout from the intent's
 * is_login extra and shows back or skip from show_skip, and onDestroy clears every subscription.
 */
package com.garnetia.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.MyConfigManager
import com.garnetia.viewmodels.CategoryViewModel
import com.garnetia.viewmodels.ConfigurationViewModel
import com.garnetia.viewmodels.LoginRegisterViewModel
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_register_login.*

import org.jetbrains.anko.doAsync

import app.callbacks.CategoryListObserver
import app.callbacks.UserModelObserver
import app.callbacks.LoginResultObserver as UpdateProfileObserver
import app.callbacks.LoginSubmitClickListener
import app.callbacks.LoginClickListener
import app.callbacks.ResendOtpClickListener
import app.callbacks.LoginCloseClickListener

import unnamed.LoginResultObserver
import unnamed.LoginRegisterObserver

class LoginRegisterActivity : BaseActivity() {
    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    lateinit var categoriesViewModel: CategoryViewModel
    lateinit var configurationViewModel: ConfigurationViewModel
    lateinit var verificationId: String
    var menuItem: MenuItem? = null

    /**
     * Passed to every view model call; clear() in onDestroy disposes whatever those calls added,
     * so work started here stops with the screen.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    var isLogin: Boolean = true
    var showSkip = true

    /**
     * Request code for the hint picker started in onCreate and matched again in onActivityResult.
     */
    var GET_PHONE_REQ_CODE = 1234

    val arrayListMenu: ArrayList<OverFlowMenuModel> = ArrayList()

    /**
     * Registers with the trimmed phone number plus the code typed into otpView. When offline, only
     * the error dialog appears and no progress dialog is started.
     */
    fun callRegisterUsingMobileApi() {
        if (!ConnectionDetector.isConnectingToInternet(this@LoginRegisterActivity)) {
            DialogInfo.showInternetErrorDialog(this@LoginRegisterActivity)
        } else {
            MyApplication.dialogStart(this@LoginRegisterActivity, "")
            loginRegisterViewModel.registerUsingMobile(
                compositeDisposable,
                phoneNumEt.text.toString().trim(),
                this@LoginRegisterActivity,
                otpView.text.toString().trim()
            )
        }
    }

    /**
     * The progress dialog started here is not stopped in this method, so whatever handles the
     * response must stop it.
     */
    fun callSendOtpApi() {
        if (!ConnectionDetector.isConnectingToInternet(this@LoginRegisterActivity)) {
            DialogInfo.showInternetErrorDialog(this@LoginRegisterActivity)
        } else {
            MyApplication.dialogStart(this@LoginRegisterActivity, "")
            loginRegisterViewModel.sendOtpApi(
                compositeDisposable,
                phoneNumEt.text.toString().trim(),
                this@LoginRegisterActivity
            )
        }
    }

    fun getSavedcategories() {
        if (!ConnectionDetector.isConnectingToInternet(this@LoginRegisterActivity)) {
            DialogInfo.showInternetErrorDialog(this@LoginRegisterActivity)
        } else {
            Log.d("LoginFlow_FetchCat", "Yes")
            MyApplication.dialogStart(this@LoginRegisterActivity, "")
            categoriesViewModel.getSavedCategories(compositeDisposable, this@LoginRegisterActivity)
        }
    }

    /**
     * Runs LogoutAsyncAction on an Anko background thread, which only posts LogoutRunnable back to
     * the UI thread.
     */
    fun logout() {
        doAsync(task = LogoutAsyncAction(this@LoginRegisterActivity))
    }

    /**
     * Unlike the other calls, this returns silently when offline and starts no progress dialog.
     */
    fun updateLoginInfo() {
        if (ConnectionDetector.isConnectingToInternet(this@LoginRegisterActivity)) {
            loginRegisterViewModel.updateLoginInfo(compositeDisposable, this@LoginRegisterActivity)
        }
    }

   /**
    * Replaces the phone-entry layout with the OTP layout, hiding skipBtn and revealing the resend
    * area in bottomLayout.
    */
   fun  showOtpScreen() {
       phoneContainer.visibility = View.GONE
       skipBtn.visibility = View.GONE
       otpContainer.visibility = View.VISIBLE
       titleTv.text = getString(R.string.otp_verification)
       // The number is trimmed only at its ends, so " 98765 43210 " is inserted as "98765 43210"
       // after the fixed "+91 " prefix, in bold with the day-mode color.
       val descString = (getString(R.string.enter_the_otp_you_received_to) + " <b><font color='#111111'>" + "+91 " + phoneNumEt.text.toString().trim() + "</font></b>")
       // Night mode swaps the dark color literal for the light one so the bold number contrasts
       // with the background.
       val desc = if (MyApplication.isNightModeOn(this@LoginRegisterActivity)) descString.replace(
           "#111111",
           "#FFFFFF"
       ) else descString
       descriptionTv.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
       nextBtn.text = getString(R.string.verify_and_proceed)
       bottomLayout.visibility = View.VISIBLE
       otpView.requestFocus()
   }

    /**
     * Same offline check as the other calls, but with an early return; the guest user is requested
     * for this device's ID.
     */
    fun requestGuestLogin() {
        if (!ConnectionDetector.isConnectingToInternet(this@LoginRegisterActivity)) {
            DialogInfo.showInternetErrorDialog(this@LoginRegisterActivity)
            return
        }
        MyApplication.dialogStart(this@LoginRegisterActivity, "")
        configurationViewModel.getGuestUser(
            compositeDisposable,
            this@LoginRegisterActivity,
            MyApplication.getDeviceId(this@LoginRegisterActivity)
        )
    }


    /**
     * Any result is wrapped in a start/stop of the progress dialog, but only a RESULT_OK for the
     * hint picker request is read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MyApplication.dialogStart(this,"");
        if (requestCode == GET_PHONE_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val credential = data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                // String.replace removes every "+91" in the credential ID, leaving the local part
                // that showOtpScreen later shows after its own "+91 " prefix.
                phoneNumEt.setText(credential!!.id.replace("+91",""))
            }
        }
        MyApplication.dialogStop()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_login)
        // Bundle.getBoolean returns false for a missing key, so the default true applies only when
        // the intent has no extras bundle at all; the same holds for show_skip below.
        isLogin = intent?.extras?.getBoolean("is_login") ?: true
        showSkip = intent?.extras?.getBoolean("show_skip") ?: true


        loginRegisterViewModel = ViewModelProviders.of(this).get(LoginRegisterViewModel::class.java)
        categoriesViewModel = ViewModelProviders.of(this).get(CategoryViewModel::class.java)
        configurationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel::class.java)
        if (isLogin) {
            phoneContainer.visibility = View.VISIBLE
            skipBtn.visibility = View.VISIBLE
            otpContainer.visibility = View.GONE
            titleTv.text = getString(R.string.your_phone)
            var desc = getString(R.string.a_4_digit_otp_will_be_sent_via_sms_to_verify_your_mobile_number)
            // Only the first B_TAG is replaced, and B_TAG is a prefix of B_TAG_CLOSE, so the
            // string resource must place the opening placeholder before the closing one or the
            // closing tag would be consumed here.
            desc = if (MyApplication.isNightModeOn(this@LoginRegisterActivity)) desc.replaceFirst(
                "B_TAG",
                "<b><font color='#FFFFFF'>"
            ) else desc.replaceFirst("B_TAG", "<b><font color='#111111'>")

            desc = desc.replace("B_TAG_CLOSE", "</font></b>")

            descriptionTv.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
            nextBtn.text = getString(R.string.next)
            bottomLayout.visibility = View.GONE
            phoneNumEt.requestFocus()
        } else {
            showOtpScreen()
        }

        nextBtn.setOnClickListener(LoginSubmitClickListener(this@LoginRegisterActivity))
        skipBtn.setOnClickListener(LoginClickListener(this@LoginRegisterActivity))
        resendOtpBtn.setOnClickListener(
            ResendOtpClickListener(
                this@LoginRegisterActivity
            )
        )

        backBtn.setOnClickListener(LoginCloseClickListener(this@LoginRegisterActivity))



        // One observer class serves several streams, told apart by the integer passed first:
        // LoginRegisterObserver gets 0 for sendOtpResponse, 1 for successResponse and 2 for
        // guestUserResponse.
        loginRegisterViewModel.sendOtpResponse.observe(this, LoginRegisterObserver(0, this))


        loginRegisterViewModel.message.observe(this, LoginResultObserver(0, this))

        loginRegisterViewModel.successResponse.observe(this, LoginRegisterObserver(1, this))


        // Shared between the user observer and the profile update observer.
        val userRef = Ref.ObjectRef<UserModel?>()
        userRef.element = null

        var userDataObserver:UserModelObserver<UserModel?>;
        userDataObserver = UserModelObserver(this,userRef);


        // Observing with this activity as lifecycle owner detaches the observer on destroy, even
        // though liveDataUserModel is reached through the class rather than an instance.
        UserModel.liveDataUserModel.observe(this,userDataObserver);

        categoriesViewModel.categoryArrayList.observe(this, CategoryListObserver(this))
        categoriesViewModel.categoryFailed.observe(this, LoginResultObserver(1, this))
        configurationViewModel.guestUserResponse.observe(this, LoginRegisterObserver(2, this))

        // This is app.callbacks.LoginResultObserver under an import alias, not the
        // unnamed.LoginResultObserver attached to message and categoryFailed.
        var  dataObserver = UpdateProfileObserver<Any>(this,userRef)
        loginRegisterViewModel.updateProfile.observe(this,dataObserver)

        MyApplication.forceUpdate(this);

        // The chosen number comes back to onActivityResult under GET_PHONE_REQ_CODE. The picker is
        // launched on every onCreate, including after a configuration change.
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val intent = Credentials.getClient(this).getHintPickerIntent(hintRequest)
        startIntentSenderForResult(
            intent.intentSender, GET_PHONE_REQ_CODE, null, 0, 0, 0
        );


        // Runs after the layout branch and overrides it: when showSkip is true, skipBtn is visible
        // again even on the OTP layout that hid it.
        if (!showSkip) {
            backBtn.visibility = View.VISIBLE
            skipBtn.visibility = View.GONE
        } else {
            backBtn.visibility = View.GONE
            skipBtn.visibility = View.VISIBLE
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.skip_menu, menu);
        if(!showSkip)
        {
            // menuItem holds the item returned by setVisible and stays null whenever showSkip is
            // true.
            menuItem = menu?.findItem(R.id.skipMenu)?.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu)
    }


    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Marks the user as a guest before leaving through the back navigation.
            android.R.id.home -> {
                MyConfigManager.setGuestUser(true);
                onBackPressed()
            }

            R.id.skipMenu ->{
                requestGuestLogin()
            }
        }
        // Handled items still fall through to super, so the base result is returned rather than
        // true.
        return super.onOptionsItemSelected(item)
    }
    /**
     * Disables resend for 30 s. Each tick shows the whole seconds left by integer division, e.g.
     * 29500 ms shows 29, and onFinish restores the label and re-enables the button.
     */
    fun showPleaseWait(): Unit {
        resendOtpBtn.isEnabled = false
        object : CountDownTimer(30000, 1000) {
            override fun onFinish() {

                resendOtpBtn.isEnabled = true
                resendOtpBtn.text = getString(R.string.resend_otp)
            }

            override fun onTick(millisUntilFinished: Long) {
                resendOtpBtn.text = getString(R.string.resend_otp_in,(millisUntilFinished/1000).toString())
            }
        }.start()
    }

}
