/*
 * Holds two arguments and a kind; kind 0 passes a z1_2 and a List to z1_2.b, kind 1 passes an
 * Application and an AppIdentityInjector to AppIdentityInjector.n, and any other kind calls a
 * callback with extra.
 */
package app.deferred;

import android.app.Application;

import app.core.z1_2;

import io.intercom.android.sdk.AppIdentityInjector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredZ1ListOrAppIdentity implements Function0 {
    public final int kind;
    public final Object value;
    public final Object extra;

    public DeferredZ1ListOrAppIdentity(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return z1_2.b((z1_2) value, (List) extra);
            case 1: return AppIdentityInjector.n((Application) value, (AppIdentityInjector) extra);
            default: {
                Function1 callback = (Function1) value;
                // extra goes to the callback without a cast, so its type is whatever the callback
                // accepts; the callback's result is dropped and Unit returned.
                callback.invoke(extra);
                return Unit.INSTANCE;
            }
        }
    }
}
