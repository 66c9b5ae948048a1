/*
 * Returns BrazeInAppMessageManager.z() for variant 0 and getMessageVersion.F1() otherwise; the
 * chosen method runs again on each invoke.
 */
package app.braze.inapp;

import app.lambda.getMessageVersion;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Merged lambda bodies; {@code variant} selects the one to run. */
public final class InAppStateSupplier implements Function0 {
    public final int variant;

    public InAppStateSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BrazeInAppMessageManager.z();
            default:
                // Negative values and anything above 0 share this branch.
                return getMessageVersion.F1();
        }
    }
}
