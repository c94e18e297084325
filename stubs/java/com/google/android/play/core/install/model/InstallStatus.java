// Stand-in for Play Core 1.x in-app updates (com.google.android.play.core), not served here: there
// is no Play Store here, so no update is ever available.
package com.google.android.play.core.install.model;

public final class InstallStatus {
  public static final int UNKNOWN = 0;
  public static final int INSTALLED = 4;
  public static final int DOWNLOADED = 11;

  private InstallStatus() {}
}
