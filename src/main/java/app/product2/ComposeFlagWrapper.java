/*
 * Function2 that calls LabelDiscount again with the captured state and session, passing changed
 * through as the final argument.
 */
package app.product2;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs LabelDiscount again with the captured state and modifier.
public final class ComposeFlagWrapper implements Function2 {
    public final l_2 session;
    public final int changed;
    public final LabelDiscountState model;

    public ComposeFlagWrapper(LabelDiscountState model, l_2 session, int spare, int changed) {
        this.model = model;
        this.session = session;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // Uses the constant 1 instead of any stored flags; only changed varies between instances.
        int i2 = l1_2.a(1);
        // The integer given to invoke does not reach this call.
        LabelDiscountViewKt.LabelDiscount(model, session, (Composer) composer, i2, changed);
        return Unit.INSTANCE;
    }
}
