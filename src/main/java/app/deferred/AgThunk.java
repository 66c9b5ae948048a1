/*
 * Stateless Function0 that calls ag_2.h() again on every invoke and returns its value.
 */
package app.deferred;

import app.core.ag_2;

import kotlin.jvm.functions.Function0;

public final class AgThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ag_2.h();
    }
}
