// Stand-in for PRDownloader 0.6.0 (com.mindorks.android:prdownloader), which no registry here
// serves. Why a download failed: an HTTP status from the server, or a connection/file error.
package com.downloader;

public class Error {
    private final int responseCode;
    private final Throwable connectionException;

    public Error(int responseCode, Throwable connectionException) {
        this.responseCode = responseCode;
        this.connectionException = connectionException;
    }

    @Override
    public String toString() {
        return connectionException != null ? "Error[" + connectionException + "]" : "Error[HTTP " + responseCode + "]";
    }
}
