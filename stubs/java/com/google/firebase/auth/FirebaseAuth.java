// Stand-in for Firebase Auth 19.x (com.google.firebase.auth), not served here: phone sign-in made
// here; the code that an SMS would carry is written to the log.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Signs in with a phone credential only when its code is the one sent for its verification id. */
public final class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private FirebaseAuth() {}

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    if (credential instanceof PhoneAuthCredential) {
      PhoneAuthCredential phone = (PhoneAuthCredential) credential;
      String phoneNumber = PhoneAuthProvider.phoneNumberFor(phone.verificationId, phone.smsCode);
      if (phoneNumber != null) {
        FirebaseUser user = new FirebaseUser(FirebaseUser.uidFor(phoneNumber));
        return Tasks.forResult(() -> user);
      }
    }
    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
  }
}
