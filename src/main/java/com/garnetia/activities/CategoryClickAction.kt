/*
 * Acts as the click callback given to the video list adapter: a stored mobile number that is empty
 * or "null" sends the user to login, otherwise the tapped row's category opens.
 */
package com.garnetia.activities

import com.garnetia.models.UserModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

class CategoryClickAction(private val activity: VideosActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A missing or "null" mobile number means the user is not logged in
        if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) == "null" || SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).isEmpty()) {
            Navigations.goToLogin(activity, true, false)
        } else {

            // The position indexes categoryVideos directly, so it must fall inside that list's
            // current size.
            val categorySlug = activity.categoryVideos[position].categorySlug
            val categoryName = activity.categoryVideos[position].categoryName
            val categoryId = activity.categoryVideos[position].categoryId

            Navigations.goToCategoryVideoActivity(activity, categorySlug, categoryName, categoryId, "")

        }
    }
}
