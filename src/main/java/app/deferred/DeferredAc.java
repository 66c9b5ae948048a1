/*
 * Each invoke() call defers to ac_2.c() and returns its result.
 */
package app.deferred;

import app.core.ac_2;

import kotlin.jvm.functions.Function0;

public final class DeferredAc implements Function0 {
    @Override
    public final Object invoke() {
        return ac_2.c();
    }
}
