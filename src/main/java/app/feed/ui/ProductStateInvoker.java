/*
 * Replays a BackButton call with the stored back callback and modifier each time it is invoked
 * with a composer.
 */
package app.feed.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ProductStateInvoker implements Function2 {
    public final Function0 onBack;
    public final l_2 modifier;

    public ProductStateInvoker(int i, Function0 function0, l_2 modifier) {
        this.onBack = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The argument order differs from the sibling invokers: the l1_2.a result of 1 comes
        // first, then the composer, the callback and the modifier.
        FeedScreenKt.BackButton(l1_2.a(1), composer, this.onBack, this.modifier);
        return Unit.INSTANCE;
    }
}
