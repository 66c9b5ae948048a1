/*
 * Serves as a restart callback for two different calls. Built with a BadgeState and a text style,
 * it re-runs ProgressTextKt.ProgressText. Built with a HeaderModel and a click callback, it
 * re-runs CheckoutScreenKt.CheckoutButton. Both forms share the Object-typed $owner and $content
 * fields, and invoke picks the path from $variant.
 */
package app.badge;

import app.category.detail.CheckoutScreenKt;
import app.ui2.HeaderModel;

import g1.c1_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ProgressTextOrCheckoutRestart implements Function2 {
    // 0: progress text, otherwise: checkout button
    public final int $variant;
    public final Object $owner;
    public final l_2 $state;
    public final int $flags;
    /**
     * Holds the c1_2 text style in variant 0 and the Function1 click callback in the other
     * variant. The casts in invoke only hold because each constructor sets the matching pair.
     */
    public final Object $content;

    public ProgressTextOrCheckoutRestart(BadgeState badgeState, l_2 state, c1_2 textStyle, int flags) {
        $variant = 0;
        this.$owner = badgeState;
        this.$state = state;
        this.$content = textStyle;
        this.$flags = flags;
    }

    public ProgressTextOrCheckoutRestart(HeaderModel headerModel, Function1 onClick, l_2 state, int flags) {
        $variant = 1;
        this.$owner = headerModel;
        this.$content = onClick;
        this.$state = state;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any variant other than 0 takes the checkout path. Both paths set bit 0 of the stored
        // flags, so 8 becomes 9.
        switch (this.$variant) {
            case 0:
                ((Integer) changed).intValue();
                int updatedFlags = l1_2.a(this.$flags | 1);
                ProgressTextKt.ProgressText((BadgeState) this.$owner, this.$state, (c1_2) this.$content, (q_2) composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                int updatedFlags2 = l1_2.a(this.$flags | 1);
                CheckoutScreenKt.CheckoutButton((HeaderModel) this.$owner, (Function1) this.$content, this.$state, (q_2) composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
