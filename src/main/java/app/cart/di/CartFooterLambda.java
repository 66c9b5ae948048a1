/*
 * Adapts CartUiKt.CartContent to a two-argument function. It captures the view model, scroll
 * listener and event callback, and each invoke calls CartContent with them and the supplied
 * composer.
 */
package app.cart.di;

import app.preload.ImpressionScrollListener;

import com.melvotec.consumer.feature.cart.CartUiKt;
import com.melvotec.consumer.feature.cart.CartViewModel;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Function2 wrapper for CartContent. */
public final class CartFooterLambda implements Function2 {
    public final Function1 onCartEvent;
    public final CartViewModel cartState;
    public final ImpressionScrollListener cartActions;

    public CartFooterLambda(final CartViewModel cartState, final ImpressionScrollListener cartActions, final Function1 onCartEvent, final int flags) {
        this.cartState = cartState;
        this.cartActions = cartActions;
        this.onCartEvent = onCartEvent;
    }

    @Override public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second an Integer, or a cast throws. A
        // null second argument throws NullPointerException when unboxed.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = ChangedFlags.updateChangedFlags(1);
        CartUiKt.CartContent(cartState, cartActions, onCartEvent, composer, changed);
        return Unit.INSTANCE;
    }
}
