// Stand-in for Firebase Auth 19.x (com.google.firebase.auth), not served here: phone sign-in made
// here; the code that an SMS would carry is written to the log.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class FirebaseUser {
  private final String uid;

  FirebaseUser(String uid) {
    this.uid = uid;
  }

  /** One uid per phone number. */
  static String uidFor(String phoneNumber) {
    return UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
  }

  public String getUid() {
    return uid;
  }
}
