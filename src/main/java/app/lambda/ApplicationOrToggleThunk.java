/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.F0, and any other selector flips a Boolean held in an h0.D0_2 and returns
 * Unit.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrToggleThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrToggleThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.F0((android.app.Application) this.captured);
            default:
                h0.D0_2 mutableState = (h0.D0_2) this.captured;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The held value must be a non-null Boolean, because null cannot be unboxed for
                // the negation. Each call turns false into true and true into false.
                java.lang.Boolean value = (java.lang.Boolean) mutableState.getValue();
                mutableState.setValue(!value);
                return unit;
        }
    }
}
