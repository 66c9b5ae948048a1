/*
 * Maps a Number to the negation of its int value, halved with integer division.
 */
package subscriptionplans.ui;

import kotlin.jvm.functions.Function1;

public final class NegateHalveIntFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return this.invoke(((Number) value).intValue());
    }

    private int invoke(int n) {
        // Negation happens before division, so 7 gives -3 and -7 gives 3.
        return -n / 2;
    }
}
