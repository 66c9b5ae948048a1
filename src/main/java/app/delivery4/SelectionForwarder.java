/*
 * Adapts a String result into a CheckoutEvent.PaymentReceivedDialogDismissed and forwards it to
 * the given Function1.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionForwarder implements Function1 {
    public final Function1 callback;

    public SelectionForwarder(Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A null value passes through the cast as null, while a non-String throws
        // ClassCastException.
        this.callback.invoke(new CheckoutEvent.PaymentReceivedDialogDismissed((String) value));
        return Unit.INSTANCE;
    }
}
