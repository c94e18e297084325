// Stand-in for PRDownloader 0.6.0 (com.mindorks.android:prdownloader), which no registry here
// serves. One of the listeners this app sets on a download.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
