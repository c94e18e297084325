/*
 * Holds one intro page's text and image; every field has a default.
 */
package com.garnetia.appIntro

import androidx.annotation.DrawableRes
import com.garnetia.R

data class AppIntroModel(
    val title: String = "",
    val description: String = "",
    @DrawableRes
    val imageRes: Int = R.drawable.img_app_intro_1
)
