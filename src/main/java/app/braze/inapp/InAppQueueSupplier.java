/*
 * Stateless Function0 that returns BrazeInAppMessageManager.Q() afresh each time it is invoked.
 */
package app.braze.inapp;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class InAppQueueSupplier implements Function0 {
    @Override public Object invoke() { return BrazeInAppMessageManager.Q(); }
}
