// Stand-in for play-services-auth's Credentials API (com.google.android.gms.auth.api.credentials),
// not served here: the phone-number hint picker returns no hint, as if the user cancelled.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.os.Bundle;

/** Finishes at once without setting a result, so its caller sees RESULT_CANCELED and no hint. */
public class HintPickerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }
}
