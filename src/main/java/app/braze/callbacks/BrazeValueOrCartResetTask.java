/*
 * Function0 that, by its kind, either hands the stored target to c_2.b and returns that result, or
 * sends CartEvent.EmptyCtaClick to a cart view model and returns Unit.
 */
package app.braze.callbacks;

import com.braze.support.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.melvotec.consumer.feature.cart.CartEvent;
import com.melvotec.consumer.feature.cart.CartViewModel;

public final class BrazeValueOrCartResetTask implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeValueOrCartResetTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return c_2.b(this.target);
            // The target must be a CartViewModel here, or the cast throws ClassCastException.
            default:
                ((CartViewModel) this.target).onEvent(CartEvent.EmptyCtaClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
