/*
 * Kind 0 passes a String to q3_2.b and returns its result. Any other kind sends
 * HelpCenterEvent.HelpCenterClose to a one-argument callback and returns Unit.
 */
package app.deferred;

import app.core.q3_2;

import app.support.events.HelpCenterEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Q3Thunk implements Function0 {
    public final int kind;
    public final Object arg;

    public Q3Thunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // A null arg passes the String cast unchanged.
                return q3_2.b((String) this.arg);
            default:
                ((Function1) this.arg).invoke(HelpCenterEvent.HelpCenterClose.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
