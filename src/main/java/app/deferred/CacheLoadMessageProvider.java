/*
 * Returns the cache manager's load message each time it is invoked and keeps no state.
 */
package app.deferred;

import app.core.CacheManager;

import kotlin.jvm.functions.Function0;

public final class CacheLoadMessageProvider implements Function0 {
    @Override
    public final Object invoke() {
        return CacheManager.loadMessage();
    }
}
