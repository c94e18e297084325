package com.garnetia.networking

/**
 * The app's Razorpay client authenticates with the course module's interceptor.
 */
typealias BasicAuthInterceptor = com.evriro.mycoursemodule.networking.BasicAuthInterceptor
