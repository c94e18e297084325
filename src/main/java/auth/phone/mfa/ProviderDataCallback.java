/*
 * Follows a zzff response with a second request through auth.a, built from the response's zzd()
 * token as a zzes. ProviderResultCallback handles that reply and gets this object in both of its
 * constructor slots. Errors become a Status on the zzee, and the second request is not sent.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzee;
import com.google.firebase.auth.api.internal.zzfr;
import com.google.firebase.auth.internal.zzy;

public final class ProviderDataCallback implements zzfr<zzff> {
    public final zzb auth;
    public final zzee callback;
    public ProviderDataCallback(zzb auth, zzee callback) {
        this.auth = auth;
        this.callback = callback;
    }

    @Override
    public final void zza(@Nullable String errorMsg) {
        Status status = zzy.zza(errorMsg);
        callback.zza(status);
    }

    @Override
    public final void zza(zzff response) {
        String token = response.zzd();
        zzes request = new zzes(token);
        auth.a
                .zza(
                        request,
                        new ProviderResultCallback(this, this));
    }
}
