/*
 * Zero-argument callback chosen by kind. Kind 0 sends OnBackClicked to a Function1 source and
 * returns Unit; any other kind passes a String source to RefObjectUnwrapper.forString and returns
 * the result.
 */
package app.orderagain;

import app.core.RefObjectUnwrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringThunk implements Function0 {
    public final int kind;
    public final Object source;

    /**
     * source must be a Function1 for kind 0 and a String for any other kind.
     */
    public StringThunk(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) source).invoke(OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                String it = (String) source;
                return RefObjectUnwrapper.forString(it);
            }
        }
    }
}
