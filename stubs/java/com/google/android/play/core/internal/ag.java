// Stand-in for Play Core 1.x in-app updates (com.google.android.play.core), not served here: there
// is no Play Store here, so no update is ever available.
package com.google.android.play.core.internal;

import android.util.Log;
import java.util.Locale;

/** The library's logger. */
public class ag {
  public void d(String message, Object... args) {
    Log.d("PlayCore", args == null || args.length == 0 ? message : String.format(Locale.US, message, args));
  }
}
