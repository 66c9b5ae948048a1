/*
 * Defers the static call bo.app.b0_2.b() until invoke and returns its result.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class PolicyBThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return bo.app.b0_2.b();
    }
}
