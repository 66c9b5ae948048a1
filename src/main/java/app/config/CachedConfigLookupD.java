package app.config;

import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

/**
 * Wraps the argument-free CachedConfigurationProvider.d() call as a Function0, so it runs only
 * when invoke is called.
 */
public final class CachedConfigLookupD implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CachedConfigurationProvider.d();
    }
}
