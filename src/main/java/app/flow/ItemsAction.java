/*
 * On invoke(), builds a VoucherClickEvent from the element CollectionsKt.F picks from items and
 * hands it to callback.
 */
package app.flow;

import app.ui.callbacks2.VisibleIndexes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemsAction implements Function0 {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Pt.e_2 items;

    public ItemsAction(Pt.e_2 items, Function1 callback) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Passes fixed 0 and 1 where SizedItemAction passes an index and items.size().
        VoucherEvent.VoucherClickEvent event = new VoucherEvent.VoucherClickEvent((VisibleIndexes) CollectionsKt.F(this.items), 0, 1);
        this.callback.invoke(event);
        return Unit.INSTANCE;
    }
}
