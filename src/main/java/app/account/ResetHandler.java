/*
 * Adapts a no-argument action into a one-argument callback: the argument is cast to String, so any
 * other type throws, and then the stored action runs.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetHandler implements Function1 {
    public final Function0 action;

    public ResetHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
