/*
 * Unboxes a Long argument and returns Unit with no other effect; null or a non-Long throws.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongConsumer implements Function1 {
    @Override
    public Object invoke(Object value) {
        long val = (Long) value;
        return Unit.INSTANCE;
    }
}
