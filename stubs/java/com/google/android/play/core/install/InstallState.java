// Stand-in for Play Core 1.x in-app updates (com.google.android.play.core), not served here: there
// is no Play Store here, so no update is ever available.
package com.google.android.play.core.install;

public final class InstallState {
  private final int installStatus;

  InstallState(int installStatus) {
    this.installStatus = installStatus;
  }

  public int installStatus() {
    return installStatus;
  }
}
