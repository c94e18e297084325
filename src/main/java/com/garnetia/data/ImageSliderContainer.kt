/*
 * Slider images plus user info; absent keys give null images and a default UserInfo().
 */
package com.garnetia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSliderContainer(
    val sliderImages: List<ImageSliderModel>? = null,
    @Json(name = "userInfo")
    val userInfo: UserInfo = UserInfo()
)
