/*
 * Zero-argument function that returns DefaultInAppMessageWebViewClientListener.h when kind is 0
 * and ConversationScreenKt.N for every other kind value set at construction.
 */
package app.functions;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.jvm.functions.Function0;

public final class SwitchWebViewNSupplier implements Function0 {
    public final int kind;

    public SwitchWebViewNSupplier(int switchValue) {
        this.kind = switchValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageWebViewClientListener.h();
            default:
                return ConversationScreenKt.N();
        }
    }
}
