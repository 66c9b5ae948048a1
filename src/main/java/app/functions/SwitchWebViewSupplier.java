/*
 * Zero-argument function whose result depends on the kind fixed at construction: kind 0 returns
 * DefaultInAppMessageWebViewClientListener.f and kind 1 returns ConversationScreenKt.p0.
 */
package app.functions;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.jvm.functions.Function0;

public final class SwitchWebViewSupplier implements Function0 {
    /**
     * Selects the branch in invoke; values other than 0 and 1 go to the default branch.
     */
    public final int kind;

    public SwitchWebViewSupplier(int switchValue) {
        this.kind = switchValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageWebViewClientListener.f();
            case 1:
                return ConversationScreenKt.p0();
            default:
                return ((BrazeGeofenceManager.Companion) null).c();
        }
    }
}
