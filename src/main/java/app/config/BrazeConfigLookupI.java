/*
 * Turns BrazeConfigurationProvider.i() into a deferred Function0. It runs only when invoke is
 * called, and its result is returned as is.
 */
package app.config;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeConfigLookupI implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BrazeConfigurationProvider.i();
    }
}
