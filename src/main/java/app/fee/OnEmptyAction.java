/*
 * Sends the singleton OrderDetailEvent.OnOrderNumberClicked to the stored event callback each time
 * it is invoked, then returns Unit.
 */
package app.fee;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnEmptyAction implements Function0 {
    public final Function1 onEvent;

    public OnEmptyAction(Function1 function1) {
        this.onEvent = function1;
    }

    public final Object invoke() {
        this.onEvent.invoke(OrderDetailEvent.OnOrderNumberClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
