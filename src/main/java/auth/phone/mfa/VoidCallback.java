/*
 * Adapts a zzfr<Void> to a zzee. Completion calls zzc() with no value, and an error string, which
 * may be null, becomes a Status through zzy.zza.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.api.internal.zzee;
import com.google.firebase.auth.api.internal.zzfr;
import com.google.firebase.auth.internal.zzy;

public final class VoidCallback implements zzfr<Void> {
    public final zzee callback;

    public VoidCallback(zzee callback) {
        this.callback = callback;
    }

    @Override
    public final void zza(Void response) {
        callback.zzc();
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        callback.zza(status);
    }
}
