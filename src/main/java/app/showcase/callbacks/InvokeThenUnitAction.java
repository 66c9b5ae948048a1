/*
 * Adapter that runs the wrapped Function0 and discards its result. Callers therefore always
 * receive Unit.INSTANCE.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThenUnitAction implements Function0 {
    public final Function0 action;

    public InvokeThenUnitAction(Function0 function0) {
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null action, or an exception from it, propagates out before Unit is returned.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
