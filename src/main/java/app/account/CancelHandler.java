/*
 * Adapts a stored no-argument action to a callback taking one value; the value must be a String or
 * null, because the cast throws otherwise, and the action then runs.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CancelHandler implements Function1 {
    public final Function0 action;

    public CancelHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
