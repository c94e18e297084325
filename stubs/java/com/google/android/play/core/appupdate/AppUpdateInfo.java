// Stand-in for Play Core 1.x in-app updates (com.google.android.play.core), not served here: there
// is no Play Store here, so no update is ever available.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** No update: not available, no type allowed, nothing being installed. */
public final class AppUpdateInfo {
  AppUpdateInfo() {}

  public int updateAvailability() {
    return UpdateAvailability.UPDATE_NOT_AVAILABLE;
  }

  public boolean isUpdateTypeAllowed(int appUpdateType) {
    return false;
  }

  public int installStatus() {
    return InstallStatus.UNKNOWN;
  }

  public int availableVersionCode() {
    return 0;
  }
}
