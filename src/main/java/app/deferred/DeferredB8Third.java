/*
 * Each invoke() call defers to b8_2.d() and returns its result.
 */
package app.deferred;

import app.core.b8_2;

import kotlin.jvm.functions.Function0;

public final class DeferredB8Third implements Function0 {
    @Override
    public final Object invoke() {
        return b8_2.d();
    }
}
