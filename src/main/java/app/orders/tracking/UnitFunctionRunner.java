/*
 * Wraps a Function0 so that invoking it runs the wrapped function, drops that function's result
 * and always returns Unit.INSTANCE.
 */
package app.orders.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionRunner implements Function0<Unit> {
    public final Function0 function;

    public UnitFunctionRunner(Function0 function) {
        this.function = function;
    }

    @Override
    public final Unit invoke() {
        this.function.invoke();
        return Unit.INSTANCE;
    }
}
