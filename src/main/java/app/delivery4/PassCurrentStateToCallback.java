/*
 * A zero-argument action that asks the stored DeliveryOptionsItemState for its DeliverySpeed
 * through getSource and passes that value to the callback. The value is read each time invoke
 * runs, not captured when the action is built.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsItemState;
import app.checkout.delivery.DeliverySpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PassCurrentStateToCallback implements Function0 {
    public final Function1 callback;
    public final DeliveryOptionsItemState holder;

    public PassCurrentStateToCallback(Function1 function1, DeliveryOptionsItemState deliveryOptionsItemState) {
        this.callback = function1;
        this.holder = deliveryOptionsItemState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliverySpeed speed = this.holder.getSource();
        this.callback.invoke(speed);
        return Unit.INSTANCE;
    }
}
