/*
 * Replays IconContent with the stored state and content callback each time it is invoked with a
 * composer.
 */
package app.outofstock2;

import app.outofstock.OutOfStockState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeIconInvoker implements Function2 {
    public final OutOfStockState action;
    public final Function0 content;
    public final int flags;

    public ComposeIconInvoker(OutOfStockState state, Function0 function0, int i) {
        this.action = state;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is always set before l1_2.a. For example, flags of 4 become 5
        // and flags of 1 stay 1.
        int changed = l1_2.a(this.flags | 1);
        OutOfStockDialogs.IconContent(this.action, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
