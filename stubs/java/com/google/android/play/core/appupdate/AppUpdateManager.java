// Stand-in for Play Core 1.x in-app updates (com.google.android.play.core), not served here: there
// is no Play Store here, so no update is ever available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.i;
import java.util.ArrayList;
import java.util.List;

/** Answers UPDATE_NOT_AVAILABLE through the task's success listener; no install ever starts. */
public class AppUpdateManager {
  private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

  AppUpdateManager() {}

  public void registerListener(InstallStateUpdatedListener listener) {
    listeners.add(listener);
  }

  public void unregisterListener(InstallStateUpdatedListener listener) {
    listeners.remove(listener);
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    i<AppUpdateInfo> task = new i<>();
    task.a(new AppUpdateInfo());
    return task;
  }

  /** False: there is no update to start. */
  public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
    return false;
  }

  /** Nothing was downloaded, so there is nothing to install. */
  public void completeUpdate() {}
}
