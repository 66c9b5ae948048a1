/*
 * Defers the no-argument cg_2.a() and returns its result on each invoke.
 */
package app.deferred;

import app.core.cg_2;

import kotlin.jvm.functions.Function0;

public final class CgDefaultSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return cg_2.a();
    }
}
