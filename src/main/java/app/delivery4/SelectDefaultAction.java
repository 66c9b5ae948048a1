/*
 * Each invoke sends the shared CheckoutEvent.AddVoucherClicked instance to the stored callback and
 * returns Unit; the action reads no other state.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectDefaultAction implements Function0 {
    public final Function1 callback;

    public SelectDefaultAction(Function1 function1) {
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(CheckoutEvent.AddVoucherClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
