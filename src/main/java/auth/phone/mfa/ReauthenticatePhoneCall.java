/*
 * Reauthenticates the current user with a phone credential. The constructor wraps the credential
 * and an optional reCAPTCHA token in a zzdu request, and zzb() runs ReauthenticatePhoneRemoteCall.
 * onSuccess accepts the response only when it names the same user.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdu;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.internal.zzb;
import com.google.firebase.auth.internal.zzp;

@VisibleForTesting
public final class ReauthenticatePhoneCall extends AuthApiCall<Void, zzb> {

    public final zzdu request;

    public ReauthenticatePhoneCall(PhoneAuthCredential phoneAuthCredential, @Nullable String recaptchaToken) {
        super(2);
        Preconditions.checkNotNull(phoneAuthCredential, "credential cannot be null");
        // zza(false) is applied to the caller's own credential object before it is wrapped, not to
        // a copy.
        phoneAuthCredential.zza(false);
        request = new zzdu(phoneAuthCredential, recaptchaToken);
    }

    @Override
    public final TaskApiCall<zzeh, Void> zzb() {
        return TaskApiCall
                .builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(unpackRequest || skipFeatureCheck ? null : new Feature[]{zze.zza})
                .run(new ReauthenticatePhoneRemoteCall(this))
                .build();
    }

    @Override
    public final String zza() {
        return "reauthenticateWithPhoneCredential";
    }

    @Override
    public final void onSuccess() {
        zzp user = zzas.c(app, serverResponse);
        if (currentUser.getUid().equalsIgnoreCase(user.getUid())) {
            callback.zza(tokens, user);
            setResult(null);
        }
        else {
            Status status = new Status(17024);
            resultDelivered = true;
            resultDelegate.zza(null, status);
        }
    }
}
