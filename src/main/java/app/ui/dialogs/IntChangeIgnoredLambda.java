package app.ui.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Accepts an int value and ignores it.
public final class IntChangeIgnoredLambda implements Function1 {
    /**
     * A non-Integer value throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        return Unit.INSTANCE;
    }
}
