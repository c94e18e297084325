// Stand-in for Firebase Auth 19.x (com.google.firebase.auth), not served here: phone sign-in made
// here; the code that an SMS would carry is written to the log.
package com.google.firebase.auth;

public final class PhoneAuthCredential extends AuthCredential {
  final String verificationId;
  final String smsCode;

  PhoneAuthCredential(String verificationId, String smsCode) {
    this.verificationId = verificationId;
    this.smsCode = smsCode;
  }
}
