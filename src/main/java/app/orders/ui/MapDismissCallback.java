/*
 * Each call forwards the singleton NotNowSelected event to onDismiss and returns Unit. Nothing is
 * stored, so every call sends the same event again.
 */
package app.orders.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Invokes onDismiss with NotNowSelected permission event
public final class MapDismissCallback implements Function0 {
    public final Function1 onDismiss;

    public MapDismissCallback(Function1 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        onDismiss.invoke(OrderEvent.PermissionResultEvent.NotNowSelected.INSTANCE);
        return Unit.INSTANCE;
    }
}
