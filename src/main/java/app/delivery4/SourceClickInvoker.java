/*
 * Captures a DeliveryOptionItemState, an l_2, a click callback and an int, and replays them into
 * DeliveryRowsKt.showOption whenever the Function2 is invoked with a q_2.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class SourceClickInvoker implements Function2 {
    public final Function0 $onClick;
    public final l_2 $theme;
    public final DeliveryOptionItemState $viewModel;
    public final int state;

    /**
     * $viewModel holds the item state and $theme holds the l_2, and they are passed on in that
     * order.
     */
    public SourceClickInvoker(DeliveryOptionItemState deliveryOptionItemState, l_2 modifier, Function0 function0, int i) {
        this.$viewModel = deliveryOptionItemState;
        this.$theme = modifier;
        this.$onClick = function0;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The stored int gets its lowest bit set, so 2 becomes 3 and 3 stays 3 before l1_2.a.
        int updateChangedFlags = l1_2.a(this.state | 1);
        DeliveryRowsKt.showOption(this.$viewModel, this.$theme, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
