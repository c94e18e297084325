/*
 * Final, UI-thread step of logout. It wipes all shared preferences but carries a fixed set of
 * values (language, menu, support number, sub-category selection, first-time flag, category image
 * path) across the wipe. Then it clears Razorpay checkout data, opens the login screen and
 * finishes the activity stack. It reaches the fragment through the chain
 * LogoutAsyncLambda.confirm.fragment.
 */
package com.garnetia.fragments

import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.razorpay.Checkout

class LogoutRunnable(private val async: LogoutAsyncLambda) : Runnable {

    override fun run() {
        // Every value to keep is read before clearSharedPreference below; read afterwards, nothing
        // would be left to restore.
        val selectedLanguage = SharePref.getSharePreferenceStringValue("selected_language")
        val overFlowMenu = SharePref.getSharePreferenceStringValue("over_flow_menu")
        val companyNumber = SharePref.getSharePreferenceStringValue("company_phone_number")
        val localSelectedSubCatId = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")
        val localSelectedSubCatSlug = SharePref.getSharePreferenceStringValue("LocalSelectedSubCatSlug")
        val localSelectedSubCatName = SharePref.getSharePreferenceStringValue("LocalSelectedSubCatName")
        val isFirstTime = SharePref.getSharedPreferennceBooleanValue("IS_FIRST_TIME")
        val imagePathCategory = SharePref.getSharePreferenceStringValue("image_path_category")
        SharePref.clearSharedPreference()
        SharePref.saveSharedPreferenceStringValue("selected_language", selectedLanguage)
        // is_intro_showed is not carried over: it is written as false after the wipe, whatever it
        // held before.
        SharePref.saveSharedPreferenceBooleanValue("is_intro_showed", false)
        SharePref.saveSharedPreferenceStringValue("over_flow_menu", overFlowMenu)
        SharePref.saveSharedPreferenceStringValue("LocalSelectedSubCatSlug", localSelectedSubCatSlug)
        SharePref.saveSharedPreferenceStringValue("image_path_category", imagePathCategory)
        SharePref.saveSharedPreferenceIntValue("LocalSelectedSubCatId", localSelectedSubCatId)
        SharePref.saveSharedPreferenceStringValue("LocalSelectedSubCatName", localSelectedSubCatName)
        SharePref.saveSharedPreferenceStringValue("company_phone_number", companyNumber)
        SharePref.saveSharedPreferenceBooleanValue("IS_FIRST_TIME", isFirstTime)
        // These calls use the fragment's own activity field, which is set in onAttach, not
        // Fragment.getActivity().
        Checkout.clearUserData(async.confirm.fragment.activity)
        Navigations.goToLogin(async.confirm.fragment.activity, true)
        // finishAffinity closes this activity and those below it in the task, so back does not
        // return to the logged-in screens behind the login screen.
        async.confirm.fragment.activity.finishAffinity()
    }
}
