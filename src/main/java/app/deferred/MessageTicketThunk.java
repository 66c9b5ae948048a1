/*
 * Kind 0 returns the cache's removed message, kind 1 the ticket detail destination's default
 * value, and any other kind the in-app base's click message. Nothing but the kind is captured.
 */
package app.deferred;

import app.core.MessageCache;

import com.braze.models.inappmessage.InAppMessageBase;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;

import kotlin.jvm.functions.Function0;

public final class MessageTicketThunk implements Function0 {
    public final int kind;

    public MessageTicketThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MessageCache.removedMessage();
            case 1: return TicketDetailDestinationKt.defaultValue();
            default: return InAppMessageBase.clickMessage();
        }
    }
}
