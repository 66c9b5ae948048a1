package app.deferred;

import app.core.ve_2;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns ve_2.d() anew on each invoke.
 */
public final class VeThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ve_2.d();
    }
}
