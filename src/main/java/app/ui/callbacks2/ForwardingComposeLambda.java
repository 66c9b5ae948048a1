/*
 * Two-argument function object that forwards a voucher model, an l_2 value, two callbacks and two
 * int flags to VoucherComposeKt.VoucherPanel. It takes the q_2 from its first argument and ignores
 * the second.
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ForwardingComposeLambda implements Function2 {
    public final VoucherUiModel item;
    public final l_2 modifier;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changed;
    public final int changedFlags;

    public ForwardingComposeLambda(VoucherUiModel item, l_2 modifier, Function0 onFirst, Function0 onSecond, int changed, int changedFlags) {
        this.item = item;
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        // Only changed is ORed with 1 before l1_2.a, while changedFlags is passed through as is.
        // For example, changed 4 and changedFlags 2 arrive as l1_2.a(5) and 2.
        VoucherComposeKt.VoucherPanel(this.item, this.modifier, this.onFirst, this.onSecond, composer, l1_2.a(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
