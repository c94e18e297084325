/*
 * Shared no-op Runnable for callers that require a Runnable but want no action.
 */
package app.callbacks;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        // Intentionally does nothing
    }
}
