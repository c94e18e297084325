/*
 * Background task for doAsync that does no off-thread work; it posts LogoutRunnable, given this
 * action, to the activity's UI thread.
 */
package com.garnetia.activities

import org.jetbrains.anko.AnkoAsyncContext

import app.callbacks.LogoutRunnable

class LogoutAsyncAction(val activity: LoginRegisterActivity) :
	(AnkoAsyncContext<LoginRegisterActivity>) -> Unit {
	override fun invoke(context: AnkoAsyncContext<LoginRegisterActivity>) {
		activity.runOnUiThread(LogoutRunnable(this))
	}
}
