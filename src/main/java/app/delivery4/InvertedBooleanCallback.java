/*
 * Reads the incoming boolean but forwards the negation of the checked value captured at
 * construction. For example, when built with checked set to true, every invoke passes false to the
 * callback. A non-Boolean argument still fails at the cast.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvertedBooleanCallback implements Function1 {
    public final Function1 callback;
    public final boolean checked;

    public InvertedBooleanCallback(Function1 callback, boolean checked) {
        this.callback = callback;
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        Boolean valueOf = Boolean.valueOf(!this.checked);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
