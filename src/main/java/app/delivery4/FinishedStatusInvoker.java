/*
 * Adapts a Function1 event handler into a no-argument callback that emits
 * CheckoutEvent.CartSummaryInfoClicked.INSTANCE each time it is called.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FinishedStatusInvoker implements Function0 {
    public final Function1 this$0;

    public FinishedStatusInvoker(Function1 function1) {
        this.this$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The singleton event is sent unchanged on every call, and the handler's return value is
        // ignored.
        this.this$0.invoke(CheckoutEvent.CartSummaryInfoClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
