// Stand-in for PRDownloader 0.6.0 (com.mindorks.android:prdownloader), which no registry here
// serves. Called on the main thread as bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
