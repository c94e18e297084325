/*
 * Builds PaymentViewModel for a ViewModelProvider, handing it the Application given at
 * construction. Requests for any unrelated class make create throw.
 */
package com.evriro.mycoursemodule.course.payment

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Passes the Application that PaymentViewModel needs for its string resources.
 */
class PaymentViewModelFactory(
    private val app: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class PaymentViewModel can be assigned to, including ViewModel itself, gets a
        // PaymentViewModel, and that is what makes the unchecked cast hold.
        if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
            return PaymentViewModel(app) as T
        }
        throw IllegalArgumentException("Unable to construct PaymentViewModel")
    }
}
