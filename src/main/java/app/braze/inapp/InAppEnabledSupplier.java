/*
 * Returns BrazeInAppMessageManager.i() for variant 0 and Boolean.TRUE for any other variant; the
 * object keeps no state besides variant.
 */
package app.braze.inapp;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import app.ui.content.N3_2;

import kotlin.jvm.functions.Function0;

/** Merged lambda bodies; {@code variant} selects the one to run. */
public final class InAppEnabledSupplier implements Function0 {
    public final int variant;

    public InAppEnabledSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BrazeInAppMessageManager.i();
            default:
                T0.o_2 minIntOperator = N3_2.a_6;
                // Every non-zero variant, negative ones included, answers TRUE without consulting
                // any state.
                return Boolean.TRUE;
        }
    }
}
