/*
 * Confirmation handler for logout: it dismisses the dialog, then runs LogoutAsyncLambda in the
 * background, passing itself so later steps reach the fragment.
 */
package com.garnetia.fragments

import android.view.View

import com.garnetia.dialogs.DialogInfo

import org.jetbrains.anko.doAsync

class LogoutConfirmLambda(val fragment: NavigationDrawerFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        DialogInfo.dismissDialog()
        fragment.doAsync(task = LogoutAsyncLambda(this))
    }
}
