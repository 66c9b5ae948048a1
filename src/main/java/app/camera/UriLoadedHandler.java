/*
 * Handles a Boolean result. On true it reads the Uri held in uriState and, if one is set, starts a
 * LoadBitmapTask on the stored scope through Vt.i_2.c, passing it the cache, callback, Uri and
 * context. A false result or a missing Uri does nothing.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriLoadedHandler implements Function1 {
    public final D0_2 uriState;
    public final Vt.L_2 scope;
    public final t0.t_2 cache;
    public final Function1 callback;
    public final Context context;

    public UriLoadedHandler(D0_2 uriState, Vt.L_2 scope, t0.t_2 cache, Function1 callback, Context context) {
        this.uriState = uriState;
        this.scope = scope;
        this.cache = cache;
        this.callback = callback;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // A result that is not a Boolean throws ClassCastException here.
        if (((Boolean) result).booleanValue()) {
            // The Uri is read when the result arrives, not when the handler is built, so it is
            // whatever value uriState holds at that moment.
            Uri uri = (Uri) this.uriState.getValue();
            // If no Uri has been recorded, no task is started and Unit is returned.
            if (uri != null) {
                Vt.i_2.c(this.scope, null, null, new LoadBitmapTask(this.cache, this.callback, uri, this.context, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
