/*
 * Defers be_2.b() and returns its result each time invoke runs.
 */
package app.deferred;

import app.core.be_2;

import kotlin.jvm.functions.Function0;

public final class BeSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return be_2.b();
    }
}
