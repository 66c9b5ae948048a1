/*
 * Adapts LoadingPlaceholdersKt.LoadingList to a two-argument function. It forwards the captured
 * l_2, primary, l1_2.a of secondary, the q_2 first argument and tertiary, in that order.
 */
package app.compose.wrappers;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ValueBlockInvoker implements Function2 {
    public final int tertiary;
    public final int secondary;
    public final int primary;
    public final l_2 state;

    public ValueBlockInvoker(final int n, final int n2, final int n3, final l_2 ms) {
        this.state = ms;
        this.primary = n;
        this.secondary = n2;
        this.tertiary = n3;
    }

    public final Object invoke(final Object o, final Object o2) {
        final q_2 $composer = (q_2)o;
        ((Integer)o2).intValue();
        // The OR with 0x1 sets the lowest bit, so a secondary of 2 becomes 3 and 3 stays 3.
        LoadingPlaceholdersKt.LoadingList(this.state, this.primary, l1_2.a(this.secondary | 0x1), $composer, this.tertiary);
        return Unit.INSTANCE;
    }
}
