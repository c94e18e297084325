// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import java.util.Locale;

public final class Util {
  public static final int SDK_INT = Build.VERSION.SDK_INT;
  public static final int TYPE_DASH = 0;
  public static final int TYPE_SS = 1;
  public static final int TYPE_HLS = 2;
  public static final int TYPE_OTHER = 3;

  private Util() {}

  public static String getUserAgent(Context context, String applicationName) {
    return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.11";
  }

  /** False when an http Uri names a host for which the app's network policy forbids clear text. */
  public static boolean checkCleartextTrafficPermitted(Uri... uris) {
    for (Uri uri : uris) {
      if ("http".equals(uri.getScheme()) && SDK_INT >= 24
          && !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(uri.getHost())) return false;
    }
    return true;
  }

  /** Asks for storage access, and returns true, when a local file Uri would need it. */
  public static boolean maybeRequestReadExternalStoragePermission(Activity activity, Uri... uris) {
    if (SDK_INT < 23) return false;
    for (Uri uri : uris) {
      if ("file".equals(uri.getScheme()) && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        activity.requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        return true;
      }
    }
    return false;
  }

  /** From the path's extension, or from the override extension when one is given. */
  public static int inferContentType(Uri uri, String overrideExtension) {
    String name = overrideExtension == null || overrideExtension.isEmpty() ? String.valueOf(uri.getPath()) : "." + overrideExtension;
    name = name.toLowerCase(Locale.US);
    if (name.endsWith(".mpd")) return TYPE_DASH;
    if (name.endsWith(".m3u8")) return TYPE_HLS;
    if (name.contains(".ism")) return TYPE_SS;
    return TYPE_OTHER;
  }
}
