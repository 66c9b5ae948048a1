/*
 * Defers either bo.app.b_2.a on a stored bo.app.b_2 or sending CheckoutEvent.VoucherRemoved to a
 * stored event handler, depending on the selector.
 */
package app.deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.checkout.delivery.CheckoutEvent;

public final class ConsumerEventThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public ConsumerEventThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.b_2.a((bo.app.b_2) this.argument);
            // Any selector other than 0 treats the argument as a Function1 and sends it the
            // VoucherRemoved singleton. The handler's own return value is dropped in favour of
            // Unit.INSTANCE.
            default:
                ((Function1) this.argument).invoke(CheckoutEvent.VoucherRemoved.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
