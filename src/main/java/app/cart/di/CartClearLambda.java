/*
 * A zero-argument callback that sends CartEvent.DeliveryFeeInfoClicked to the captured
 * CartViewModel on each invoke.
 */
package app.cart.di;

import com.melvotec.consumer.feature.cart.CartEvent;
import com.melvotec.consumer.feature.cart.CartViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartClearLambda implements Function0 {
    public final CartViewModel cartState;

    public CartClearLambda(CartViewModel cartViewModel) {
        this.cartState = cartViewModel;
    }

    public Object invoke() {
        // The shared singleton event instance is passed, so every call sends the same object.
        this.cartState.onEvent(CartEvent.DeliveryFeeInfoClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
