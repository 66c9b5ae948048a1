/*
 * Adapts a Function1 event handler into a no-argument callback that sends
 * CheckoutEvent.PaymentMethodsClicked.INSTANCE each time it runs.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final Function1 this$0;

    public ActionInvoker(Function1 function1) {
        this.this$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same singleton event goes out on every call; the handler's result is discarded and
        // Unit is returned instead.
        this.this$0.invoke(CheckoutEvent.PaymentMethodsClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
