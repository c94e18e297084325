package com.garnetia.utils

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.garnetia.MyApplication
import com.garnetia.R
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

/**
 * No activity is kept between calls. The onCodeSent toast uses the activity passed to initSendVerify.
 */
object MyPhoneVerifier {

    var mAuth: FirebaseAuth = FirebaseAuth.getInstance()

    fun initSendVerify(
        phoneNumber: String,
        act: Activity,
        onVerificationCompleted: () -> Unit,            // This is called when user gets auto verification
        onCodeSent: (verificationId: String) -> Unit,  // This is called when we send verificationCode
        onError: (errorMessage: String) -> Unit
        // Send phoneNumber to firebase to get an OTP code
    ) {
        // The country code is added here, so phoneNumber must be the bare number. Firebase waits
        // 60 seconds for auto-retrieval, and the callbacks are bound to act.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            "+91$phoneNumber",    // Add country code to the phone number
            60, TimeUnit.SECONDS, act,                        // timeout and TimeUnit
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks()
            {
                // Called when the SMS verification code has been sent
                override fun onCodeSent(vId: String, token: PhoneAuthProvider.ForceResendingToken) {
                    Log.d("VERIFICATION_CODESENT", "onCodeSent:$vId")
                    // This toast uses the activity passed to this initSendVerify call.
                    Toast.makeText(act, act.getString(R.string.code_sent), Toast.LENGTH_SHORT).show()
                    onCodeSent.invoke(vId)
                }

                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    // Called when we get verification code automatically, user only needs to press done
                    Log.d("VERIFICATION_COMPLETED", "onVerificationCompleted:$credential")
                    // The caller hears of it once the credential has signed in, as a typed code does.
                    mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(act) { task ->
                            if (task.isSuccessful) {
                                onVerificationCompleted.invoke()
                            } else {
                                onError.invoke(act.getString(R.string.error_mobile_number_verification))
                            }
                        }
                }

                override fun onVerificationFailed(e: FirebaseException) {       // Error occurred while sending the code
                    Log.d("VERIFICATION_ERROR", "onVerificationFailed", e)                // Log the error
                    // Every failure type gets the same generic message.
                    onError.invoke(act.getString(R.string.error_mobile_number_verification))
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        // Invalid request
                    } else if (e is FirebaseTooManyRequestsException) {
                        // The SMS quota for the project has been exceeded
                    }
                }
            })
    }


    // Signs in with the entered 6-digit code
    fun verifyCode(code: String,
                   vid: String,
                   act: Activity,
                   onSuccess: () -> Unit,
                   onFailure: () -> Unit) {

        // Codes of any other length are ignored. No dialog is shown and neither callback runs.
        if (code.length == 6) {
            MyApplication.dialogStart(act, "")
            // vid must be the id delivered through onCodeSent.
            val credential = PhoneAuthProvider.getCredential(vid, code)         // for manual SignIn
            mAuth.signInWithCredential(credential)
                .addOnCompleteListener(act) { task ->
                    if (task.isSuccessful) {
                        onSuccess()
                    } else {
                        onFailure()
                    }
                }
        }
    }

}
