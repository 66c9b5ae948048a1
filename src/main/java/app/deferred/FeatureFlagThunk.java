/*
 * Kind 0 describes a FeatureFlag target, and every other kind gives an Application target to the
 * cache provider. Because target is typed Object, the constructor accepts anything, and a wrong
 * type fails only at invoke.
 */
package app.deferred;

import android.app.Application;

import app.lambda.ApplicationProviders;

import app.core.FeatureFlagLogger;

import com.braze.models.FeatureFlag;

import kotlin.jvm.functions.Function0;

public final class FeatureFlagThunk implements Function0 {
    public final int kind;
    public final Object target;

    public FeatureFlagThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return FeatureFlagLogger.describeFlag(((FeatureFlag) target));
            default: return ApplicationProviders.provideCache(((Application) target));
        }
    }
}
