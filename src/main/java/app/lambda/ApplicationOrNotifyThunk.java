/*
 * Wraps one captured object as a no-argument function with four branches chosen by selector. The
 * object is used as an Application for getMessageVersion.e, as a Function0 that is run before TRUE
 * is returned, as a CancelSubscriptionViewModel that is sent LandingAction.Cancel, or as an r1.l_2
 * that is returned as is.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrNotifyThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrNotifyThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.e((android.app.Application) this.captured);
            case 1:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                // This branch yields Boolean.TRUE, not Unit, whatever the callback returned.
                return java.lang.Boolean.TRUE;
            case 2:
                ((com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionViewModel) this.captured).handleAction(com.melvotec.consumer.feature.subscriptioncancel.landing.LandingAction.Cancel.INSTANCE);
                return kotlin.Unit.INSTANCE;
            // Selectors of 3 and above return the captured object itself, after a cast check.
            default: return (r1.l_2) this.captured;
        }
    }
}
