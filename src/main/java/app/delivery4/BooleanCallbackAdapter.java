/*
 * Wraps a callback that expects checkout events so it can be used where a boolean callback is
 * needed: each boolean passed to invoke becomes a CheckoutEvent.OrderForSomeoneElse, which goes to
 * the stored callback.
 */
package app.delivery4;

import app.checkout.delivery.CheckoutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
    public final Function1 callback;

    public BooleanCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A null or non-Boolean argument throws at this cast.
        boolean isChecked = ((Boolean) value).booleanValue();
        CheckoutEvent.OrderForSomeoneElse event = new CheckoutEvent.OrderForSomeoneElse(isChecked);
        this.callback.invoke(event);
        return Unit.INSTANCE;
    }
}
