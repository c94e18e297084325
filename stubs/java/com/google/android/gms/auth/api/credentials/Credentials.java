// Stand-in for play-services-auth's Credentials API (com.google.android.gms.auth.api.credentials),
// not served here: the phone-number hint picker returns no hint, as if the user cancelled.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

public final class Credentials {
  private Credentials() {}

  public static CredentialsClient getClient(Activity activity) {
    return new CredentialsClient(activity);
  }
}
