/*
 * Holds no state and returns the feature flag logger's refresh message on every invoke.
 */
package app.deferred;

import app.core.FeatureFlagLogger;

import kotlin.jvm.functions.Function0;

public final class FlagRefreshProvider implements Function0 {
    @Override
    public final Object invoke() {
        return FeatureFlagLogger.refreshMessage();
    }
}
