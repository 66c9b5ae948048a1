package app.deferred;

import app.core.ve_2;

import kotlin.jvm.functions.Function0;

/** Stateless factory delegate (no captured receiver). */
public final class VeDefaultSupplier implements Function0<Object> {
    /**
     * Stateless, and nothing is cached here, so every invoke calls ve_2.a() afresh.
     */
    @Override
    public final Object invoke() {
        return ve_2.a();
    }
}
