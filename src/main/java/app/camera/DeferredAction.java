/*
 * Function0 that branches on kind. With kind 0, target is a Function0 and is invoked. With any
 * other kind, target is an f1_2: its B field is set to the result of V0.i_2.a looked up with
 * N0_2.a, and its C field is set from that result.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import y.L0_2;
import y.N0_2;
import y.f1_2;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                f1_2 owner = (f1_2) this.target;
                // The cast to L0_2 also accepts null, so a missing lookup result does not throw
                // here.
                L0_2 value = (L0_2) V0.i_2.a(owner, N0_2.a);
                owner.B = value;
                // C becomes null when the looked-up value is null, and value.a() otherwise.
                owner.C = value != null ? value.a() : null;
                return Unit.INSTANCE;
        }
    }
}
