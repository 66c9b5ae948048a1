/*
 * Two-int callback that wraps its arguments in a VisibleIndexesChanged event and forwards it only
 * when the Boolean in enabledState reads false.
 */
package app.productlist;

import com.melvotec.consumer.feature.productlist.ProductListViewEvent;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Reports the visible item range to the callback while the gate state is not set.
 */
public final class GatedIntPairCallback implements Function2<Integer,Integer,Unit> {
    public final Function1 callback;
    public final D0_2 enabledState;
    public GatedIntPairCallback(D0_2 state, Function1 cb) { this.callback = cb; this.enabledState = state; }
    @Override
    public Unit invoke(Integer firstVisibleItemIndex, Integer visibleItemCount) {
        // Unboxing a null argument throws NullPointerException.
        int firstIndex = firstVisibleItemIndex;
        int count = visibleItemCount;
        // Example: with the state false, arguments (4, 10) send VisibleIndexesChanged(4, 10); with
        // the state true nothing is sent. A null state value throws on unboxing.
        if (!((Boolean) enabledState.getValue()).booleanValue()) {
            callback.invoke(new ProductListViewEvent.VisibleIndexesChanged(firstIndex, count));
        }
        return Unit.INSTANCE;
    }
}
