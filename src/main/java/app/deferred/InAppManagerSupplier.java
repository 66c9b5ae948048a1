/*
 * Makes a three-way call chosen by kind: 0 returns xb_2.c(), 1 returns
 * BrazeInAppMessageManager.G(), and any other value returns getMessageVersion.h().
 */
package app.deferred;

import app.lambda.getMessageVersion;

import app.core.xb_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppManagerSupplier implements Function0<Object> {
    /**
     * Only 0 and 1 are matched exactly.
     */
    public final int kind;

    public InAppManagerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return xb_2.c();
            case 1: return BrazeInAppMessageManager.G();
            default:
                return getMessageVersion.h();
        }
    }
}
