/*
 * Stateless Function0 that calls ld_2.h() afresh on each invoke.
 */
package app.deferred;

import app.core.ld_2;

import kotlin.jvm.functions.Function0;

public final class LdThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ld_2.h();
    }
}
