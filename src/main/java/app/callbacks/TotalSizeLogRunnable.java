/*
 * When run, logs the total size of the owner's outer instance under the MAXLIMIT tag.
 */
package app.callbacks;

import android.util.Log;

public final class TotalSizeLogRunnable implements Runnable {
    public final _onCreate$3 owner;

    @Override
    public final void run() {
        Log.d("MAXLIMIT", new StringBuilder().append("Total Size : ").append(owner.this$0.totalSize).toString());
    }

    public TotalSizeLogRunnable(_onCreate$3 owner) {
        this.owner = owner;
    }
}
