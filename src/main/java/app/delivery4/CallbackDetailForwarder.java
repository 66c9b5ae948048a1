/*
 * Turns a Function1 and a DeliveryOptionsState.Ready into a no-argument callback that hands that
 * Ready state's prioItem.source to the function.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackDetailForwarder implements Function0 {
    public final Function1 this$0;
    public final DeliveryOptionsState.Ready this$1;

    public CallbackDetailForwarder(Function1 function1, DeliveryOptionsState.Ready ready) {
        this.this$0 = function1;
        this.this$1 = ready;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // prioItem is read from the captured Ready object only when the callback fires, and a null
        // prioItem throws NullPointerException here.
        this.this$0.invoke(this.this$1.prioItem.source);
        return Unit.INSTANCE;
    }
}
