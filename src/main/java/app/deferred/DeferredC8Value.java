/*
 * Each invoke() call defers to c8_2.b() and returns its result.
 */
package app.deferred;

import app.core.c8_2;

import kotlin.jvm.functions.Function0;

public final class DeferredC8Value implements Function0 {
    @Override
    public final Object invoke() {
        return c8_2.b();
    }
}
