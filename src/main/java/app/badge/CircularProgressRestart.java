/*
 * Captures a progress value, an enabled switch and a state object. On invoke it passes them,
 * together with the composer, to PelleRenKt.CircularProgress.
 */
package app.badge;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class CircularProgressRestart implements Function2 {
    public final boolean $enabled;
    public final l_2 $state;
    public final float $progress;

    public CircularProgressRestart(float progress, boolean enabled, l_2 state, int flags) {
        this.$progress = progress;
        this.$enabled = enabled;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flag word is always built from the constant 385, so every invocation hands
        // CircularProgress the same value.
        int updatedFlags = l1_2.a(385);
        PelleRenKt.CircularProgress(this.$progress, this.$enabled, this.$state, (q_2) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
