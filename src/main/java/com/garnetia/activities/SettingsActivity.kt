/*
 * Shows the settings screen with a notification switch, a change-password row and a change-theme
 * row. onCreate sets up the toolbar, loads the switch state from the "notification_status"
 * preference, hides the password rows for social logins and wires the listeners. Toggling the
 * switch sends the new value through LoginRegisterViewModel using this screen's
 * CompositeDisposable. When the view model's notificationStatus emits true, the switch state is
 * written back to preferences. Offline, the switch is reset to the stored value instead.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garnetia.R
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.LoginRegisterViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity() {

    lateinit var loginRegisterViewModel: LoginRegisterViewModel


    // Holds the subscriptions of requests started from this screen, such as the notification
    // update; cleared in onDestroy.
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        SetUpToolBar.setToolBar(
            toolbar,
            this,
            getString(R.string.settings),
            true,
            R.drawable.ic_back_arrow,
            false
        )


        loginRegisterViewModel = ViewModelProviders.of(this).get(LoginRegisterViewModel::class.java)
        // The stored state is applied before the change listener is attached below, so loading it
        // does not send an update request.
        seitchNoification.isChecked = SharePref.getSharedPreferennceBooleanValue(
            "notification_status"
        )

        checkIfSocialLogin()
        onCLicks()
        seitchNoification.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ConnectionDetector.isConnectingToInternet(this@SettingsActivity))
                loginRegisterViewModel.updateNotificationStatus(compositeDisposable, isChecked, this)
            else {
                // Reverts the switch to the last value saved after a successful update, so the UI
                // keeps matching what was stored.
                seitchNoification.isChecked = SharePref.getSharedPreferennceBooleanValue(
                    "notification_status"
                )
                Toast.makeText(
                    this@SettingsActivity,
                    getString(R.string.error_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        loginRegisterViewModel.notificationStatus.observe(this, Observer {
            // Only a true result persists anything, and the value saved is the switch's state when
            // the result arrives rather than a value carried by the result.
            if (it) SharePref.saveSharedPreferenceBooleanValue("notification_status", seitchNoification.isChecked)
        })

    }

    override fun onDestroy() {
        // Clearing before super disposes pending requests so their callbacks do not reach a
        // destroyed screen.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun checkIfSocialLogin() {
        // Does nothing while no user model is loaded; a non-empty socialId hides both
        // change-password views, and an empty one shows them.
        UserModel.liveDataUserModel.value?.apply {
            if (socialId.isNotEmpty()) {
                linChangePasswordLayout.visibility = View.GONE
                linChangePassword.visibility = View.GONE
            } else {
                linChangePasswordLayout.visibility = View.VISIBLE
                linChangePassword.visibility = View.VISIBLE
            }
        }
    }

    fun onCLicks() {

        linChangePasswordLayout.setOnClickListener {
            Navigations.goToUpdatePassword(this@SettingsActivity, false, "")
        }

        linChangeThemeLayout.setOnClickListener {
            Navigations.goToChangeTheme(this@SettingsActivity)
        }
    }
}
