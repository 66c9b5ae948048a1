/*
 * Adapts LoadingPlaceholdersKt.LoadingRow to a two-argument function. It passes l1_2.a of primary,
 * secondary, the q_2 first argument, the captured l_2 and enabled, in that order.
 */
package app.compose.wrappers;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ToggleBlockInvoker implements Function2 {
    public final boolean enabled;
    public final int secondary;
    public final int primary;
    public final l_2 state;

    public ToggleBlockInvoker(final int n, final int n2, final l_2 ms, final boolean enabled) {
        this.primary = n;
        this.state = ms;
        this.secondary = n2;
        this.enabled = enabled;
    }

    public final Object invoke(final Object o, final Object o2) {
        final q_2 $composer = (q_2)o;
        ((Integer)o2).intValue();
        // The OR with 0x1 forces the lowest bit of primary, so 6 becomes 7 and 7 stays 7.
        LoadingPlaceholdersKt.LoadingRow(l1_2.a(this.primary | 0x1), this.secondary, $composer, this.state, this.enabled);
        return Unit.INSTANCE;
    }
}
