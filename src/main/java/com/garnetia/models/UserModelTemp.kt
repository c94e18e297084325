/*
 * Holds seven mutable, non-null strings for a user's contact, location and education details.
 */
package com.garnetia.models

data class UserModelTemp(
    var name: String,
    var mobile: String,
    var countryName: String,
    var stateName: String,
    var cityName: String,
    var education: String,
    var email: String
)
