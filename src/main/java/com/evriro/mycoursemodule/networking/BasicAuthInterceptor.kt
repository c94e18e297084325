package com.evriro.mycoursemodule.networking

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds HTTP Basic authentication with the given user name and password to every request.
 */
class BasicAuthInterceptor(userName: String, password: String) : Interceptor {

    private val credentials = Credentials.basic(userName, password)

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
}
