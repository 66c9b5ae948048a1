/*
 * Kind picks one of three uses of arg: an l_2 given to n_2.a, a StateScope to trigger, or a
 * MutableValue to set to true.
 */
package app.deferred;

import app.state.MutableValue;
import app.state.StateScope;

import app.core.l_2;
import app.core.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class ResultSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public ResultSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return n_2.a((l_2) arg);
            case 1:
                ((StateScope) arg).trigger();
                return Unit.INSTANCE;
            // Kinds other than 0 and 1 land here and write Boolean.TRUE on each call, so repeated
            // calls write the same value again.
            default:
                ((MutableValue) arg).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
