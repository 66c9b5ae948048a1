/*
 * Defers the static call bo.app.b2_2.a() until invoke and returns its result unchanged.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class AnalyticsThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return bo.app.b2_2.a();
    }
}
