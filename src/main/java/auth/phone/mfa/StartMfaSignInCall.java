/*
 * Starts a phone second-factor sign-in. The constructor checks the factor info and the session
 * string, then packs them into a zzdy request with an optional reCAPTCHA token, the auto-retrieval
 * timeout and two verification flags. zzb() runs that request through StartMfaSignInRemoteCall,
 * requiring feature zze.zzb without auto-resolving it.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdy;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.api.internal.zzeh;

@VisibleForTesting
public final class StartMfaSignInCall extends AuthApiCall<Void, PhoneAuthProvider.OnVerificationStateChangedCallbacks> {

    public final zzdy request;

    public StartMfaSignInCall(
            PhoneMultiFactorInfo info,
            String sessionInfo,
            @Nullable String recaptchaToken,
            long autoRetrievalTimeoutMs,
            boolean enableHardVerification,
            boolean disableInstantVerification) {
        super(8);
        // A null info, or a null or empty session string, throws from Preconditions.
        Preconditions.checkNotNull(info);
        Preconditions.checkNotEmpty(sessionInfo);
        request = new zzdy(info, sessionInfo, recaptchaToken, autoRetrievalTimeoutMs, enableHardVerification, disableInstantVerification);
    }

    @Override
    public final TaskApiCall<zzeh, Void> zzb() {
        return TaskApiCall
                .builder()
                .setFeatures(zze.zzb)
                .setAutoResolveMissingFeatures(false)
                .run(new StartMfaSignInRemoteCall(this))
                .build();
    }

    @Override
    public final String zza() {
        return "startMfaSignInWithPhoneNumber";
    }

    /**
     * Nothing is reported here; this call's callback type is OnVerificationStateChangedCallbacks
     * rather than the zzb used by the finalize calls.
     */
    @Override
    public final void onSuccess() {
        // Does nothing.
    }
}
