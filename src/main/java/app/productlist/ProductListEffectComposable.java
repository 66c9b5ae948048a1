/*
 * Composable lambda that calls ProductListRoute for its captured view model. It discards the
 * incoming changed value and passes l1_2.a(1).
 */
package app.productlist;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListEffectComposable implements Function2<q_2, Integer, Unit> {
    public final com.melvotec.consumer.feature.productlist.ProductListViewModel state;

    /**
     * The int argument is not stored.
     */
    public ProductListEffectComposable(com.melvotec.consumer.feature.productlist.ProductListViewModel state, int unused) { this.state = state; }

    @Override
    public Unit invoke(q_2 composer, Integer changed) {
        // Only unboxes changed, so a null argument throws NullPointerException; the value is not
        // used.
        changed.intValue();
        final int realChanged = l1_2.a(1);
        ProductListScreenKt.ProductListRoute(state, composer, realChanged);
        return Unit.INSTANCE;
    }
}
