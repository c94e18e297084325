/*
 * Background step of logout, run through Anko doAsync. It resets the CourseModule login flag and
 * blanks the stored user email, id and phone, then posts LogoutRunnable to the UI thread to do the
 * preference wipe and navigation there.
 */
package com.garnetia.fragments

import com.evriro.mycoursemodule.CourseModule

import org.jetbrains.anko.AnkoAsyncContext

class LogoutAsyncLambda(val confirm: LogoutConfirmLambda) : (AnkoAsyncContext<NavigationDrawerFragment>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<NavigationDrawerFragment>) {
        CourseModule.isUserLoggedIn = false
        CourseModule.UserModel.userEmail = ("")
        CourseModule.UserModel.userId = ("")
        CourseModule.UserModel.userPhone = ("")
        confirm.fragment.requireActivity().runOnUiThread(LogoutRunnable(this))
    }

}
