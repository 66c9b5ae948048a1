/*
 * Defers either a static call on a stored bo.app.na_2 or running a stored Function0, chosen by the
 * selector.
 */
package app.deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableUnitThunk implements Function0 {
    public final Object argument;
    public final int selector;

    public RunnableUnitThunk(Object obj, int i) {
        this.selector = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The argument is cast to bo.app.na_2 even though the static method called belongs
                // to bo.app.e2_2.
                return bo.app.e2_2.e((bo.app.na_2) this.argument);
            // Runs the wrapped Function0 only for its effect and throws away what it returns,
            // replacing that value with Unit.
            default:
                ((Function0) this.argument).invoke();
                return Unit.INSTANCE;
        }
    }
}
