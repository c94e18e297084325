/*
 * Supplies the factory that creates the zzeg client for the auth Api. It passes the context,
 * looper, client settings and both connection listeners straight through.
 */
package auth.phone.mfa;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzew;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object options,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        // The options object must be a zzew; any other type fails here with a ClassCastException,
        // and null passes through the cast as null.
        zzew authOptions = (zzew) options;
        return new zzeg(context, looper, clientSettings, authOptions, connectionCallbacks, connectionFailedListener);
    }
}
