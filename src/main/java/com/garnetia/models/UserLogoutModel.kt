/*
 * Pairs a fixed integer login status with a mutable logoutFrom string.
 */
package com.garnetia.models

data class UserLogoutModel(
    val loginStatus: Int,
    var logoutFrom: String
)
