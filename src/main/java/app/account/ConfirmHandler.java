/*
 * Runs a stored no-argument action when called with one argument; the argument is cast to String
 * first, so any other type fails before the action.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmHandler implements Function1 {
    public final Function0 action;

    public ConfirmHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
