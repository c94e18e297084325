/*
 * Hands ViewModelProvider a new HomeViewModel when asked for that class or any supertype of it.
 */
package com.garnetia.dashboard.home

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the dashboard's HomeViewModel for HomeFragment.
 */
class HomeViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class falls through to the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) return HomeViewModel() as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
