// Stand-in for PRDownloader 0.6.0 (com.mindorks.android:prdownloader), which no registry here
// serves. Only initialize and download, which this app calls; downloads run over OkHttp with the
// configured timeouts.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PRDownloader {
    private static OkHttpClient client;

    public static void initialize(Context context, PRDownloaderConfig config) {
        client = new OkHttpClient.Builder()
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The client set up by initialize, or a default one. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
