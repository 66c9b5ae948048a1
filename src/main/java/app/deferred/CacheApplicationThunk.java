/*
 * Kind 0 describes a CacheManager target, and every other kind hands an Application target to the
 * preferences provider. The target's type must match the kind, because invoke casts it without
 * checking.
 */
package app.deferred;

import android.app.Application;

import app.lambda.ApplicationProviders;

import app.core.CacheManager;

import kotlin.jvm.functions.Function0;

public final class CacheApplicationThunk implements Function0 {
    public final int kind;
    public final Object target;

    public CacheApplicationThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CacheManager.describeCache(((CacheManager) target));
            default: return ApplicationProviders.providePreferences(((Application) target));
        }
    }
}
