package app.callbacks;

import com.garnetia.MyApplication;
import com.garnetia.models.mock_test.Data;

public final class MockDataResetRunnable implements Runnable {
    public static final MockDataResetRunnable INSTANCE = new MockDataResetRunnable();

    @Override
    public final void run() {
        // Kotlin default-arguments constructor: mask 7 leaves the first three values at their defaults
        MyApplication.Companion.setData(new Data());
        // The shared mock data is replaced before the loader is stopped.
        MyApplication.Companion.dialogStop();
    }
}
