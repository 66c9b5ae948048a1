/*
 * Picks one of three no-argument calls by kind: 0 goes to w1_2.k, 1 goes to
 * BrazeInAppMessageManager.g, and any other value, negatives included, goes to
 * getMessageVersion.J0.
 */
package app.deferred;

import app.lambda.getMessageVersion;

import app.core.w1_2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class AppMessageBSupplier implements Function0<Object> {
    public final int kind;

    public AppMessageBSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return w1_2.k();
            case 1: return BrazeInAppMessageManager.g();
            default:
                return getMessageVersion.J0();
        }
    }
}
