/*
 * Adapts CheckoutSkeletonScreen.INSTANCE.Content to a two-argument function. It casts the first
 * argument to q_2 and passes it with the captured l_2 and l1_2.a(1), then returns Unit.
 */
package app.compose.wrappers;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class BlockInvoker implements Function2 {
    public final l_2 state;

    public BlockInvoker(final l_2 ms, final int changed) {
        this.state = ms;
    }

    public final Object invoke(final Object o, final Object o2) {
        final q_2 $composer = (q_2)o;
        ((Integer)o2).intValue();
        CheckoutSkeletonScreen.INSTANCE.Content(this.state, $composer, l1_2.a(1), 0);
        return Unit.INSTANCE;
    }
}
