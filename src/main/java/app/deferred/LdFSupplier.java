/*
 * Defers ld_2.f() and returns its result each time invoke runs.
 */
package app.deferred;

import app.core.ld_2;

import kotlin.jvm.functions.Function0;

public final class LdFSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return ld_2.f();
    }
}
