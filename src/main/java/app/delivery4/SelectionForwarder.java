package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps the incoming value in a PaymentReceivedDialogDismissed event. A non-String argument throws
 * ClassCastException, while null passes the cast.
 */
public final class SelectionForwarder implements Function1 {
    public final Function1 this$0;

    public SelectionForwarder(Function1 function1) {
        this.this$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.this$0.invoke(new CheckoutEvent.PaymentReceivedDialogDismissed((String) obj));
        return Unit.INSTANCE;
    }
}
