/*
 * Replays DeliveryComposables.AmountInput with the stored RiderTipsState, modifier and callback,
 * along with the $changed and $default values captured with them. The same input can then be drawn
 * again against a new composer.
 */
package app.delivery4;

import app.ui.ridertip.RiderTipsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpecContentRenderer implements Function2 {
    public final RiderTipsState spec;
    public final v0.l_2 modifier;
    public final Function1 callback;
    public final int $changed;
    public final int $default;

    public SpecContentRenderer(RiderTipsState riderTipsState, v0.l_2 modifier, Function1 function1, int changed, int defaults) {
        this.spec = riderTipsState;
        this.modifier = modifier;
        this.callback = function1;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // Only bit 0 is forced on, and $default passes through untouched: with $changed 8 and
        // $default 2, h0.l1_2.a receives 9 and AmountInput receives 2 as its last argument.
        int changedFlags = h0.l1_2.a(this.$changed | 1);
        DeliveryComposables.AmountInput(this.spec, this.modifier, this.callback, composer, changedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
