/*
 * A dialog that collects a name, an optional email and a state, prefilled from shared preferences,
 * and sends them as a profile update. When its view is created it builds both view models, fills
 * the fields from stored values, attaches observers and, if online, requests the state list with
 * the progress wheel showing until the list arrives. The submit button validates the input and
 * calls updateProfile. A non-empty success message writes the entered values back to preferences,
 * shows a success dialog and dismisses. A non-empty error message only shows a toast.
 */
package com.garnetia.dialogs

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import app.listeners.dialog.CompleteProfileClickListener

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.LocationModel
import com.garnetia.models.UserModel.Companion.KEY_CITY_ID
import com.garnetia.models.UserModel.Companion.KEY_EDUCATION
import com.garnetia.models.UserModel.Companion.KEY_EMAIL
import com.garnetia.models.UserModel.Companion.KEY_MOBILE_NUMBER
import com.garnetia.models.UserModel.Companion.KEY_NAME
import com.garnetia.models.UserModel.Companion.KEY_STATE_ID
import com.garnetia.models.UserModel.Companion.KEY_STATE_NAME
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.ConfigurationViewModel
import com.garnetia.viewmodels.LoginRegisterViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.dialog_complete_profile.*

class CompleteProfileDialog(context: Context? = null, var onCompleteProfile: (bool: String) -> (Unit) = {}) : DialogFragment() {
    lateinit var loginRegisterViewModel: LoginRegisterViewModel
    private lateinit var locationViewModel: ConfigurationViewModel
    // Shared by the state request and the profile update; onDestroyView clears it.
    var compositeDisposable = CompositeDisposable()
    var stateList = ArrayList<LocationModel>()
    // Null means no state is chosen, and submit refuses while it stays null; it is set from
    // preferences or from the picker.
    var selectedState: LocationModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NO_FRAME, R.style.DialogCompleteProfile)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_complete_profile, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then: full width, height wrapped to
        // content, and a transparent window so only the layout's own background shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NewInstanceFactory.create returns a new instance that no ViewModelStore keeps, so every
        // view creation gets fresh view models.
        loginRegisterViewModel = ViewModelProvider.NewInstanceFactory().create(LoginRegisterViewModel::class.java)
        locationViewModel = ViewModelProvider.NewInstanceFactory().create(ConfigurationViewModel::class.java)
        // A stored state id of 0 is treated as no saved state.
        if (SharePref.getSharedPreferenceIntValue(KEY_STATE_ID) != 0) {
            selectedState = LocationModel(SharePref.getSharedPreferenceIntValue(KEY_STATE_ID),
                    SharePref.getSharePreferenceStringValue(KEY_STATE_NAME))
            cpStateTxt.text = selectedState?.name
        }
        // The stored name is skipped when it is the literal text "null".
        if (SharePref.getSharePreferenceStringValue(KEY_NAME) != "null") {
            cpNameEt.setText(SharePref.getSharePreferenceStringValue(KEY_NAME))

        }
        if (SharePref.getSharePreferenceStringValue(KEY_EMAIL) != "null") {
            cpEmailEt.setText(SharePref.getSharePreferenceStringValue(KEY_EMAIL))
        }
        keepObserving()
        // A null context throws here; when offline only a toast is shown, stateList stays empty
        // and the state picker does nothing.
        val boolean = context?.let { ConnectionDetector.isConnectingToInternet(it) } ?: throw NullPointerException()
        if(!boolean) Toast.makeText(context, getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show()
        else {
            completeProfileProgressWheel.visibility = View.VISIBLE
            context?.let {
                locationViewModel.getStateList(compositeDisposable, it, 1)
            }
        }

        clickListeners()
    }

    fun clickListeners() {
        cpStateTxt.setOnClickListener {
            if (stateList.isNotEmpty()) {
                // Casts context to Activity; the callback receives an index into stateList.
                DialogInfo.displayLocationDialog(context as Activity, getString(R.string.select_state), stateList) {
                    selectedState = stateList.get(it)
                    cpStateTxt.text = selectedState?.name
                    DialogInfo.dismissDialog()
                }
            }
        }

        buyNowBtn.setOnClickListener {
            val name = cpNameEt.text.toString().trim()
            // The trimmed name needs at least 3 characters, e.g. "Al " trims to "Al" (2) and is
            // rejected.
            if (name.length < 3) {
                Toast.makeText(context, getString(R.string.error_three_char), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Email is checked only when it is non-blank after trimming; the format check uses the
            // untrimmed text while the trimmed text is sent.
            if (cpEmailEt.text.toString().trim().isNotEmpty()) {
                if (cpEmailEt.text.toString().isEmpty()) {
                    Toast.makeText(context, getString(R.string.error_email_blank), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else if (!MyApplication.isValidEmail(cpEmailEt.text.toString())) {
                    Toast.makeText(context, getString(R.string.error_valid_email), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            if (selectedState == null) {
                Toast.makeText(context, getString(R.string.error_state_select), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            completeProfileProgressWheel.visibility = View.VISIBLE
            context?.let { it1 ->
                loginRegisterViewModel.updateProfile(compositeDisposable, name, SharePref.getSharePreferenceStringValue(KEY_MOBILE_NUMBER),
                        SharePref.getSharedPreferenceIntValue(KEY_CITY_ID), it1, eduArray = SharePref.getSharePreferenceStringValue(KEY_EDUCATION), email = cpEmailEt.text.toString().trim(), state_id = selectedState?.id ?: 0)
            }
        }
    }

    fun keepObserving() {
        // Every emission hides the progress wheel, but stateList is replaced only by non-null
        // data.
        locationViewModel.state.observe(viewLifecycleOwner, { data ->
            completeProfileProgressWheel.visibility = View.GONE
            MyApplication.dialogStop()
            data?.let { stateList = it }
        })

        // Preferences change only after a non-empty success message; a blank email leaves the
        // previously stored email in place.
        loginRegisterViewModel.successMessage.observe(viewLifecycleOwner, { successMessage ->
            if (successMessage != null && successMessage.isNotEmpty()) {
                SharePref.saveSharedPreferenceStringValue(KEY_NAME, cpNameEt.text.toString().trim())
                if (cpEmailEt.text.toString().trim().isNotEmpty()) {
                    SharePref.saveSharedPreferenceStringValue(KEY_EMAIL, cpEmailEt.text.toString().trim())
                }
                SharePref.saveSharedPreferenceIntValue(KEY_STATE_ID, selectedState?.id ?: 0)
                SharePref.saveSharedPreferenceStringValue(KEY_STATE_NAME, selectedState?.name ?: "")
                completeProfileProgressWheel.visibility = View.GONE
                MyApplication.dialogStop()
                // The success dialog is opened from this dialog's Activity before this dialog
                // dismisses itself.
                DialogInfo.showSuccessDialog(context as Activity, successMessage, getString(R.string.success), CompleteProfileClickListener(CompleteProfileDialogListener(this)))
                dismiss()
            }
        })

        loginRegisterViewModel.message.observe(viewLifecycleOwner, { message ->
            if (message != null && message.isNotEmpty()) {
                completeProfileProgressWheel.visibility = View.GONE
                MyApplication.dialogStop()
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    // Adds the fragment with commitAllowingStateLoss, so showing after the host's state is saved
    // does not throw; an IllegalStateException from the transaction is only logged.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("Testing", "Exception", e)
        }
    }
    override fun onDestroyView() {
        // Disposes any pending requests before the view and its synthetic view references go away.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
