/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.Q1. Any other selector passes the name kotlin.Unit, ku.l_2.d_2.a, an empty
 * SerialDescriptor array and a ListingCallback around a captured mu.u0_2 to ku.j_2.c.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrSerialThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrSerialThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.Q1((android.app.Application) this.captured);
            default:
                mu.u0_2 paymentFlow = (mu.u0_2) this.captured;
                // The empty array supplies no type-parameter descriptors, and a new
                // ListingCallback with selector 2 is built on every invoke.
                return ku.j_2.c("kotlin.Unit", ku.l_2.d_2.a, new kotlinx.serialization.descriptors.SerialDescriptor[0],
                        new app.layout.ListingCallback(paymentFlow, 2));
        }
    }
}
