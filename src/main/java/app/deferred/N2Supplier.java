/*
 * Kind 0 passes arg as an l_2 to n_2.b and returns its result; any other kind triggers arg as a
 * StateScope and returns Unit.
 */
package app.deferred;

import app.state.StateScope;

import app.core.l_2;
import app.core.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class N2Supplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public N2Supplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return n_2.b((l_2) arg);
            // The trigger runs again on every invoke, and nothing here stops repeated calls.
            default:
                ((StateScope) arg).trigger();
                return Unit.INSTANCE;
        }
    }
}
