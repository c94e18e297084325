package com.evriro.mycoursemodule.course.payment.transactions

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyTransactionsViewModelFactory(app: Application) : ViewModelProvider.Factory {
    //region private variables
    private val application: Application = app
    //endregion

    //region Public Override
    //initiating viewmodel and passing application to it
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only this ViewModel type is supported; any other requested class throws.
        if (modelClass.isAssignableFrom(MyTransactionsViewModel::class.java)) {
            // The unchecked cast holds because the check above proved T accepts this type.
            return MyTransactionsViewModel(appContext = application) as T
        }
        throw IllegalArgumentException("Unable to construct MyTransactionsPurchasesViewModel")
    }
    //endregion
}
