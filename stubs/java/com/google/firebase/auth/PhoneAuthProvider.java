// Stand-in for Firebase Auth 19.x (com.google.firebase.auth), not served here: phone sign-in made
// here; the code that an SMS would carry is written to the log.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.FirebaseException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * verifyPhoneNumber makes a 6-digit code for the number, writes it to the log as the SMS would
 * bring it ("SMS to +91...: your code is 123456"), then tells the callbacks onCodeSent on the main
 * thread. A number not in +<digits> form fails through onVerificationFailed.
 */
public final class PhoneAuthProvider {
  private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
  private static final SecureRandom RANDOM = new SecureRandom();
  /** verification id → {phone number, code}. */
  private static final Map<String, String[]> SENT = new ConcurrentHashMap<>();

  private PhoneAuthProvider() {}

  public static PhoneAuthProvider getInstance() {
    return INSTANCE;
  }

  public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
    return new PhoneAuthCredential(verificationId, smsCode);
  }

  public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
      OnVerificationStateChangedCallbacks callbacks) {
    Handler main = new Handler(Looper.getMainLooper());
    if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) {
      main.post(() -> callbacks.onVerificationFailed(
          new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
      return;
    }
    String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
    String verificationId = UUID.randomUUID().toString();
    SENT.put(verificationId, new String[] {phoneNumber, code});
    String sms = "SMS to " + phoneNumber + ": your code is " + code;
    Log.i("FirebaseAuth", sms);
    System.out.println(sms);
    main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
  }

  /** The phone number the code was sent to, when it is the code sent for that verification id. */
  static String phoneNumberFor(String verificationId, String smsCode) {
    String[] sent = verificationId == null ? null : SENT.get(verificationId);
    return sent != null && sent[1].equals(smsCode) ? sent[0] : null;
  }

  public abstract static class OnVerificationStateChangedCallbacks {
    public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {}

    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(FirebaseException exception);
  }

  public static class ForceResendingToken {
    ForceResendingToken() {}
  }
}
