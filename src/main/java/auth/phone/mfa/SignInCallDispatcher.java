/*
 * Runs a SignInCall on the connected service. accept stores on the call a zzfm delegate built from
 * the call and the task source before anything is sent, then issues the request with the call's
 * remote callback.
 */
package auth.phone.mfa;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.api.internal.zzfm;

public final class SignInCallDispatcher implements RemoteCall {


    public final SignInCall target;

    public SignInCallDispatcher(SignInCall target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o0, Object o1) throws RemoteException {
        SignInCall call = target;
        zzeh internalApi = (zzeh) o0;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o1;
        call.resultDelegate = new zzfm(call, taskCompletionSource);
        // An unpacked request is split into its zza() and zzb() parts for zzd; otherwise the whole
        // request goes to zza.
        if (call.unpackRequest) {
            internalApi.zza().zzd(call.request.zza(), call.request.zzb(), call.remoteCallback);
            return;
        }
        internalApi.zza().zza(call.request, call.remoteCallback);
    }
}
