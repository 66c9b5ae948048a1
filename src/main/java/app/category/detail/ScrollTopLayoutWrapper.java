/*
 * Replays CheckoutScreenKt.CheckoutContent with the captured scrollState, listState, onClick and
 * modifier plus the caller's composer. The mask always comes from l1_2.a(1), not from a stored
 * flags value. The second argument must be a non-null Integer because it is unboxed.
 */
package app.category.detail;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollTopLayoutWrapper implements Function2 {
    public final CategoryDetailV2ViewState scrollState;
    public final G.Q_2 listState;
    public final Function1 onClick;
    public final v0.l_2 modifier;

    public ScrollTopLayoutWrapper(CategoryDetailV2ViewState scrollState, G.Q_2 listState, Function1 onClick, v0.l_2 modifier, int totalCount) {
        this.scrollState = scrollState;
        this.listState = listState;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        ((Integer) arg2).intValue();
        int changedMask = l1_2.a(1);
        CheckoutScreenKt.CheckoutContent(scrollState, listState, onClick, modifier, composer, changedMask);
        return Unit.INSTANCE;
    }
}
