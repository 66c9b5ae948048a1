/*
 * Kind 0 passes a String to f0_2.a. Any other kind flips a Boolean kept in a StateHolder and
 * returns Unit.
 */
package app.deferred;

import app.core.f0_2;

import runtime.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public ToggleThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return f0_2.a((String) this.arg);
            default:
                StateHolder state = (StateHolder) this.arg;
                // True becomes false and false becomes true. A null value throws
                // NullPointerException on unboxing, and a non-Boolean value throws
                // ClassCastException.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
