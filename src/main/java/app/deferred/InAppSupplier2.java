/*
 * Makes a three-way call chosen by kind: 0 returns xb_2.d(), 1 returns
 * BrazeInAppMessageManager.O(), and any other value returns getMessageVersion.H().
 */
package app.deferred;

import app.lambda.getMessageVersion;

import app.core.xb_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppSupplier2 implements Function0<Object> {
    /**
     * Values other than 0 and 1 all fall to the default.
     */
    public final int kind;

    public InAppSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return xb_2.d();
            case 1: return BrazeInAppMessageManager.O();
            default:
                return getMessageVersion.H();
        }
    }
}
