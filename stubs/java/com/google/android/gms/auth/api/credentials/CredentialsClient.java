// Stand-in for play-services-auth's Credentials API (com.google.android.gms.auth.api.credentials),
// not served here: the phone-number hint picker returns no hint, as if the user cancelled.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class CredentialsClient {
  private final Context context;

  CredentialsClient(Context context) {
    this.context = context;
  }

  /** Opens HintPickerActivity, which closes at once without a hint: the result is RESULT_CANCELED. */
  public PendingIntent getHintPickerIntent(HintRequest request) {
    return PendingIntent.getActivity(context, 0, new Intent(context, HintPickerActivity.class), PendingIntent.FLAG_IMMUTABLE);
  }
}
