/*
 * Adapts CartUiKt.CartBody to a two-argument function so it can be passed on as composable
 * content. The constructor captures the view model, view state, scroll listener, event callback,
 * lifecycle owner and cartStrings. Each invoke replays them with the supplied composer.
 */
package app.cart.di;

import androidx.lifecycle.LifecycleOwner;

import app.preload.ImpressionScrollListener;

import com.melvotec.consumer.feature.cart.CartUiKt;
import com.melvotec.consumer.feature.cart.CartViewModel;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composeui.Modifier2;

/** Function2 wrapper for CartBody. */
public final class CartContentLambda implements Function2 {
    public final Modifier2 cartStrings;
    public final Function1 onCartEvent;
    public final CartViewState cartNavigator;
    public final LifecycleOwner lifecycleOwner;
    public final ImpressionScrollListener cartActions;
    public final CartViewModel cartState;

    /**
     * References are stored exactly as given, with no null checks, so CartBody receives whatever
     * the caller passed in.
     */
    public CartContentLambda(
            final CartViewModel cartState,
            final CartViewState cartNavigator,
            final ImpressionScrollListener cartActions,
            final Function1 onCartEvent,
            LifecycleOwner lifecycleOwner,
            final Modifier2 cartStrings,
            final int flags
    ) {
        this.cartState = cartState;
        this.cartNavigator = cartNavigator;
        this.cartActions = cartActions;
        this.onCartEvent = onCartEvent;
        this.lifecycleOwner = lifecycleOwner;
        this.cartStrings = cartStrings;
    }

    @Override public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second an Integer. Any other type makes a
        // cast throw ClassCastException, and a null second argument throws NullPointerException
        // when unboxed.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = ChangedFlags.updateChangedFlags(1);
        CartUiKt.CartBody(cartState, cartNavigator, cartActions, onCartEvent, lifecycleOwner, cartStrings, composer, changed);
        return Unit.INSTANCE;
    }
}
