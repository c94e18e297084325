/*
 * Pairs a tab label with a selection flag and is Java-serializable.
 */
package com.garnetia.models

import java.io.Serializable

data class NotificationTabModel(
    var tabName: String,
    var isSelected: Boolean
) : Serializable
