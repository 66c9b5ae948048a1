/*
 * Replays ProductList with the stored products whenever it is invoked with a composer, giving
 * l1_2.a the constant 1 instead of the incoming integer.
 */
package app.outofstock2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSheetInvoker implements Function2 {
    public final Pt.b_2 products;

    public ComposeSheetInvoker(Pt.b_2 products, int i) {
        this.products = products;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        int changed = l1_2.a(1);
        OutOfStockDialogKt.ProductList(this.products, composer, changed);
        return Unit.INSTANCE;
    }
}
