/*
 * Behaves the same as PassCurrentStateToCallback: each invoke calls getSource on the stored
 * DeliveryOptionsItemState and forwards that DeliverySpeed unchanged to the callback. A null
 * callback or holder fails only when invoke runs.
 */
package app.delivery4;

import app.checkout.delivery.DeliveryOptionsItemState;
import app.checkout.delivery.DeliverySpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PassStateToCallback implements Function0 {
    public final Function1 callback;
    public final DeliveryOptionsItemState holder;

    public PassStateToCallback(Function1 function1, DeliveryOptionsItemState deliveryOptionsItemState) {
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
