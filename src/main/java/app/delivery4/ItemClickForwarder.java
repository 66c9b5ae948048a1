/*
 * Makes a no-argument click callback that hands a DeliveryOptionsItemState's getSource() result to
 * a Function1.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsItemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickForwarder implements Function0 {
    public final Function1 this$0;
    public final DeliveryOptionsItemState this$1;

    public ItemClickForwarder(Function1 function1, DeliveryOptionsItemState deliveryOptionsItemState) {
        this.this$0 = function1;
        this.this$1 = deliveryOptionsItemState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getSource() is called each time the callback fires, so the function receives whatever it
        // returns at that moment.
        this.this$0.invoke(this.this$1.getSource());
        return Unit.INSTANCE;
    }
}
