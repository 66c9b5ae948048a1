/*
 * Wraps one captured object as a no-argument function. Selector 0 casts it to Application for
 * getMessageVersion.j0, and any other selector casts it to AppIdentityInjector for the static
 * AppIdentityInjector.k, returning that call's result.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrIdentityThunk3 implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrIdentityThunk3(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.j0((android.app.Application) this.captured);
            // Every non-zero selector lands here, so a selector of 5 behaves the same as 1.
            default: return io.intercom.android.sdk.AppIdentityInjector.k((io.intercom.android.sdk.AppIdentityInjector) this.captured);
        }
    }
}
