/*
 * Returns ta_2.b(), calling it again on every invocation and keeping no state.
 */
package app.deferred;

import app.core.ta_2;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ta_2.b();
    }
}
