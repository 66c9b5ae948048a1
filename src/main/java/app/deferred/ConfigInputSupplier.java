/*
 * Captures an f7_2 input, stored under its a9_2 type, and passes it to c7_2.a on each invoke.
 */
package app.deferred;

import app.core.a9_2;
import app.core.c7_2;
import app.core.f7_2;

import kotlin.jvm.functions.Function0;

public final class ConfigInputSupplier implements Function0<Object> {
    public final a9_2 input;

    public ConfigInputSupplier(f7_2 input) {
        this.input = input;
    }

    @Override
    public final Object invoke() {
        return c7_2.a(input);
    }
}
