/*
 * Records a crash before passing it to the previous uncaught-exception handler. The stack trace is
 * formatted, logged, queued as an analytics error event, and the analytics event data is then
 * saved to preferences while holding a lock on that shared object.
 */
package app.checkout.ui;

import android.content.Context;
import android.util.Log;

import com.razorpay.AnalyticsEvent;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

import sdk.core.common.base.util.BaseUtils;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

  public Context context;

  public Thread.UncaughtExceptionHandler defaultHandler;

  public CrashReporter(Context context,
                Thread.UncaughtExceptionHandler defaultHandler) {
    this.defaultHandler = defaultHandler;
    this.context = context;
  }

  @Override
  public void uncaughtException(final Thread t, final Throwable e) {
    // The stack trace is logged and persisted on a separate thread. The default handler is called
    // once that thread has finished.
    Thread queueWriteThread = new Thread(){
      @Override
      public void run() {
        Throwable t = e;
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result,true);
        t.printStackTrace(printWriter);
        String stacktrace = result.getBuffer().toString();
        Log.d("com.razorpay.checkout",result.getBuffer().toString());
        // The stack trace is attached under the key uncaught.
        AnalyticsStore.trackEvent(AnalyticsEvent.ERROR_LOGGED.l, PropertyMaps.of("uncaught",stacktrace));
        // Persist the queued analytics events
        synchronized (AnalyticsStore.eventData) {
          JSONObject eventData = AnalyticsStore.eventData;
          AnalyticsStore.updateEventData(eventData);
          BaseUtils.savePreference(context, "SavedEventsData", eventData.toString(), AnalyticsStore.storageOption);
        }
      }
    };
    queueWriteThread.start();
    try {
      queueWriteThread.join();
    } catch (InterruptedException ignored) {
      // Restores the interrupt flag; the default handler is still called even if the write thread
      // has not finished.
      Thread.currentThread().interrupt();
    }

    if (defaultHandler!=null) defaultHandler.uncaughtException(t, e);
  }
}
