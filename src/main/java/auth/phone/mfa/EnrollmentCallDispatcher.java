/*
 * Runs an EnrollmentCall against the connected service. accept receives the service handle and the
 * task source, binds them to the call, then sends the call's request with its remote callback.
 */
package auth.phone.mfa;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.zzeh;
import com.google.firebase.auth.api.internal.zzfm;

public final class EnrollmentCallDispatcher implements RemoteCall {
    public final EnrollmentCall target;

    public EnrollmentCallDispatcher(EnrollmentCall target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o0, Object o1) throws RemoteException {
        EnrollmentCall enrollmentCall = target;
        zzeh internalApi = (zzeh) o0;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o1;
        // The zzfm delegate, built from the call and the task source, is stored before the request
        // goes out, so the call already holds it when a reply can arrive.
        enrollmentCall.resultDelegate = new zzfm(enrollmentCall, taskCompletionSource);
        // An unpacked request is split into its zza() and zzb() parts for zzd; otherwise the whole
        // request goes to zza.
        if (enrollmentCall.unpackRequest) {
            internalApi.zza().zzd(enrollmentCall.request.zza(), enrollmentCall.request.zzb(), enrollmentCall.remoteCallback);
            return;
        }
        internalApi.zza().zza(enrollmentCall.request, enrollmentCall.remoteCallback);
    }
}
