/*
 * Returns BrazeInAppMessageManager.c() for variant 0 and the static field c5_2.a_2.a for any other
 * variant, both read afresh on each invoke.
 */
package app.braze.inapp;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import app.ui.content.c5_2;

import kotlin.jvm.functions.Function0;

/** Merged lambda bodies; {@code variant} selects the one to run. */
public final class InAppConfigSupplier implements Function0 {
    public final int variant;

    public InAppConfigSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BrazeInAppMessageManager.c();
            default:
                // Negative and out-of-range variants also land here.
                return c5_2.a_2.a;
        }
    }
}
