/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.K1, and any other selector reads it as a cb.c_2 holder and returns the held
 * value as a float.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrFloatThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrFloatThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.K1((android.app.Application) this.captured);
            default:
                // The held value must be a Number, and floatValue narrows it, so an Integer 3
                // comes back as 3.0f, boxed as Float.
                java.lang.Number n2 = (java.lang.Number) ((cb.c_2) this.captured).getValue();
                return n2.floatValue();
        }
    }
}
