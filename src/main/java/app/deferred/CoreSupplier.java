/*
 * Kind 0 defers c7_2.X(); any other kind builds a fresh VectorBrush on each invoke.
 */
package app.deferred;

import app.graphics.ArgbColors;
import app.graphics.VectorBrush;

import app.core.c7_2;

import kotlin.jvm.functions.Function0;

public final class CoreSupplier implements Function0<Object> {
    public final int kind;

    public CoreSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return c7_2.X();
            default:
                // The color comes from a fixed packed ARGB integer converted by
                // ArgbColors.fromArgb.
                return new VectorBrush(ArgbColors.fromArgb(1308617531));
        }
    }
}
