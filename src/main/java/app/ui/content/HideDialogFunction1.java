/*
 * Casts the argument to d1.L_2, calls d1.H_2.i with it and 0, and returns Unit.
 */
package app.ui.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HideDialogFunction1 implements Function1 {
    public HideDialogFunction1() {}

    @Override
    public final Object invoke(Object obj) {
        d1.H_2.i((d1.L_2) obj, 0);
        return Unit.INSTANCE;
    }
}
