/*
 * Adapts CartUiKt.ProductTilesEffect to a two-argument function. The constructor keeps the
 * lifecycle owner, scroll listener, event callback, recommendations state and cartStrings, and
 * each invoke passes them on with the supplied composer.
 */
package app.cart.di;

import androidx.lifecycle.LifecycleOwner;

import app.preload.ImpressionScrollListener;

import com.melvotec.consumer.feature.cart.CartUiKt;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composeui.Modifier2;

/** Function2 wrapper for ProductTilesEffect. */
public final class CartHeaderLambda implements Function2 {
    public final ImpressionScrollListener cartActions;
    public final Function1 onCartEvent;
    public final LifecycleOwner lifecycleOwner;
    public final Modifier2 cartStrings;
    public final RecommendationsComponentState cartNavigator;

    /**
     * The parameter order lifecycleOwner, cartActions, onCartEvent, cartNavigator, cartStrings
     * matches the order ProductTilesEffect receives them.
     */
    public CartHeaderLambda(final LifecycleOwner lifecycleOwner, final ImpressionScrollListener cartActions, final Function1 onCartEvent, final RecommendationsComponentState cartNavigator, final Modifier2 cartStrings, final int flags) {
        this.lifecycleOwner = lifecycleOwner;
        this.cartActions = cartActions;
        this.onCartEvent = onCartEvent;
        this.cartNavigator = cartNavigator;
        this.cartStrings = cartStrings;
    }

    @Override public Object invoke(Object p1, Object p2) {
        // A non-Composer first argument or non-Integer second argument throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = ChangedFlags.updateChangedFlags(1);
        CartUiKt.ProductTilesEffect(lifecycleOwner, cartActions, onCartEvent, cartNavigator, cartStrings, composer, changed);
        return Unit.INSTANCE;
    }
}
