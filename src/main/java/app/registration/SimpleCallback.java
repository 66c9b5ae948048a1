/*
 * A Function0 whose call depends on kind: kind 0 sends SkipButtonClicked.INSTANCE to a stored
 * Function1, and any other kind calls a stored Function0 with no argument. Both return Unit.
 */
package app.registration;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SimpleCallback implements Function0 {
    /**
     * Typed as kotlin.Function so one field can hold either arity; kind 0 needs a Function1 and
     * every other kind needs a Function0.
     */
    public final Function callback;
    public final int kind;

    public SimpleCallback(Function function, int i) {
        this.kind = i;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(SkipButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.callback).invoke();
                return Unit.INSTANCE;
        }
    }
}
