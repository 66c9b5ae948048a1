/*
 * Wraps an Application as a no-argument function that hands it to getMessageVersion.u0 for
 * selector 0, or to AppIdentityInjector.h for any other selector, and returns that call's result.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrIdentityThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    /**
     * Typed as Application, so both branches use it without a cast.
     */
    public final android.app.Application application;

    public ApplicationOrIdentityThunk(android.app.Application arg0, int sel) {
        this.selector = sel;
        this.application = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.u0(this.application);
            default: return io.intercom.android.sdk.AppIdentityInjector.h(this.application);
        }
    }
}
