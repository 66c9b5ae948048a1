/*
 * Returns t6_2.e(), calling it again on every invocation and keeping no state.
 */
package app.deferred;

import app.core.t6_2;

import kotlin.jvm.functions.Function0;

public final class TokenSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return t6_2.e();
    }
}
