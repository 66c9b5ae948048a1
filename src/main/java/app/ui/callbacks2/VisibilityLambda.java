/*
 * Two-argument function object that forwards the enabled and visible flags and a click callback to
 * VoucherInputComposables.applyButton, with the first argument as q_2 and flags l1_2.a(1). The
 * constructor's last int is not stored, and the second argument is not read.
 */
package app.ui.callbacks2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityLambda implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean visible;

    public VisibilityLambda(boolean enabled, boolean visible, Function0 onClick, int unusedFlag) {
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        VoucherInputComposables.applyButton(this.enabled, this.visible, this.onClick, composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
