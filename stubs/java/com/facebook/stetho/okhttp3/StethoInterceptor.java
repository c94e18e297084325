// Stand-in for Stetho's okhttp3 interceptor (com.facebook.stetho:stetho-okhttp3 1.5.1), which no
// registry here serves. There is no debug inspector to report to: requests pass through unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
