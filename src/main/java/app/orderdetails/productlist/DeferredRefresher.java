/*
 * Captures product impressions through the adapter when run, and does nothing if the adapter has
 * no RecyclerView at that moment.
 */
package app.orderdetails.productlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredRefresher implements Function0<Unit> {

    public final ProductImpressionAdapter adapter;

    public DeferredRefresher(ProductImpressionAdapter productImpressionAdapter) {
        this.adapter = productImpressionAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ProductImpressionAdapter productImpressionAdapter = this.adapter;
        // The check happens at run time rather than at construction, so a list detached in between
        // is skipped.
        if (productImpressionAdapter.getRecyclerView() != null) {
            productImpressionAdapter.captureImpressions();
        }
        return Unit.INSTANCE;
    }
}
