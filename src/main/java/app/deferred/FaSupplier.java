/*
 * Keeps two captured objects and, by kind, either forwards them to fa_2.a or reports a product
 * tile event through a callback.
 */
package app.deferred;

import app.product2.ProductTileState;
import app.product2.TrackingEvent;

import app.core.fa_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/** Holder; [kind] picks the captured receiver / payload. */
public final class FaSupplier implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public FaSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Here second must be a KProperty; first is passed on without a cast.
            case 0: return fa_2.a(first, (KProperty) second);
            // Other kinds read sku, trackingOrigin and mdq from the tile state in first and send a
            // new CountUpdated, with the literals 0L and 16, to the callback in second.
            default:
                ((Function1<TrackingEvent.CountUpdated, Unit>) second).invoke(new TrackingEvent.CountUpdated(((ProductTileState) first).sku, 0L, ((ProductTileState) first).trackingOrigin, ((ProductTileState) first).mdq, 16));
                return Unit.INSTANCE;
        }
    }
}
