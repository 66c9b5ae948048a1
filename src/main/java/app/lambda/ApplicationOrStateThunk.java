/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.s0, 1 runs it as a Function0 and returns TRUE, and any other selector sets it,
 * as an h0.D0_2, to TRUE and returns Unit.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrStateThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrStateThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.s0((android.app.Application) this.captured);
            case 1:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return java.lang.Boolean.TRUE;
            // The value is set, not toggled, so repeated calls leave it TRUE.
            default:
                ((h0.D0_2) this.captured).setValue(java.lang.Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
