/*
 * Chooses among three calls by variant: 0 calls BrazeInAppMessageManager.s(), 1 calls Xt.k_2.a,
 * and any other value calls getMessageVersion.I0().
 */
package app.braze.inapp;

import app.lambda.getMessageVersion;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Merged lambda bodies; {@code variant} selects the one to run. */
public final class InAppResourceSupplier implements Function0 {
    public final int variant;

    public InAppResourceSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BrazeInAppMessageManager.s();
            case 1:
                // The arguments 0, 7 and null are fixed, so every call with variant 1 passes the
                // same values.
                return Xt.k_2.a(0, 7, null);
            default:
                return getMessageVersion.I0();
        }
    }
}
