/*
 * Wraps a no-argument callback so that invoking this object runs it, discards its result and
 * always returns Unit.
 */
package app.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final Function0 action;

    public CallbackAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
