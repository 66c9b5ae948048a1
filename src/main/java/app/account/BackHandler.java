/*
 * Turns a no-argument action into a one-argument callback: invoke casts its argument to String, so
 * any other type throws before the stored action runs, then returns Unit.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackHandler implements Function1 {
    public final Function0 action;

    public BackHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
