/*
 * Takes no target. Kind 0 yields the message cache's expired message and any other kind yields the
 * in-app base's expired message, looked up on each invoke.
 */
package app.deferred;

import app.core.MessageCache;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class MessageExpiryProvider implements Function0 {
    public final int kind;

    public MessageExpiryProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MessageCache.expiredMessage();
            default: return InAppMessageBase.expiredMessage();
        }
    }
}
