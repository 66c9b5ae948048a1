/*
 * Stores every argument of CheckoutScreenKt.ProductSection and replays that call with the composer
 * supplied at invocation. The first argument must be the composer type and the second an Integer.
 * A null second argument fails when it is unboxed, and neither argument is retained.
 */
package app.category.detail;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollTopContentWrapper implements Function2 {
    public final CategoryDetailV2ViewState scrollState;
    public final G.Q_2 listState;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final Function1 onScroll;
    public final v0.l_2 modifier;

    public ScrollTopContentWrapper(CategoryDetailV2ViewState scrollState, G.Q_2 listState, boolean enabled, Function0 onClick, Function1 onScroll, v0.l_2 modifier, int flags) {
        this.scrollState = scrollState;
        this.listState = listState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onScroll = onScroll;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        // Setting bit 0 leaves odd flags unchanged and raises even ones by one before l1_2.a sees
        // them. For example, flags 6 becomes 7 and flags 7 stays 7.
        int changedMask = l1_2.a(flags | 1);
        CheckoutScreenKt.ProductSection(scrollState, listState, enabled, onClick, onScroll, modifier, composer, changedMask);
        return Unit.INSTANCE;
    }
}
