/*
 * On invoke(), reports a click on source as a VoucherClickEvent carrying the stored index and the
 * size of items, and passes it to callback.
 */
package app.flow;

import app.ui.callbacks2.VisibleIndexes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SizedItemAction implements Function0 {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ VisibleIndexes source;
    public final /* synthetic */ int index;
    public final /* synthetic */ Pt.e_2 items;

    public SizedItemAction(int index, VisibleIndexes source, Pt.e_2 items, Function1 callback) {
        this.callback = callback;
        this.source = source;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // The size is read when invoke() runs, not at construction; for example, index 2 with five
        // items sends (source, 2, 5).
        int size = this.items.size();
        VoucherEvent.VoucherClickEvent event = new VoucherEvent.VoucherClickEvent(this.source, this.index, size);
        this.callback.invoke(event);
        return Unit.INSTANCE;
    }
}
