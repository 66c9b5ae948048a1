package app.deferred;

import app.core.vc_2;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that returns vc_2.b() anew on each invoke.
 */
public final class VcThunk implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return vc_2.b();
    }
}
