/*
 * Wraps one captured object as a no-argument function. Selector 0 treats it as an Application for
 * getMessageVersion.i1, and any other selector calls it as a Function1 with Boolean.FALSE and then
 * returns Unit.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrFalseCallbackThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrFalseCallbackThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.i1((android.app.Application) this.captured);
            default:
                ((kotlin.jvm.functions.Function1) this.captured).invoke(java.lang.Boolean.FALSE);
                // Unit is returned whatever the callback itself returns.
                return kotlin.Unit.INSTANCE;
        }
    }
}
