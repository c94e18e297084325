/*
 * Delayed task that asks the observer's activity to build its test paper type adapter from the
 * list already stored.
 */
package app.callbacks;

public final class PackageDetailsRefreshRunnable implements Runnable {
    public final PackageDetailsObserver2 holder;

    public PackageDetailsRefreshRunnable(PackageDetailsObserver2 observer) {
        this.holder = observer;
    }

    @Override
    public final void run() {
        holder.activity.setTestPaperTypeAdapter();
    }
}
