/*
 * Kind 0 describes an update on a CacheManager target, and any other kind passes an Application
 * target to the client provider. Pairing a kind with the wrong target type throws
 * ClassCastException inside invoke.
 */
package app.deferred;

import android.app.Application;

import app.lambda.ApplicationProviders;

import app.core.CacheManager;

import kotlin.jvm.functions.Function0;

public final class CacheUpdateApplicationThunk implements Function0 {
    public final int kind;
    public final Object target;

    public CacheUpdateApplicationThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CacheManager.describeUpdate(((CacheManager) target));
            default: return ApplicationProviders.provideClient(((Application) target));
        }
    }
}
