/*
 * Each invoke() call defers to ha_2.b() and returns its result.
 */
package app.deferred;

import app.core.ha_2;

import kotlin.jvm.functions.Function0;

public final class DeferredHaAlt implements Function0 {
    @Override
    public final Object invoke() {
        return ha_2.b();
    }
}
