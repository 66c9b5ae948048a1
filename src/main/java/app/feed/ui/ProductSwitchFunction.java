/*
 * A Function0 whose kind picks one of three actions on the captured object. Only kind 0 returns a
 * computed value, and the others return Unit.
 */
package app.feed.ui;

import app.checkout.delivery.CheckoutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductSwitchFunction implements Function0 {
    public final int kind;
    public final Object captured;

    public ProductSwitchFunction(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Reads the view model's current stateHolder value, casts it to Yt.g0_2 and
                // returns Yt.h_2.b of it.
                return Yt.h_2.b((Yt.g0_2) ((ProductDetailViewModel) this.captured).stateHolder.getValue());
            }
            case 1: {
                ((Function1) this.captured).invoke(CheckoutEvent.PaymentMethodsClicked.instance);
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) this.captured).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
