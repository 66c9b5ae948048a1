/*
 * Function0 whose result depends on kind: 0 yields S1_2.f(Boolean.FALSE), and any other value
 * yields Unit, with nothing else done on invoke.
 */
package app.login;

import h0.S1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultLambda implements Function0 {
    public final int kind;

    public ConstantResultLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return S1_2.f(Boolean.FALSE);
            default:
                return Unit.INSTANCE;
        }
    }
}
