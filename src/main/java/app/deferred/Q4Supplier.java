/*
 * Defers q4_2.g() and returns its result each time invoke runs.
 */
package app.deferred;

import app.core.q4_2;

import kotlin.jvm.functions.Function0;

public final class Q4Supplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return q4_2.g();
    }
}
