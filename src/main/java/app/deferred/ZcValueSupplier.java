/*
 * Defers the call zc_2.c() and returns its result on each invoke.
 */
package app.deferred;

import app.core.zc_2;

import kotlin.jvm.functions.Function0;

public final class ZcValueSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return zc_2.c();
    }
}
