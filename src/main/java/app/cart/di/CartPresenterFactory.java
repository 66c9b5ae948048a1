/*
 * Each invoke builds a MissingAddressDialogFragment for the no-address case on the cart screen,
 * wired to a CartBrazeCallback bound to the captured fragment.
 */
package app.cart.di;

import app.checkout.missingaddress.DeliveryAddressStatus;
import app.checkout.missingaddress.MissingAddressDialogFragment;

import app.analytics.Screen;

import callbacks.CartBrazeCallback;

import com.melvotec.consumer.feature.cart.CartFragment;

import kotlin.jvm.functions.Function0;

public final class CartPresenterFactory implements Function0 {
    public final CartFragment cartFragment;

    public CartPresenterFactory(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public Object invoke() {
        // A new dialog and callback are created on every call, so separate invocations share
        // nothing.
        return new MissingAddressDialogFragment(DeliveryAddressStatus.NoAddress.INSTANCE, Screen.Cart.INSTANCE, new CartBrazeCallback(this.cartFragment, 2));
    }
}
