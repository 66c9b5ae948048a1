/*
 * Compose callback that receives a start and stop index and, while enabledState reads false,
 * reports them to onSelect as a VisibleIndexesChanged event.
 */
package app.deals.ui;

import com.melvotec.consumer.feature.deals.DealsViewEvent;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RangeSelectionListener implements Function2 {
    public final Function1 onSelect;
    public final D0_2 enabledState;

    public RangeSelectionListener(D0_2 enabledState, Function1 onSelect) {
        this.onSelect = onSelect;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int startIndex = (Integer) p1;
        int stopIndex = (Integer) p2;
        // For example, with enabledState false, (3, 9) sends VisibleIndexesChanged(3, 9); with it
        // true, nothing is sent. A null value in the state throws at this unboxing.
        if (!(Boolean) enabledState.getValue()) {
            onSelect.invoke(new DealsViewEvent.VisibleIndexesChanged(startIndex, stopIndex));
        }
        return Unit.INSTANCE;
    }
}
