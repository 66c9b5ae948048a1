/*
 * Click handler that maps the captured product list to a new list of SKUs, in the same order, and
 * passes that list to the captured callback.
 */
package app.alerts.ui;

import java.util.ArrayList;

import kotlinx.collections.immutable.ImmutableList;

import app.product2.ProductTileState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemsCollector implements Function0 {
    public final /* synthetic */ Function1 $onCollect;
    public final /* synthetic */ ImmutableList $items;

    public ItemsCollector(ImmutableList immutableList, Function1 function1) {
        super();
        this.$onCollect = function1;
        this.$items = immutableList;
    }

    /** Passes the SKUs of all listed products to the callback. */
    @Override
    public final Object invoke() {
        Iterable items;
        // The capacity is the list's size when it is a Collection, otherwise 10; an empty product
        // list yields an empty SKU list, which is still passed on.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items = this.$items, 10));
        // Every element is cast to ProductTileState, so any other element type throws here.
        for (ProductTileState product : (Iterable<ProductTileState>) items) {
            list.add(product.getSku());
        }
        this.$onCollect.invoke(list);
        return Unit.INSTANCE;
    }
}
