/*
 * Holds a status flag, a user status flag and a message.
 */
package com.garnetia.models

data class UpdateLoginModel(
    var status: Boolean,
    var userStatus: Boolean,
    var message: String
)
