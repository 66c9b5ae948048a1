/*
 * Kind 0 describes a String target. Any other kind runs a Function0 target, discards its result
 * and returns Unit, so only kind 0 yields a value.
 */
package app.deferred;

import app.core.RefObjectUnwrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnwrapValueThunk implements Function0 {
    public final int kind;
    public final Object target;

    public UnwrapValueThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return RefObjectUnwrapper.describeValue(((String) target));
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
