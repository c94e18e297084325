package com.garnetia.utils

/**
 * Who is using the app (a guest or a registered user) and the language of content titles.
 */
object MyConfigManager {

    private const val KEY_GUEST_USER = "is_guest_user"

    private var chosenLanguage: Language? = null

    /**
     * Until setLanguageSelected is called this follows the stored "selected_language": "hi" gives
     * HI, anything else EN.
     */
    val languageSelected: Language
        get() = chosenLanguage
            ?: if (SharePref.getSharePreferenceStringValue("selected_language") == "hi") Language.HI else Language.EN

    fun setLanguageSelected(language: Language) {
        chosenLanguage = language
    }

    /**
     * Kept in SharePref, so it outlives the process. Before anything is stored this reads true,
     * as SharePref does for every missing boolean.
     */
    fun isGuestUser(): Boolean = SharePref.getSharedPreferennceBooleanValue(KEY_GUEST_USER)

    fun setGuestUser(isGuest: Boolean) {
        SharePref.saveSharedPreferenceBooleanValue(KEY_GUEST_USER, isGuest)
    }

    /**
     * Logged in (an access token is stored) and not a guest.
     */
    fun isRegisteredUser(): Boolean =
        !isGuestUser() && SharePref.getSharePreferenceStringValue("access_token").isNotEmpty()
}
