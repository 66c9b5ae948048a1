/*
 * A Function0 whose behaviour is chosen by kind. Kind 0 passes CartDataSource.INSTANCE to the
 * stored Function1, kind 1 passes CheckoutEvent.Back.INSTANCE, and both return Unit. Any other
 * kind returns ag_2.d applied to the stored m9_2.
 */
package app.registration;

import app.checkout.delivery.CheckoutEvent;

import app.core.ag_2;
import app.core.m9_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgumentCallback implements Function0 {
    /**
     * Its required type depends on kind, and the cast happens in invoke, so a mismatch throws only
     * when invoke runs.
     */
    public final Object argument;
    public final int kind;

    public ArgumentCallback(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.argument).invoke(CartDataSource.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.argument).invoke(CheckoutEvent.Back.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0 or 1, negatives included, ends here.
            default:
                return ag_2.d((m9_2) this.argument);
        }
    }
}
