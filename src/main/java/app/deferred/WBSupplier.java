/*
 * Kind 0 returns w1_2.f(), and any other kind returns BrazeInAppMessageManager.D(); the choice is
 * fixed at construction because kind is final.
 */
package app.deferred;

import app.core.w1_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class WBSupplier implements Function0<Object> {
    public final int kind;

    public WBSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return w1_2.f();
            default:
                return BrazeInAppMessageManager.D();
        }
    }
}
