/*
 * Holds a kind and, on invoke, makes one of three static calls, returning that call's result
 * through the Kotlin Function0 interface.
 */
package app.deferred;

import app.lambda.getMessageVersion;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

// Runs one of three suppliers, chosen by kind.
public final class ManagerHandleFunction
    implements Function0 {

    public final int kind;

    public ManagerHandleFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind outside 0 and 1, including negatives, falls to getMessageVersion.t0().
        switch (kind) {
            case 0: return bo.app.w1_2.h();
            case 1: return BrazeInAppMessageManager.u();
            default: return getMessageVersion.t0();
        }
    }
}
