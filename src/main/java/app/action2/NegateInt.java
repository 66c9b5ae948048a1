/*
 * Returns the negation of a boxed Integer. A null argument throws.
 */
package app.action2;

import kotlin.jvm.functions.Function1;

public final class NegateInt implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return -((Integer) value).intValue();
    }
}
