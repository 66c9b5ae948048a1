/*
 * Defers the static call bo.app.l3_2.e() until invoke and returns its result.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class SessionThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return bo.app.l3_2.e();
    }
}
