/*
 * Adapts CartUiKt.CartItems to a two-argument function. It keeps the recommendations state,
 * lifecycle owner, view model, scroll listener, event callback and view state, and replays them
 * with the supplied composer on each invoke.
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

/** Function2 wrapper for CartItems. */
public final class CartDisplayLambda implements Function2 {
    public final CartViewModel cartState;
    public final CartViewState cartStrings;
    public final Function1 onCartEvent;
    public final LifecycleOwner lifecycleOwner;
    public final RecommendationsComponentState cartNavigator;
    public final ImpressionScrollListener cartActions;
    public final int flags;

    /**
     * The constructor takes cartNavigator first and cartStrings, typed CartViewState, last before
     * flags. CartItems receives the same six values in this order, so the two lists must stay
     * aligned.
     */
    public CartDisplayLambda(RecommendationsComponentState cartNavigator, LifecycleOwner lifecycleOwner, CartViewModel cartState, ImpressionScrollListener cartActions, Function1 onCartEvent, CartViewState cartStrings, int flags) {
        this.cartNavigator = cartNavigator;
        this.lifecycleOwner = lifecycleOwner;
        this.cartState = cartState;
        this.cartActions = cartActions;
        this.onCartEvent = onCartEvent;
        this.cartStrings = cartStrings;
        this.flags = flags;
    }

    public Object invoke(Object o, Object composer) {
        // A non-Composer first argument or non-Integer second argument throws ClassCastException.
        Composer composer2 = (Composer) o;
        ((Integer) composer).intValue();
        // The lowest bit of flags is forced on: flags 4 becomes 5, and flags 1 stays 1.
        int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
        CartUiKt.CartItems(this.cartNavigator, this.lifecycleOwner, this.cartState, this.cartActions, this.onCartEvent, this.cartStrings, composer2, changed);
        return Unit.INSTANCE;
    }
}
