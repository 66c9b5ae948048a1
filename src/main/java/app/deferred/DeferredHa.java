/*
 * Each invoke() call defers to ha_2.a() and returns its result.
 */
package app.deferred;

import app.core.ha_2;

import kotlin.jvm.functions.Function0;

public final class DeferredHa implements Function0 {
    @Override
    public final Object invoke() {
        return ha_2.a();
    }
}
