/*
 * A zero-argument action that sends the shared CheckoutEvent.HubClosureDialogDismissed instance to
 * the stored callback on every invoke. The callback is its only state, so repeated calls send the
 * same object.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissCallbackAction implements Function0 {
    public final Function1 callback;

    public DismissCallbackAction(Function1 function1) {
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(CheckoutEvent.HubClosureDialogDismissed.INSTANCE);
        return Unit.INSTANCE;
    }
}
