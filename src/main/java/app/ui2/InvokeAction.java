/*
 * Wraps a no-argument function, so invoking the wrapper calls action and returns Unit whatever
 * action itself returned.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
