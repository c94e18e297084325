package com.garnetia.dialogs

/**
 * The complete-profile dialog as its success dialog's listener sees it
 * (app/listeners/dialog/CompleteProfileClickListener carries the buy on once the profile is saved).
 */
class CompleteProfileDialogListener(@JvmField val completeProfileDialog: CompleteProfileDialog)
