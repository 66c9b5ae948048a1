/*
 * Defers ie_2.O() and returns its result each time invoke runs.
 */
package app.deferred;

import app.core.ie_2;

import kotlin.jvm.functions.Function0;

public final class ChatSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return ie_2.O();
    }
}
