/*
 * A zero-argument action that always passes the constant DeliverySpeed.Planned to the stored
 * callback and returns Unit, whatever the current delivery state is.
 */
package app.delivery4;

import app.checkout.delivery.DeliverySpeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlannedStateCallback implements Function0 {
    public final Function1 callback;

    public PlannedStateCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(DeliverySpeed.Planned);
        return Unit.INSTANCE;
    }
}
