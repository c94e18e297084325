/*
 * Shared no-op start-or-resume callback for the downloader library; starting or resuming a
 * download runs nothing here.
 */
package app.observers.topic;

import com.downloader.OnStartOrResumeListener;

public final class DownloadStartListener implements OnStartOrResumeListener {
    public static final DownloadStartListener instance = new DownloadStartListener();

    @Override
    public final void onStartOrResume() {
    }

    public DownloadStartListener() {
    }
}
