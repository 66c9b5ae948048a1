/*
 * Combines an a_2 object and a follow-up callback into one no-argument action that runs both in a
 * fixed order.
 */
package app.delivery4;

import K0.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerDismissInvoker implements Function0 {
    public final a_2 this$0;
    public final Function0 this$1;

    public ControllerDismissInvoker(a_2 controller, Function0 function0) {
        this.this$0 = controller;
        this.this$1 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // a_2.a(16) runs before the callback, so an exception thrown by it keeps the callback from
        // running.
        this.this$0.a(16);
        this.this$1.invoke();
        return Unit.INSTANCE;
    }
}
