/*
 * Continues an email-link step once a zzff response arrives. It pairs the stored
 * EmailAuthCredential with the response's zzd() value in a zzer request. That request goes to
 * zzb.b together with the same zzee, so the next step reports to the original callback.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzer;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzee;
import com.google.firebase.auth.api.internal.zzfr;
import com.google.firebase.auth.internal.zzy;

public final class EmailLinkCallback implements zzfr<zzff> {
    public final zzb auth;
    public final EmailAuthCredential credential;
    public final zzee callback;

    public EmailLinkCallback(zzb auth, EmailAuthCredential credential, zzee callback) {
        this.auth = auth;
        this.credential = credential;
        this.callback = callback;
    }

    @Override
    public final void zza(@Nullable String error) {
        // Errors never reach zzb.b; they end here as a Status on the callback.
        Status status = zzy.zza(error);
        callback.zza(status);
    }

    @Override
    public final void zza(zzff response) {
        zzer request = new zzer(credential, response.zzd());
        zzb.b(auth, request, callback);
    }
}
