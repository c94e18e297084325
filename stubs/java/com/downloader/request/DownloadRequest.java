// Stand-in for PRDownloader 0.6.0 (com.mindorks.android:prdownloader), which no registry here
// serves. Only the listeners this app sets and start(): the file is fetched over OkHttp on a
// background thread into dirPath/fileName (through a .temp file, so a failed download leaves no
// file under the final name), and the listeners are called on the main thread. The cancel listener
// is kept in the field q, the name app/download/tasks/DownloadCancelTask reads.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "prdownloader");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    /**
     * The pause and cancel listeners are only stored and never called, since nothing here can
     * pause or cancel a download; PRDownloader calls them on pause and on cancel.
     */
    private OnPauseListener onPauseListener;
    public OnCancelListener q;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        q = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        // Ids here come from a counter, so the same url, folder and name get a new id each time;
        // PRDownloader derives the id from those three values.
        int id = IDS.incrementAndGet();
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) MAIN.post(onStartOrResumeListener::onStartOrResume);
        File file = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        try (Response response = PRDownloader.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                MAIN.post(() -> listener.onError(new Error(response.code(), null)));
                return;
            }
            long total = response.body().contentLength();
            long done = 0;
            long lastReport = 0;
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    if (onProgressListener != null && (now - lastReport >= 100 || done == total)) {
                        lastReport = now;
                        Progress progress = new Progress(done, total);
                        MAIN.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (file.exists() && !file.delete() || !temp.renameTo(file)) throw new IOException("Cannot write " + file);
            MAIN.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            MAIN.post(() -> listener.onError(new Error(0, e)));
        }
    }
}
