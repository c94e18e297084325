/*
 * Finishes a phone second-factor sign-in. It builds a zzco request from the assertion and the
 * verification ID, then runs it through FinalizeMfaSignInRemoteCall. On success it either reports
 * the user as a zzj result or fails with Status 17024 when the returned user differs from the
 * current one.
 */
package auth.phone.mfa;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzco;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.internal.zzb;
import com.google.firebase.auth.internal.zzj;
import com.google.firebase.auth.internal.zzp;

@VisibleForTesting
public final class FinalizeMfaSignInCall extends AuthApiCall<AuthResult, zzb> {

    public final zzco request;

    /**
     * A null assertion, or a null or empty verification ID, throws before the request exists.
     */
    public FinalizeMfaSignInCall(PhoneMultiFactorAssertion assertion, String verificationId) {
        super(2);
        Preconditions.checkNotNull(assertion);
        Preconditions.checkNotEmpty(verificationId);
        request = new zzco(assertion.zza(), verificationId);
    }

    @Override
    public final TaskApiCall<zzeh, AuthResult> zzb() {
        return TaskApiCall
                .builder()
                .setFeatures(zze.zzb)
                .setAutoResolveMissingFeatures(false)
                .run(new FinalizeMfaSignInRemoteCall(this))
                .build();
    }

    @Override
    public final String zza() {
        return "finalizeMfaSignIn";
    }

    @Override
    public final void onSuccess() {
        zzp user = zzas.c(FinalizeMfaSignInCall.this.app, FinalizeMfaSignInCall.this.serverResponse);
        if (currentUser != null && !currentUser.getUid().equalsIgnoreCase(user.getUid())) {
            Status status = new Status(17024);
            // On both branches resultDelivered is set before the delegate runs, and exactly one of
            // result and status is non-null.
            resultDelivered = true;
            resultDelegate.zza(null, status);
        }
        else {
            callback.zza(tokens, user);
            zzj response = new zzj(user);
            resultDelivered = true;
            resultDelegate.zza(response, null);
        }
    }
}
