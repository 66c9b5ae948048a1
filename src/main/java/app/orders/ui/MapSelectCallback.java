/*
 * Sends the OnBackClicked singleton to onSelect on every call and returns Unit. No state is kept,
 * so repeated calls repeat the event.
 */
package app.orders.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Invokes onSelect with OnBackClicked event
public final class MapSelectCallback implements Function0 {
    public final Function1 onSelect;

    public MapSelectCallback(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(OrderEvent.OnBackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
