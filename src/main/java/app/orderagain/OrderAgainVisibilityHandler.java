/*
 * Turns a Boolean result into an age-verification event on the fragment's view model: true sends
 * OnAgeVerificationConfirmed, false sends OnAgeVerificationDismissed, and Unit is returned.
 */
package app.orderagain;

import com.melvotec.consumer.feature.orderagain.OrderAgainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderAgainVisibilityHandler implements Function1<Boolean, Unit> {
    public final OrderAgainFragment fragment;

    public OrderAgainVisibilityHandler(OrderAgainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Boolean o) {

        // A null argument fails the unboxing cast.
        boolean isConfirmed = (boolean) o;
        OrderAgainFragment fragment = this.fragment;
        if (isConfirmed) {
            // The view model is fetched from the fragment at call time, not when the handler is
            // built.
            fragment.getViewModel().onEvent(OnAgeVerificationConfirmed.INSTANCE);
        } else {
            fragment.getViewModel().onEvent(OnAgeVerificationDismissed.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
