/*
 * Returns r_2.i(), calling it again on every invocation and keeping no state.
 */
package app.deferred;

import app.core.r_2;

import kotlin.jvm.functions.Function0;

public final class NfIntentSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return r_2.i();
    }
}
