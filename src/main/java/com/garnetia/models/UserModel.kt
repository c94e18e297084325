/*
 * UserModel holds the user's profile and, through its companion, saves it to SharePref one key at
 * a time and publishes it through a LiveData. storeUserModel writes every field plus the three
 * selected locations on a background thread and then posts the model. getLocalUserModel rebuilds a
 * model from the same keys and posts it. Neither method returns the model: callers observe
 * liveDataUserModel, which receives each value later through postValue. Changing a key's string
 * leaves values saved under the old key unread.
 */
package com.garnetia.models

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garnetia.utils.SharePref
import org.jetbrains.anko.doAsync

/**
 * Only constructor properties count in the generated equals, hashCode, toString and copy, so two
 * models that differ only in their selected locations compare equal.
 */
data class UserModel(
    var name: String,
    var email: String,
    var isEmailVerified: Boolean,
    var isPhoneVerified: Boolean,
    var userStatus: Boolean,
    var mobileNumber: String,
    var image: String,
    var socialImageUrl: String,
    var socialId: String,
    var education: String
) {
    /**
     * These strings are the storage keys, so the store and load paths round-trip only while both
     * use the same constants.
     */
    companion object {
        val KEY_NAME = "NAME"
        val KEY_EMAIL = "EMAIL"
        val KEY_IS_EMAIL_VERIFIED = "is_email_verified"
        val KEY_IS_PHONE_VERIFIED = "is_phone_verified"
        val KEY_USER_STATUS = "user_status"
        val KEY_MOBILE_NUMBER = "mobile_number"
        var KEY_EDUCATION="education"
        val KEY_IMAGE = "image"
        val KEY_SOCIAL_IMAGE_URL = "social_image_url"
        val KEY_SOCIAL_ID = "social_id"
        val KEY_COUNTRY_ID = "country_id"
        val KEY_COUNTRY_NAME = "country_name"
        val KEY_STATE_ID = "state_id"
        val KEY_STATE_NAME = "state_name"
        val KEY_CITY_NAME = "city_name"
        val KEY_CITY_ID = "city_id"

        /**
         * Both companion methods post to this one holder, so the last value posted by either
         * method is what observers see.
         */
        private val mutableLiveDataUserModel: MutableLiveData<UserModel> = MutableLiveData()

        // Read-only view of the user model for observers
        val liveDataUserModel: LiveData<UserModel>
            get() = mutableLiveDataUserModel

        /**
         * Runs the writes inside doAsync, so this returns before anything is saved or posted.
         */
        fun storeUserModel(context: Context, userModel: UserModel) {
            context.doAsync {
                SharePref.saveSharedPreferenceStringValue(KEY_NAME, userModel.name)
                SharePref.saveSharedPreferenceStringValue(KEY_EMAIL, userModel.email)
                SharePref.saveSharedPreferenceBooleanValue(KEY_IS_EMAIL_VERIFIED, userModel.isEmailVerified)
                SharePref.saveSharedPreferenceBooleanValue(KEY_IS_PHONE_VERIFIED, userModel.isPhoneVerified)
                SharePref.saveSharedPreferenceBooleanValue(KEY_USER_STATUS, userModel.userStatus)
                SharePref.saveSharedPreferenceStringValue(KEY_MOBILE_NUMBER, userModel.mobileNumber)
                SharePref.saveSharedPreferenceStringValue(KEY_IMAGE, userModel.image)
                SharePref.saveSharedPreferenceStringValue(KEY_SOCIAL_IMAGE_URL, userModel.socialImageUrl)
                SharePref.saveSharedPreferenceStringValue(KEY_SOCIAL_ID, userModel.socialId)

                // A missing location is stored as id 0 and, below, name "". For example, a null
                // selectedCountryModel is reloaded by getLocalUserModel as a non-null
                // LocationModel with id 0 and an empty name.
                SharePref.saveSharedPreferenceIntValue(KEY_COUNTRY_ID, userModel.selectedCountryModel?.id?:0)
                SharePref.saveSharedPreferenceIntValue(KEY_STATE_ID, userModel.selectedStateModel?.id?:0)
                SharePref.saveSharedPreferenceIntValue(KEY_CITY_ID, userModel.selectedCityModel?.id?:0)

                SharePref.saveSharedPreferenceStringValue(KEY_COUNTRY_NAME, userModel.selectedCountryModel?.name?:"")
                SharePref.saveSharedPreferenceStringValue(KEY_STATE_NAME, userModel.selectedStateModel?.name?:"")
                SharePref.saveSharedPreferenceStringValue(KEY_CITY_NAME, userModel.selectedCityModel?.name?:"")
                SharePref.saveSharedPreferenceStringValue(KEY_EDUCATION, userModel.education)

                // Posting after the writes means observers get the model only once every save call
                // has returned.
                mutableLiveDataUserModel.postValue(userModel)
            }
        }

        /**
         * Produces no return value; the rebuilt model reaches callers only through
         * liveDataUserModel once the background block posts it.
         */
        fun getLocalUserModel(context: Context) {
            context.doAsync {
                val userModel = UserModel(
                    name = SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME),
                    email = SharePref.getSharePreferenceStringValue(UserModel.KEY_EMAIL),
                    isEmailVerified = SharePref.getSharedPreferennceBooleanValue(UserModel.KEY_IS_EMAIL_VERIFIED),
                    isPhoneVerified = SharePref.getSharedPreferennceBooleanValue(UserModel.KEY_IS_PHONE_VERIFIED),
                    userStatus = SharePref.getSharedPreferennceBooleanValue(UserModel.KEY_USER_STATUS),
                    mobileNumber = SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER),
                    image = SharePref.getSharePreferenceStringValue(UserModel.KEY_IMAGE),
                    socialImageUrl = SharePref.getSharePreferenceStringValue(UserModel.KEY_SOCIAL_IMAGE_URL),
                    socialId = SharePref.getSharePreferenceStringValue(UserModel.KEY_SOCIAL_ID),
                    education = SharePref.getSharePreferenceStringValue(KEY_EDUCATION))

                // Builds a LocationModel for each of the three levels on every load, whatever was
                // stored.
                val countryModel = LocationModel(
                    SharePref.getSharedPreferenceIntValue(KEY_COUNTRY_ID),
                    SharePref.getSharePreferenceStringValue(KEY_COUNTRY_NAME)
                )

                val stateModel = LocationModel(
                    SharePref.getSharedPreferenceIntValue(KEY_STATE_ID),
                    SharePref.getSharePreferenceStringValue(KEY_STATE_NAME)
                )

                val cityModel = LocationModel(
                    SharePref.getSharedPreferenceIntValue(KEY_CITY_ID),
                    SharePref.getSharePreferenceStringValue(KEY_CITY_NAME)
                )
                // These are body properties rather than constructor parameters, so they must be
                // set after construction.
                userModel.selectedCountryModel = countryModel
                userModel.selectedCityModel = cityModel
                userModel.selectedStateModel = stateModel
                mutableLiveDataUserModel.postValue(userModel)
            }
        }
    }

    /**
     * Declared outside the constructor, so they start as null and are left out of the data class's
     * equals and copy.
     */
    var selectedCountryModel: LocationModel? = null
    var selectedCityModel: LocationModel? = null
    var selectedStateModel: LocationModel? = null
}
