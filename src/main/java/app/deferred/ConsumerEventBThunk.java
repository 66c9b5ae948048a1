/*
 * Defers either a static call on a stored bo.app.b_2 or sending CheckoutEvent.AddVoucherClicked to
 * a stored event handler, depending on the selector.
 */
package app.deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.checkout.delivery.CheckoutEvent;

public final class ConsumerEventBThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public ConsumerEventBThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return bo.app.b_2.b((bo.app.b_2) this.argument);
            // Gives the AddVoucherClicked singleton to the stored Function1, discards that call's
            // result, and returns Unit.INSTANCE so the Function0 still yields a value.
            default:
                ((Function1) this.argument).invoke(CheckoutEvent.AddVoucherClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
