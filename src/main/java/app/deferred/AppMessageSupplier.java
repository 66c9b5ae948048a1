/*
 * Chooses between two no-argument calls on each invoke: kind 0 returns w1_2.d(), and any other
 * kind returns BrazeInAppMessageManager.y().
 */
package app.deferred;

import app.core.w1_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class AppMessageSupplier implements Function0<Object> {
    public final int kind;

    public AppMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return w1_2.d();
            default:
                return BrazeInAppMessageManager.y();
        }
    }
}
