/*
 * Each invoke() call defers to c7_2.b0() and returns its result.
 */
package app.deferred;

import app.core.c7_2;

import kotlin.jvm.functions.Function0;

public final class DeferredC7Alt2 implements Function0 {
    @Override
    public final Object invoke() {
        return c7_2.b0();
    }
}
