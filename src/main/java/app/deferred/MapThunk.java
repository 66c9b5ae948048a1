/*
 * Kind 0 passes a LinkedHashMap to xb_2.a. Any other kind sends OrderEvent.OnShowOutOfStockAlert
 * to a one-argument callback and returns Unit.
 */
package app.deferred;

import app.core.xb_2;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.orders.ui.OrderEvent;

public final class MapThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public MapThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // The cast requires a LinkedHashMap specifically; a plain HashMap arg throws
                // ClassCastException.
                return xb_2.a((LinkedHashMap) this.arg);
            default:
                ((Function1) this.arg).invoke(OrderEvent.OnShowOutOfStockAlert.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
