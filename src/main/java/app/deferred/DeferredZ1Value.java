/*
 * Each invoke() call defers to z1_2.d() and returns its result.
 */
package app.deferred;

import app.core.z1_2;

import kotlin.jvm.functions.Function0;

public final class DeferredZ1Value implements Function0 {
    @Override
    public final Object invoke() {
        return z1_2.d();
    }
}
