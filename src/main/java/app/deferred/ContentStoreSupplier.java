/*
 * Returns y7_2.m(), calling it again on every invocation and keeping no state.
 */
package app.deferred;

import app.core.y7_2;

import kotlin.jvm.functions.Function0;

public final class ContentStoreSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return y7_2.m();
    }
}
