/*
 * Builds up to two GoogleApi clients when run as a Callable. call() works out two module versions
 * and stores them in the static fields zzec.a and zzec.b. It then builds one client through
 * createClient for each version that is non-zero. The clients and the versions are returned
 * together in an AuthApiClients. Because the versions sit in static fields, later calls reuse them
 * until either field holds -1 again.
 */
package auth.phone.mfa;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.FirebaseExceptionMapper;
import com.google.firebase.auth.api.internal.zzao;
import com.google.firebase.auth.api.internal.zzec;
import com.google.firebase.auth.api.internal.zzeu;
import com.google.firebase.auth.api.internal.zzew;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class ApiClientProvider implements Callable {
    public final zzew options;
    public final Context context;

    public ApiClientProvider(zzew options, Context context) {
        this.options = options;
        this.context = context;
    }

    /**
     * Works on a clone, so setting field l changes only the copy and the shared options stay
     * intact for the second client. Any Throwable from cloning or construction is rethrown as it
     * is.
     */
    @NonNull
    public final GoogleApi<zzew> createClient(boolean dynamite, Context context) {
        try {
            zzew options = (zzew) this.options.clone();
            options.l = dynamite;

            return new zzao<>(
                    context,
                    zzeu.zza,
                    options,
                    new FirebaseExceptionMapper());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both versions are recomputed when either one is still -1. For example, a local version of 0
     * gives zzec.a = 1, so only the client with dynamite false is built. A local version of 5, an
     * availability result of 0 and a remote version of 7 build both clients.
     */
    @Override
    public final Object call() throws Exception {
        if (zzec.a == -1 || zzec.b == -1) {
            zzec.b = DynamiteModule.getLocalVersion(context, "com.google.firebase.auth");
            // A local version of 0 skips the availability check and forces zzec.a to 1, so one
            // client is still created below.
            if (zzec.b == 0) {
                zzec.a = 1;
            }
            else {
                int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, 12451000);
                // Only results 0 and 2 query the remote version; any other result stores 0, which
                // leaves that client null.
                if (errorCode == 0 || errorCode == 2) {
                    zzec.a = DynamiteModule.getRemoteVersion(context, "com.google.android.gms.firebase_auth");
                }
                else {
                    zzec.a = 0;
                }
            }
        }
        // Either reference may be null, and AuthApiClients receives them in remote, local order.
        GoogleApi<zzew> localClient = zzec.b != 0 ? createClient(true, context) : null;
        GoogleApi<zzew> remoteClient = zzec.a != 0 ? createClient(false, context) : null;
        return new AuthApiClients<>(
                remoteClient,
                localClient,
                new ModuleVersionInfo(zzec.a, zzec.b, Collections.emptyMap()));
    }

    // Rethrows the exception unchanged, even when it is checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
