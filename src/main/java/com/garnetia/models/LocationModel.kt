/*
 * Pairs a numeric id with a name; it carries no Gson annotations.
 */
package com.garnetia.models

data class LocationModel(var id: Int, var name: String)
