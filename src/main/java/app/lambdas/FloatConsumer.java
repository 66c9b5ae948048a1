/*
 * Unboxes a Float argument and returns Unit with no other effect; null or a non-Float throws.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatConsumer implements Function1 {
    @Override
    public Object invoke(Object value) {
        float val = (Float) value;
        return Unit.INSTANCE;
    }
}
