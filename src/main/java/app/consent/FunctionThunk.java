/*
 * Zero-argument callback whose behavior is chosen by kind. Kind 0 sends
 * PrivacyEvent.AllowAllClicked to a Function1 callback and returns Unit; any other kind calls a
 * Function0 callback and returns true.
 */
package app.consent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionThunk implements Function0 {
    public final int kind;
    public final Function callback;

    /**
     * handler must match kind, a Function1 for 0 and a Function0 otherwise, or invoke throws
     * ClassCastException.
     */
    public FunctionThunk(Function handler, int kind) {
        this.kind = kind;
        this.callback = handler;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) callback).invoke(PrivacyEvent.AllowAllClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) callback).invoke();
                return true;
            }
        }
    }
}
