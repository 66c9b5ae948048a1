/*
 * Wraps a no-argument action as a one-argument callback; invoke first casts its argument to
 * String, so a non-String throws, then runs the action and returns Unit.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CloseHandler implements Function1 {
    public final Function0 action;

    public CloseHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
