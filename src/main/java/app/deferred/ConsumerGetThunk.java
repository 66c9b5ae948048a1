/*
 * Defers the static call bo.app.b_2.b() until invoke and hands back its result.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class ConsumerGetThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return bo.app.b_2.b();
    }
}
