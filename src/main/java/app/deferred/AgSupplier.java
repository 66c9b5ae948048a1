/*
 * Defers ag_2.d() and returns its result on each invoke.
 */
package app.deferred;

import app.core.ag_2;

import kotlin.jvm.functions.Function0;

public final class AgSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return ag_2.d();
    }
}
