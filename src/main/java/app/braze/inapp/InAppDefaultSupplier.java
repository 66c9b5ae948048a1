/*
 * Returns BrazeInAppMessageManager.p() for variant 0; any other variant yields a new u1.g_2.
 */
package app.braze.inapp;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Merged lambda bodies; {@code variant} selects the one to run. */
public final class InAppDefaultSupplier implements Function0 {
    public final int variant;

    public InAppDefaultSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BrazeInAppMessageManager.p();
            default:
                // A fresh instance built from 48 is allocated on every call, never shared between
                // calls.
                return new u1.g_2(48);
        }
    }
}
