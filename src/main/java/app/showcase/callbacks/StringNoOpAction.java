/*
 * One-argument callback that ignores its text and returns Unit; an argument that is not a String
 * still fails the cast with ClassCastException.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringNoOpAction implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        String text = (String) argument;
        return Unit.INSTANCE;
    }
}
