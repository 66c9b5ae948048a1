/*
 * Adapts CartUiKt.InfoRow to a two-argument function, passing the captured query string and
 * cartStrings with the supplied composer on each invoke.
 */
package app.cart.di;

import com.melvotec.consumer.feature.cart.CartUiKt;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composeui.Modifier2;

/** Function2 wrapper for InfoRow. */
public final class CartQueryLambda implements Function2 {
    public final Modifier2 cartStrings;
    public final String query;

    public CartQueryLambda(final String query, final Modifier2 cartStrings, final int flags) {
        this.query = query;
        this.cartStrings = cartStrings;
    }

    @Override public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second an Integer, otherwise a cast throws
        // ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = ChangedFlags.updateChangedFlags(1);
        CartUiKt.InfoRow(query, cartStrings, composer, changed);
        return Unit.INSTANCE;
    }
}
