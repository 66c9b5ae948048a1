/*
 * Wraps one captured object as a no-argument Kotlin function, and the selector fixed at
 * construction decides how invoke treats it: 0 as an Application for getMessageVersion.k0, 1 as an
 * AppIdentityInjector for AppIdentityInjector.m, and anything else as a Function0 that is run
 * before Unit is returned.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrCallbackThunk2 implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    /**
     * Only stores the pair, so a selector that does not match the object's type fails with
     * ClassCastException inside invoke, not here.
     */
    public ApplicationOrCallbackThunk2(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.k0((android.app.Application) this.captured);
            case 1: return io.intercom.android.sdk.AppIdentityInjector.m((io.intercom.android.sdk.AppIdentityInjector) this.captured);
            default:
                ((kotlin.jvm.functions.Function0<kotlin.Unit>) this.captured).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
