/*
 * Returns v_2.l(), calling it again on every invocation and keeping no state.
 */
package app.deferred;

import app.core.v_2;

import kotlin.jvm.functions.Function0;

public final class ContentStoreCount implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return v_2.l();
    }
}
