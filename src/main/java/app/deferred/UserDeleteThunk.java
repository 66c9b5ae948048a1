/*
 * Defers the static call bo.app.u7_2.d() until invoke and returns its result.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class UserDeleteThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return bo.app.u7_2.d();
    }
}
