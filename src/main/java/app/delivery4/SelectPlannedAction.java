/*
 * Wraps a Function1 as a Function0: invoking this action forwards one fixed CheckoutEvent to the
 * callback given to the constructor and then returns Unit, so it fits anywhere a no-argument
 * function is expected.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectPlannedAction implements Function0 {
    public final Function1 callback;

    public SelectPlannedAction(Function1 function1) {
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Always sends the shared CheckoutEvent.NorleNorInfoDismissed instance and reads no
        // state.
        this.callback.invoke(CheckoutEvent.NorleNorInfoDismissed.INSTANCE);
        return Unit.INSTANCE;
    }
}
