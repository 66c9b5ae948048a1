/*
 * Holds only a kind. Kind 0 returns the message cache's empty message and anything else returns
 * the in-app base's parse message, both fetched on every invoke.
 */
package app.deferred;

import app.core.MessageCache;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class MessageBaseProvider implements Function0 {
    public final int kind;

    public MessageBaseProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MessageCache.emptyMessage();
            default: return InAppMessageBase.parseMessage();
        }
    }
}
