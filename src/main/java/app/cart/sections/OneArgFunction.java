/*
 * A Function1 whose constructor kind picks one of two callbacks, each returning a constant result.
 */
package app.cart.sections;

import app.compose.material.L_2;
import app.compose.material.S_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneArgFunction implements Function1 {
    public final int kind;

    public OneArgFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 unboxes an Integer argument and returns Unit. Every other kind casts the argument
        // to S_2 and answers Boolean.TRUE, so a wrong argument type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((Integer) obj).intValue();
                return Unit.INSTANCE;
            }
            default: {
                S_2 scope = (S_2) obj;
                float f = L_2.a;
                return Boolean.TRUE;
            }
        }
    }
}
