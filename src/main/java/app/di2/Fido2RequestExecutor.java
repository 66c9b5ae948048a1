/*
 * Sends a stored FIDO2 request to the FIDO service over a Play services client. accept casts the
 * client and task source it is handed. It wraps the task source in a PendingIntentResultCallback
 * and passes that callback, with the request, to the client's service, so the outcome comes back
 * through the task source.
 */
package app.di2;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;

import fido.FidoRequestClient;
import fido.PendingIntentResultCallback;

/**
 * Remote call that sends a FIDO2 request to the FIDO service.
 * The second constructor only stores the app component.
 */
public final class Fido2RequestExecutor implements RemoteCall {
    /**
     * Typed as Object so either constructor can fill it; accept casts it back to the request type
     * before sending.
     */
    public final Object request;

    public Fido2RequestExecutor(FidoRequestClient client,
            com.google.android.gms.fido.fido2.api.common.d_2 request) {
        this.request = request;
    }

    @Override
    public void accept(Object api, Object taskSource) throws RemoteException {
        BaseGmsClient gmsClient = (zzp) api;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        // The callback holds the task source, so whatever the service reports through it completes
        // the caller's task.
        PendingIntentResultCallback callback = new PendingIntentResultCallback(source);
        ((zzs) gmsClient.getService()).zzc(callback,
                (com.google.android.gms.fido.fido2.api.common.d_2) request);
    }

    public Fido2RequestExecutor(AppComponent component, SourceComponentImpl module, ActivityComponentImpl scopedComponent) {
        this.request = component;
    }
}
