/*
 * Wraps an integer index in a TabSelected event and forwards it to onValue.
 */
package app.deals.ui;

import com.melvotec.consumer.feature.deals.DealsViewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DealsIndexCallback implements Function1 {
    public final Function1 onValue;

    public DealsIndexCallback(Function1 onValue) {
        this.onValue = onValue;
    }

    @Override
    public final Object invoke(Object p1) {
        // A null or non-Integer argument fails at this unboxing cast, before any event is sent.
        int index = (Integer) p1;
        onValue.invoke(new DealsViewEvent.TabSelected(index));
        return Unit.INSTANCE;
    }
}
