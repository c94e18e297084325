/*
 * Finishes a phone link started by PhoneLinkCallback. From the user list it receives, it builds a
 * zzfw request from the earlier response's zzd() value and the parent's phone number. It then
 * hands the first user, the request and both callbacks to zzb.e.
 */
package auth.phone.mfa;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzey;
import com.google.android.gms.internal.firebase_auth.zzfa;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfw;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzfr;
import com.google.firebase.auth.internal.zzy;

import java.util.List;

public final class UserListCallback implements zzfr<zzey> {
    public final zzfr<zzff> callback;
    public final zzff user;
    public final PhoneLinkCallback parent;
    public UserListCallback(PhoneLinkCallback parent, zzfr<zzff> callback, zzff user) {
        this.parent = parent;
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final void zza(zzey response) {
        // A null or empty list is sent as the error No users. to callback. When PhoneLinkCallback
        // creates this object, that callback is the parent, which turns the error into a Status.
        List<zzfa> userList = response.zzb();
        if (userList != null && !userList.isEmpty()) {

            zzfa userInfo = userList.get(0);

            zzfw request = new zzfw();
            request.zzb(user.zzd()).zzg(parent.phoneNumber);
            zzb.e(
                    parent.auth,
                    parent.callback,
                    user,
                    userInfo,
                    request,
                    this.callback);
        } else {
            callback.zza("No users.");
        }
    }

    @Override
    public final void zza(@Nullable String error) {
        Status status = zzy.zza(error);
        parent.callback.zza(status);
    }
}
