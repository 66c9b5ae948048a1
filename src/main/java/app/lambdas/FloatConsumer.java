package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatConsumer implements Function1 {
    @Override
    public Object invoke(Object obj) {
        // The cast rejects non-Float values, and unboxing a null throws. The value is then
        // ignored.
        float val = (Float) obj;
        return Unit.INSTANCE;
    }
}
