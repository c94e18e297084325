/*
 * Finishes enrolling a phone second factor. The constructor packs the assertion's zza() value, the
 * verification ID and an optional phone number into a zzcm request. zzb() wraps the remote step in
 * a TaskApiCall. onSuccess turns the server response into a user for the callback and completes
 * the task with no value.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcm;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.internal.zzb;
import com.google.firebase.auth.internal.zzp;

@VisibleForTesting
public final class FinalizeMfaEnrollmentCall extends AuthApiCall<Void, zzb> {
    public final zzcm request;

    /**
     * Preconditions throw for a null assertion or for a null or empty verification ID, before any
     * request is built.
     */
    public FinalizeMfaEnrollmentCall(PhoneMultiFactorAssertion assertion, String verificationId, @Nullable String phoneNumber) {
        super(2);
        Preconditions.checkNotNull(assertion);
        Preconditions.checkNotEmpty(verificationId);
        request = new zzcm(assertion.zza(), verificationId, phoneNumber);
    }

    @Override
    public final TaskApiCall<zzeh, Void> zzb() {
        return TaskApiCall
                .builder()
                .setFeatures(zze.zzb)
                .setAutoResolveMissingFeatures(false)
                .run(new FinalizeMfaEnrollmentRemoteCall(this))
                .build();
    }

    @Override
    public final String zza() {
        return "finalizeMfaEnrollment";
    }

    @Override
    public final void onSuccess() {
        zzp user = zzas.c(FinalizeMfaEnrollmentCall.this.app, FinalizeMfaEnrollmentCall.this.serverResponse);
        callback.zza(FinalizeMfaEnrollmentCall.this.tokens, user);
        FinalizeMfaEnrollmentCall.this.setResult(null);
    }
}
