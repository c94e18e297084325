/*
 * Contract for a plugin addressed by a service name: it reports support for a request, executes it
 * with JSON arguments and an Activity, creates results and receives forwarded activity results.
 * The Keep annotations preserve its names under ProGuard.
 */
package app.checkout.ui;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public interface PluginHandler {

  void execute(String service, JSONObject args, Activity activity, KeepAnnotatedMarker callbackContext);

  PluginResult createPlugin(String service, int requestCode, String message);

  boolean isSupported(String service, JSONObject args, Activity activity);

  void onActivityResult(String amazonPay, int REQUEST_CODE, int resultCode, Intent data);
}
