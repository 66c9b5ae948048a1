package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import com.braze.models.FeatureFlag;

import kotlin.jvm.functions.Function0;

/**
 * The argument is a FeatureFlag for selector 0 and an Application otherwise. Casts happen at
 * invoke, not at construction.
 */
public final class FeatureFlagThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public FeatureFlagThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.x0_2.b((FeatureFlag) this.argument);
            default:
                return getMessageVersion.V0((Application) this.argument);
        }
    }
}
