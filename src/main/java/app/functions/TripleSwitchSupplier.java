/*
 * Zero-argument function that picks among three calls by kind: 0 returns
 * DefaultInAppMessageViewLifecycleListener.h, 1 returns ConversationScreenKt.u, and any other
 * value, negatives included, returns BrazeGeofenceManager.z.
 */
package app.functions;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.jvm.functions.Function0;

public final class TripleSwitchSupplier implements Function0 {
    public final int kind;

    public TripleSwitchSupplier(int switchValue) {
        this.kind = switchValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewLifecycleListener.h();
            case 1:
                return ConversationScreenKt.u();
            default:
                return BrazeGeofenceManager.z();
        }
    }
}
