/*
 * Stateless Function0 whose invoke forwards to BrazeInAppMessageManager.N() on every call and
 * returns its result.
 */
package app.braze.inapp;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppPendingSupplier implements Function0 {
    @Override public Object invoke() {
        return BrazeInAppMessageManager.N();
    }
}
