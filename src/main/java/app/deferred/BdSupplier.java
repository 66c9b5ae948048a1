/*
 * Defers bd_2.b() and returns its result each time invoke runs.
 */
package app.deferred;

import app.core.bd_2;

import kotlin.jvm.functions.Function0;

public final class BdSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return bd_2.b();
    }
}
