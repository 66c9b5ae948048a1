/*
 * Payload-free Function0 whose kind selects one of three static suppliers: xb_2.b,
 * BrazeInAppMessageManager.H or getMessageVersion.M1.
 */
package app.deferred;

import app.lambda.getMessageVersion;

import app.core.xb_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class VersionThunk implements Function0 {
    public final int kind;

    public VersionThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return xb_2.b();
            case 1:
                return BrazeInAppMessageManager.H();
            default:
                // Every value other than 0 and 1, including negatives, takes this branch.
                return getMessageVersion.M1();
        }
    }
}
