/*
 * Stateless Function0 whose invoke calls BrazeInAppMessageManager.r() and returns its result each
 * time.
 */
package app.braze.inapp;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppManagerSupplier implements Function0 {
    @Override public Object invoke() { return BrazeInAppMessageManager.r(); }
}
