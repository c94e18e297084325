/*
 * Provides one shared Moshi with the Kotlin reflection adapter, used by Retrofit's Moshi instance.
 */
@file:JvmName("RetrofitKt")

package com.garnetia.networking

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
