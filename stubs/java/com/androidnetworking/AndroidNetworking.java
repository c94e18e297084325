// Stand-in for Fast Android Networking 1.0.2 (com.amitshekhar.android:android-networking), which no
// registry here serves. Only initialize, which this app calls; it keeps the OkHttp client that the
// Rx2 requests (com.rx2androidnetworking) run on.
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client;

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client given to initialize, or a default one. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
