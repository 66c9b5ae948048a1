/*
 * Binds a kind, a target and a payload so that invoke() later performs one of two dispatches. Kind
 * 0 wraps the payload in a VoucherApplyEvent and passes it to a Function1 target. Any other kind
 * passes the target as an L_2, together with an N1_2.c built from a Q_2 payload, to Vt.i_2.c. Both
 * branches return Unit.
 */
package app.flow;

import app.ui.callbacks2.VisibleIndexes;

import G.Q_2;

import Vt.L_2;

import app.ui.content.N1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object payload;

    public DispatchAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                VisibleIndexes item = (VisibleIndexes) this.payload;
                callback.invoke(new VoucherEvent.VoucherApplyEvent(item));
                return Unit.INSTANCE;
            default:
                L_2 scope = (L_2) this.target;
                Q_2 state = (Q_2) this.payload;
                Vt.i_2.c(scope, null, null, new N1_2.c(state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
