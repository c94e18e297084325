/*
 * Runnable that reads an OnCancelListener from the download request when it runs and calls
 * onCancel on it, doing nothing when that listener is null.
 */
package app.download.tasks;

import com.downloader.OnCancelListener;
import com.downloader.request.DownloadRequest;

public class DownloadCancelTask implements Runnable {
    public final DownloadRequest request;

    public DownloadCancelTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        OnCancelListener onCancelListener = request.q;
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
