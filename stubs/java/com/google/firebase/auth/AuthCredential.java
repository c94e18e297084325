// Stand-in for Firebase Auth 19.x (com.google.firebase.auth), not served here: phone sign-in made
// here; the code that an SMS would carry is written to the log.
package com.google.firebase.auth;

public abstract class AuthCredential {
  AuthCredential() {}
}
