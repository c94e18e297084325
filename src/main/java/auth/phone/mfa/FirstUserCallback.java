/*
 * Receives a user-list reply and hands its first entry, with the zzff response kept from the
 * earlier step, to parent.listener. A null or empty list is reported as the error No users through
 * the wrapped callback. Errors from the lookup are forwarded unchanged.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzey;
import com.google.android.gms.internal.firebase_auth.zzfa;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.firebase.auth.api.internal.zzfr;

import java.util.List;

public final class FirstUserCallback implements zzfr<zzey> {

    public final zzfr<zzff> callback;
    public final zzff user;
    public final AccountLookup parent;

    public FirstUserCallback(AccountLookup parent, zzfr<zzff> callback, zzff user) {
        this.parent = parent;
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void zza(zzey response) {
        List<zzfa> userList = response.zzb();

        if (userList != null && !userList.isEmpty()) {
            // Entries after the first are ignored.
            zzfa userInfo = userList.get(0);
            parent.listener.zza(user, userInfo);
        } else {
            callback.zza("No users");
        }
    }

    @Override
    public final void zza(@Nullable String error) {
        callback.zza(error);
    }
}
