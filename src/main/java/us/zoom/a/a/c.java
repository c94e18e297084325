/*
 * Threading helpers that keep waiting through interrupts: each blocking call retries after
 * InterruptedException and sets the thread's interrupt flag again once done, so callers still see
 * it. The timed variants recompute the time left from SystemClock.elapsedRealtime after each
 * interrupt. A handler-based call runs a Callable on a Handler's thread and blocks until it ends,
 * and the nested checker binds calls to a single thread.
 */
package us.zoom.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class c {

    // A blocking step that may be interrupted.
    public interface c_2 {
        void a() throws InterruptedException;
    }

    // Checks that all calls come from the same thread.
    public static final class d {

        /**
         * Bound to the thread that built the checker; a() binds to the next caller only after the
         * field has been cleared to null.
         */
        public Thread a = Thread.currentThread();

        private void b() {
            a = null;
        }


        public final void a() {
            if (a == null) {
                a = Thread.currentThread();
            }
            if (Thread.currentThread() != a) {
                throw new IllegalStateException("Wrong thread");
            }
        }
    }

    public static void a() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }

    /**
     * Calls action.a() in a loop until one call returns without InterruptedException, so this
     * method never throws it and returns only after the step has completed.
     */
    public static void a(c_2 action) {
        boolean isInterrupted = false;
        while (true) {
            try {
                action.a();
                break;
            } catch (InterruptedException e) {
                isInterrupted = true;
            }
        }

        if (isInterrupted) {
            // Pass interrupt signal to the caller
            Thread.currentThread().interrupt();
        }
    }

    public static void a(final Thread thread) {
        a(new c_2() {
            @Override
            public void a() throws InterruptedException {
                thread.join();
            }
        });
    }

    public static boolean a(Thread thread, long timeoutMs) {
        boolean isInterrupted = false;
        long joinStartedMs = SystemClock.elapsedRealtime();
        long timeRemainingMs = timeoutMs;

        // A timeout of zero or less skips the join, so the result only shows whether the thread
        // had already ended.
        while (timeRemainingMs > 0) {
            try {
                thread.join(timeRemainingMs);
                break;
            } catch (InterruptedException e) {
                isInterrupted = true;
                long elapsedMs = SystemClock.elapsedRealtime() - joinStartedMs;
                // For example, a 1000 ms timeout interrupted 300 ms in rejoins for the remaining
                // 700 ms; once no time is left the loop ends.
                timeRemainingMs = timeoutMs - elapsedMs;

            }
        }
        if (isInterrupted) {
            // Pass interrupt signal to the caller
            Thread.currentThread().interrupt();
        }
        // True means the thread has ended; false means it was still alive when the time ran out.
        return !thread.isAlive();
    }

    public static void a(final CountDownLatch latch) {
        a(new c_2() {
            @Override
            public void a() throws InterruptedException {
                latch.await();
            }
        });
    }

    public static boolean a(CountDownLatch barrier, long timeoutMs) {
        boolean isInterrupted = false;
        boolean result = false;
        long joinStartedMs = SystemClock.elapsedRealtime();
        long timeRemainingMs = timeoutMs;

        // The first wait happens even when no time is left.
        do {
            try {
                result = barrier.await(timeRemainingMs, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException e) {
                isInterrupted = true;
                long elapsedMs = SystemClock.elapsedRealtime() - joinStartedMs;
                // If the interrupt lands after the deadline, the loop exits and false is returned
                // without awaiting the latch again.
                timeRemainingMs = timeoutMs - elapsedMs;

            }
        } while (timeRemainingMs > 0);
        if (isInterrupted) {
            // Pass interrupt signal to the caller
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public static void a(final Object object) {
        a(new c_2() {
            @Override
            public void a() throws InterruptedException {
                object.wait();
            }
        });
    }

    public static <V> V a(Handler handler, final Callable<V> callable) {
        // On the handler's own thread the callable runs inline, because posting and then waiting
        // would block the only thread that could run it; any exception it throws is wrapped in
        // RuntimeException.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Holders for the result and the error, because the posted Runnable can only capture
        // effectively final references and passes values back by setting their fields.
        final class b {
            public V a;
        }
        final b result = new b();

        final class a {
            public Exception a;
        }
        final a errorHolder = new a();

        final CountDownLatch doneSignal = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    result.a = callable.call();
                } catch (Exception e) {
                    errorHolder.a = e;
                }
                doneSignal.countDown();
            }
        });
        // The latch's countDown and await set a happens-before order, so fields written on the
        // handler thread are visible here.
        a(doneSignal);
        if (errorHolder.a != null) {
            RuntimeException e = new RuntimeException(errorHolder.a);
            // The callable's frames come first and the waiting caller's follow, so the trace shows
            // both threads.
            e.setStackTrace(
                    a(errorHolder.a.getStackTrace(),
                            e.getStackTrace()));
            throw e;
        }
        return result.a;
    }

    public static void a(Handler handler, final Runnable runnable) {
        a(handler, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                runnable.run();
                return null;
            }
        });
    }

    public static StackTraceElement[] a(StackTraceElement[] inner,
                                        StackTraceElement[] outer) {
        // For example, 3 inner and 2 outer frames give a 5-element array, with inner frames at
        // indexes 0 to 2 and outer ones at 3 and 4.
        final StackTraceElement[] combined = new StackTraceElement[inner.length + outer.length];
        System.arraycopy(inner, 0, combined, 0, inner.length);
        System.arraycopy(outer, 0, combined, inner.length, outer.length);
        return combined;

    }
}
