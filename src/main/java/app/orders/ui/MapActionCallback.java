/*
 * Sends the same singleton event to onAction on every call and returns Unit. No state is kept
 * between calls, so calling it twice delivers the event twice.
 */
package app.orders.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Invokes onAction with Confirmed permission event
public final class MapActionCallback implements Function0 {
    public final Function1 onAction;

    public MapActionCallback(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        onAction.invoke(OrderEvent.PermissionResultEvent.Confirmed.INSTANCE);
        return Unit.INSTANCE;
    }
}
