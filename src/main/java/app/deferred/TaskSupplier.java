/*
 * Kind 0 forwards arg as a bb_2 to bb_2.b, kind 1 wraps a listener read from a MutableValue, and
 * other kinds run arg as a Function0.
 */
package app.deferred;

import app.input.ListenerWrapper;
import app.state.MutableValue;
import app.state.ValueHolder;

import app.core.bb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Holder; [kind] picks the captured receiver / payload. */
public final class TaskSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public TaskSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return bb_2.b((bb_2) arg);
            case 1:
                ValueHolder onSyncListener
                        = ((MutableValue) arg);
                // The listener is whatever the value holds when invoke runs, cast to Function1 and
                // put into a new ListenerWrapper.
                return new ListenerWrapper((Function1) onSyncListener.getValue());
            default:
                // The callback's own result is dropped and Unit is returned.
                Function0<Unit> function0 = (Function0<Unit>) arg;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
