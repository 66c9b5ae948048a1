/*
 * Two-argument callback that either renders ProductListRoute with the fragment's view model or
 * calls F on the composer object.
 */
package app.inject;

import com.melvotec.consumer.feature.productlist.ProductListFragment;

import app.productlist.ProductListScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductListContentLambda implements Function2 {
    public final ProductListFragment fragment;

    public ProductListContentLambda(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        h0.q_2 composerInner = (h0.q_2) composer;
        int changedBits = (Integer) changed;
        // q receives the low bit of changed and whether its low two bits differ from 2. Changed 2
        // gives 0 and false, and changed 3 gives 1 and true.
        if (composerInner.q(changedBits & 1, (changedBits & 3) != 2)) {
            ProductListScreenKt.ProductListRoute(this.fragment.getViewModel(), composerInner, 0);
        } else {
            composerInner.F();
        }
        return Unit.INSTANCE;
    }
}
