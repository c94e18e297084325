/*
 * Shared no-op cancel callback for the downloader library; a cancelled download runs nothing here.
 */
package app.observers.topic;

import com.downloader.OnCancelListener;

public final class DownloadCancelListener implements OnCancelListener {
    public static final DownloadCancelListener instance = new DownloadCancelListener();

    @Override
    public final void onCancel() {
    }

    public DownloadCancelListener() {
    }
}
