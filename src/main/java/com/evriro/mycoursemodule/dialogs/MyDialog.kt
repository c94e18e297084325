package com.evriro.mycoursemodule.dialogs

/**
 * The course module's dialogs are built by the app's MyDialog.
 */
typealias MyDialog = com.garnetia.dialogs.MyDialog
