/*
 * Kind 0 describes a flag id passed as a String target, and any other kind passes an Application
 * target to the repository provider. The cast to each type happens only inside invoke.
 */
package app.deferred;

import android.app.Application;

import app.lambda.ApplicationProviders;

import app.core.FeatureFlagLogger;

import kotlin.jvm.functions.Function0;

public final class FlagIdThunk implements Function0 {
    public final int kind;
    public final Object target;

    public FlagIdThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return FeatureFlagLogger.describeFlagId(((String) target));
            default: return ApplicationProviders.provideRepository(((Application) target));
        }
    }
}
