/*
 * Adapts CartUiKt.CheckoutBar to a two-argument function. Each invoke passes the captured scope,
 * enabled and visible booleans, checkout callback and cartStrings, together with the supplied
 * composer.
 */
package app.cart.di;

import com.melvotec.consumer.feature.cart.CartUiKt;

import lazylayout.LazyItemScope;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composeui.Modifier2;

/** Function2 wrapper for CheckoutBar. */
public final class CartCheckoutLambda implements Function2 {
    public final Modifier2 cartStrings;
    public final Function0 onCheckout;
    public final LazyItemScope cartState;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final int flags;

    public CartCheckoutLambda(LazyItemScope lazyItemScope, boolean isEnabled, boolean isVisible, Function0 onCheckout, Modifier2 cartStrings, int flags) {
        this.cartState = lazyItemScope;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onCheckout = onCheckout;
        this.cartStrings = cartStrings;
        this.flags = flags;
    }

    public Object invoke(Object o, Object i) {
        // The first argument must be a Composer and the second an Integer, otherwise the casts
        // throw ClassCastException.
        Composer composer = (Composer) o;
        ((Integer) i).intValue();
        // The stored flags get their lowest bit set before the update: flags 0 becomes 1, and
        // flags 6 becomes 7.
        int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
        CartUiKt.CheckoutBar(this.cartState, this.isEnabled, this.isVisible, this.onCheckout, this.cartStrings, composer, changed);
        return Unit.INSTANCE;
    }
}
