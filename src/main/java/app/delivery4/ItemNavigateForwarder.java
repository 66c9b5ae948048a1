/*
 * Makes a no-argument navigation callback that forwards a DeliveryOptionsItemState's getSource()
 * result to a Function1.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsItemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemNavigateForwarder implements Function0 {
    public final Function1 this$0;
    public final DeliveryOptionsItemState this$1;

    public ItemNavigateForwarder(Function1 function1, DeliveryOptionsItemState deliveryOptionsItemState) {
        this.this$0 = function1;
        this.this$1 = deliveryOptionsItemState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The source is read when the callback fires rather than at construction, so later changes
        // to what getSource() returns are seen.
        this.this$0.invoke(this.this$1.getSource());
        return Unit.INSTANCE;
    }
}
