/*
 * Shared stateless Runnable that only dismisses the global dialog through MyApplication when run.
 */
package app.callbacks;

import com.garnetia.MyApplication;

public final class DialogStopRunnable implements Runnable {
    public static final DialogStopRunnable INSTANCE = new DialogStopRunnable();

    @Override
    public final void run() {
        MyApplication.Companion.dialogStop();
    }
}
