/*
 * Captures onClick, modifier, enabled and flags, and on each invocation forwards them with the
 * caller's composer to CheckoutScreenKt.CheckoutSurface.
 */
package app.category.detail;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScrollTopFlagWrapper implements Function2 {
    public final Function0 onClick;
    public final v0.l_2 modifier;
    public final int flags;
    public final boolean enabled;

    public ScrollTopFlagWrapper(int flags, Function0 onClick, v0.l_2 modifier, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        // CheckoutSurface takes the mask first and enabled last, unlike this constructor. For
        // example, flags 4 is sent as l1_2.a(5).
        CheckoutScreenKt.CheckoutSurface(l1_2.a(flags | 1), composer, onClick, modifier, enabled);
        return Unit.INSTANCE;
    }
}
