/*
 * Turns a Function1 event handler and a ButtonState into a no-argument action that reports a
 * checkout click.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenForwarder implements Function0 {
    public final Function1 this$0;
    public final ButtonState this$1;

    public OpenForwarder(Function1 function1, ButtonState buttonState) {
        this.this$0 = function1;
        this.this$1 = buttonState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new CheckoutClicked is built on every call, each one carrying the ButtonState captured
        // at construction.
        this.this$0.invoke(new CheckoutEvent.CheckoutClicked(this.this$1));
        return Unit.INSTANCE;
    }
}
