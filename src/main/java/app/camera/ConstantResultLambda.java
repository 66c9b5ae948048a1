/*
 * Function1 whose result depends only on kind. With kind 0 it reads value as a Number and returns
 * Unit; with any other kind it returns Boolean.TRUE without reading value.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstantResultLambda implements Function1 {
    public final int kind;

    public ConstantResultLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            // With kind 0, a value that is not a Number throws ClassCastException.
            case 0:
                ((Number) value).intValue();
                return Unit.INSTANCE;
            default:
                return Boolean.TRUE;
        }
    }
}
