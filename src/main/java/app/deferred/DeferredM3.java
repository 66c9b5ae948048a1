/*
 * Each invoke() call defers to m3_2.l() and returns its result.
 */
package app.deferred;

import app.core.m3_2;

import kotlin.jvm.functions.Function0;

public final class DeferredM3 implements Function0 {
    @Override
    public final Object invoke() {
        return m3_2.l();
    }
}
