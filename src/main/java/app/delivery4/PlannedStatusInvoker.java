/*
 * Adapts a Function1 into a no-argument callback that always sends DeliverySpeed.Planned.
 */
package app.delivery4;

import app.checkout.delivery.DeliverySpeed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlannedStatusInvoker implements Function0 {
    public final Function1 this$0;

    public PlannedStatusInvoker(Function1 function1) {
        this.this$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same constant goes out on every call, and the function's result is dropped in favour
        // of Unit.
        this.this$0.invoke(DeliverySpeed.Planned);
        return Unit.INSTANCE;
    }
}
