package app.deferred;

import app.core.zc_2;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns zc_2.b() afresh on each invoke.
 */
public final class ZcThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return zc_2.b();
    }
}
