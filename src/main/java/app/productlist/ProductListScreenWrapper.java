/*
 * Composable lambda that re-runs ReadyContent with a captured product-list state, click callback,
 * modifier and flags.
 */
package app.productlist;

import com.melvotec.consumer.feature.productlist.ProductListViewState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListScreenWrapper implements Function2<q_2, Integer, Unit> {
    public final ProductListViewState productListState;
    public final Function1 onClick;
    public final v0.l_2 modifier;
    /**
     * ORed with 1 before use, so bit 0 is always set. For example, flags 6 yields l1_2.a(7) and
     * flags 7 also yields l1_2.a(7).
     */
    public final int flags;

    public ProductListScreenWrapper(ProductListViewState state, Function1 cb, v0.l_2 mod, int flags) {
        this.productListState = state;
        this.onClick = cb;
        this.modifier = mod;
        this.flags = flags;
    }

    @Override
    public Unit invoke(q_2 composer, Integer changed) {
        // The incoming value is only unboxed, so null throws NullPointerException; it plays no
        // part in the call.
        changed.intValue();
        // Restarts ReadyContent with the captured change flags
        final int realChanged = l1_2.a(flags | 1);
        ProductListScreenKt.ReadyContent(productListState, onClick, modifier, composer, realChanged);
        return Unit.INSTANCE;
    }
}
