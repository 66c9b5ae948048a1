/*
 * Runs onCondition0 before sending the event to onCondition1, so if onCondition0 throws,
 * onCondition1 is never called. The constructor takes onCondition0 first, the reverse of the field
 * declaration order.
 */
package app.orders.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Invokes onCondition0 then onCondition1 with SelfCancellationSelected event
public final class MapCompositeCallback implements Function0 {
    public final Function1 onCondition1;
    public final Function0 onCondition0;

    public MapCompositeCallback(Function0 onCondition0, Function1 onCondition1) {
        this.onCondition0 = onCondition0;
        this.onCondition1 = onCondition1;
    }

    @Override
    public final Object invoke() {
        onCondition0.invoke();
        OrderEvent.SelfCancellationSelected event = OrderEvent.SelfCancellationSelected.INSTANCE;
        onCondition1.invoke(event);
        return Unit.INSTANCE;
    }
}
