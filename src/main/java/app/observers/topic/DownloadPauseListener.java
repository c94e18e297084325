/*
 * Shared no-op pause callback for the downloader library; pausing a download triggers no action
 * here.
 */
package app.observers.topic;

import com.downloader.OnPauseListener;

public final class DownloadPauseListener implements OnPauseListener {
    public static final DownloadPauseListener instance = new DownloadPauseListener();

    @Override
    public final void onPause() {
    }

    public DownloadPauseListener() {
    }
}
