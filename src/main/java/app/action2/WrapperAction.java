/*
 * Runs the wrapped action, discards whatever it returns and answers Unit.INSTANCE. Any exception
 * it throws propagates unchanged.
 */
package app.action2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrapperAction implements Function0 {
    public final Function0 and;

    public WrapperAction(Function0 and) {
        this.and = and;
    }

    @Override
    public final Object invoke() {
        and.invoke();
        return Unit.INSTANCE;
    }
}
