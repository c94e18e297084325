/*
 * Adapts a zzfr<zzff> result callback to a zzee. A response is forwarded unchanged, and an error
 * string, which may be null, is first turned into a Status by zzy.zza.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.firebase.auth.api.internal.zzee;
import com.google.firebase.auth.api.internal.zzfr;
import com.google.firebase.auth.internal.zzy;

public final class CallbackAdapter implements zzfr<zzff> {
    public final zzee callback;

    public CallbackAdapter(zzee callback) {
        this.callback = callback;
    }

    @Override
    public final void zza(@Nullable String errorMsg) {
        Status status = zzy.zza(errorMsg);
        callback.zza(status);
    }

    @Override
    public final void zza(zzff response) {
        callback.zza(response);
    }
}
