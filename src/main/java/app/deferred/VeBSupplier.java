/*
 * Defers ve_2.b() and returns its result each time invoke runs.
 */
package app.deferred;

import app.core.ve_2;

import kotlin.jvm.functions.Function0;

public final class VeBSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return ve_2.b();
    }
}
