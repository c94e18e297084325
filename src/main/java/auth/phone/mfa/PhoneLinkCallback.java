/*
 * Starts linking a phone number once a zzff response arrives. It sends a zzev request, built from
 * the response's zzd() value, through auth.a. A UserListCallback handles the reply and gets this
 * object in both of its callback slots, along with the response.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzev;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzee;
import com.google.firebase.auth.api.internal.zzfr;
import com.google.firebase.auth.internal.zzy;

public final class PhoneLinkCallback implements zzfr<zzff> {
    public final zzee callback;
    public final String phoneNumber;
    public final zzb auth;

    public PhoneLinkCallback(zzb auth, String phoneNumber, zzee callback) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
        this.callback = callback;
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        callback.zza(status);
    }

    @Override
    public final void zza(zzff response) {
        zzev request = new zzev(response.zzd());

        auth.a
                .zza(request, new UserListCallback(this, this, response));
    }
}
