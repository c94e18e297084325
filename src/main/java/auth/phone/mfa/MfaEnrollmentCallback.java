/*
 * Passes a zzge response to zzb.d along with the auth and callback held in an EnrollmentState, and
 * with itself as the zzfr. Errors skip that step and go to the delegate unchanged.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzge;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzfr;

public final class MfaEnrollmentCallback implements zzfr<zzge> {
    public final EnrollmentState state;
    public final zzfr<zzff> delegate;

    public MfaEnrollmentCallback(EnrollmentState state, zzfr<zzff> delegate) {
        this.state = state;
        this.delegate = delegate;
    }

    @Override
    public final void zza(@Nullable String error) {
        delegate.zza(error);
    }

    @Override
    public final void zza(zzge response) {
        zzb.d(state.auth, response, state.callback, this);
    }
}
