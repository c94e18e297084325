/*
 * Starts enrolling a phone number as a second factor for a user. The constructor packs the user's
 * zza() value, the phone number, an optional reCAPTCHA token, the auto-retrieval timeout and two
 * verification flags into a zzdw request. zzb() runs that request through
 * StartMfaEnrollmentRemoteCall, requiring feature zze.zzb without auto-resolving it.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdw;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.internal.zzb;
import com.google.firebase.auth.internal.zzw;

@VisibleForTesting
public final class StartMfaEnrollmentCall extends AuthApiCall<Void, zzb> {
    public final zzdw request;

    public StartMfaEnrollmentCall(zzw user, String phoneNumber, @Nullable String recaptchaToken,
                                  long autoRetrievalTimeoutMs, boolean enableHardVerification, boolean disableInstantVerification) {
        super(8);
        // A null user, or a null or empty phone number, throws before the request is built.
        Preconditions.checkNotNull(user);
        Preconditions.checkNotEmpty(phoneNumber);
        request = new zzdw(
                user.zza(),
                phoneNumber,
                recaptchaToken,
                autoRetrievalTimeoutMs,
                enableHardVerification,
                disableInstantVerification);
    }

    @Override
    public final TaskApiCall<zzeh, Void> zzb() {
        return TaskApiCall
                .builder()
                .setFeatures(zze.zzb)
                .setAutoResolveMissingFeatures(false)
                .run(new StartMfaEnrollmentRemoteCall(this))
                .build();
    }

    /**
     * No result is set here, unlike the finalize calls, which end through setResult or the
     * delegate.
     */
    @Override
    public final void onSuccess() {
        // Does nothing.
    }

    @Override
    public final String zza() {
        return "startMfaEnrollmentWithPhoneNumber";
    }
}
