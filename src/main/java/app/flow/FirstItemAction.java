/*
 * On invoke(), takes the element CollectionsKt.F picks from items, casts it to VisibleIndexes and
 * sends it to callback inside a VoucherApplyEvent.
 */
package app.flow;

import app.ui.callbacks2.VisibleIndexes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FirstItemAction implements Function0 {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Pt.e_2 items;

    public FirstItemAction(Pt.e_2 items, Function1 callback) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // A picked element that is not a VisibleIndexes throws ClassCastException here.
        this.callback.invoke(new VoucherEvent.VoucherApplyEvent((VisibleIndexes) CollectionsKt.F(this.items)));
        return Unit.INSTANCE;
    }
}
