/*
 * Picks one of three results by variant: 0 from BrazeInAppMessageManager.d0(), 1 from Vt.M_2.a
 * applied to au.r_2.a, and any other value from getMessageVersion.J1().
 */
package app.braze.inapp;

import app.lambda.getMessageVersion;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Merged lambda bodies; {@code variant} selects the one to run. */
public final class InAppSwitchSupplier implements Function0 {
    public final int variant;

    public InAppSwitchSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BrazeInAppMessageManager.d0();
            case 1:
                cu.c_2 dispatcherHolder = Vt.d0_2.a;
                // Variant 1 passes the current value of the static au.r_2.a, read at call time.
                return Vt.M_2.a(au.r_2.a);
            default:
                return getMessageVersion.J1();
        }
    }
}
