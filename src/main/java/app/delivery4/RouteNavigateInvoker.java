/*
 * Captures a DeliveryOptionsState, a Function1, an l_2 and an int, and replays them into
 * DeliveryComponentsKt.DeliveryOptionsList whenever it is invoked with a q_2.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsState;
import h0.l1_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class RouteNavigateInvoker implements Function2 {
    public final l_2 this$0;
    public final Function1 this$1;
    public final DeliveryOptionsState this$2;
    public final int state;

    /**
     * The field numbers run opposite to the argument order: this$2 gets the state, this$1 the
     * Function1 and this$0 the l_2.
     */
    public RouteNavigateInvoker(DeliveryOptionsState deliveryOptionsState, Function1 function1, l_2 modifier, int i) {
        this.this$2 = deliveryOptionsState;
        this.this$1 = function1;
        this.this$0 = modifier;
        this.state = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit of the stored int, so 8 becomes 9 before l1_2.a.
        int updateChangedFlags = l1_2.a(this.state | 1);
        // The call restores the constructor's argument order and appends the q_2 and the flags.
        DeliveryComponentsKt.DeliveryOptionsList(this.this$2, this.this$1, this.this$0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
