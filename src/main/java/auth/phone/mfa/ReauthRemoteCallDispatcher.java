/*
 * Runs a ReauthCall on the connected service. accept installs a zzfm delegate built from the call
 * and the task source on the call before anything is sent, then issues the request.
 */
package auth.phone.mfa;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.api.internal.zzfm;

public final class ReauthRemoteCallDispatcher implements RemoteCall {
    public final ReauthCall target;

    public ReauthRemoteCallDispatcher(ReauthCall target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o0, Object o1) throws RemoteException {
        ReauthCall call = target;
        zzeh internalApi = (zzeh) o0;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o1;
        call.resultDelegate = new zzfm(call, taskCompletionSource);
        // An unpacked request sends only its zza() part through zzc; otherwise the whole request
        // goes through zza with the same remote callback.
        if (call.unpackRequest) {
            internalApi.zza().zzc(call.request.zza(), call.remoteCallback);
            return;
        }
        internalApi.zza().zza(call.request, call.remoteCallback);
    }
}
