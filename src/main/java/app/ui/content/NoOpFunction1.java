/*
 * Casts its argument to d1.L_2, failing with ClassCastException for any other type, and otherwise
 * only returns Unit.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction1 implements Function1 {
    public NoOpFunction1() {}

    @Override
    public final Object invoke(Object obj) {
        d1.L_2 scope = (d1.L_2) obj;
        return Unit.INSTANCE;
    }
}
