/*
 * Replays a ProductItem call with the stored name, brand and image URL each time it is invoked
 * with a composer.
 */
package app.outofstock2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFieldInvoker implements Function2 {
    public final String name;
    public final String brand;
    public final String imageUrl;

    public ComposeFieldInvoker(String str, String str2, String str3, int i) {
        this.name = str;
        this.brand = str2;
        this.imageUrl = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // l1_2.a is always given 1 rather than a value from the caller.
        int changed = l1_2.a(1);
        OutOfStockDialogKt.ProductItem(this.name, this.brand, this.imageUrl, composer, changed);
        return Unit.INSTANCE;
    }
}
