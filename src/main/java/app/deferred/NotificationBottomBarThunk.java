/*
 * Uses kind to choose among the notification logger's build message, the bottom bar button's
 * default state and, for any other kind, the notification factory companion's content message.
 * Nothing but the kind is stored.
 */
package app.deferred;

import app.core.NotificationLogger;

import com.braze.push.BrazeNotificationFactory;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;

import kotlin.jvm.functions.Function0;

public final class NotificationBottomBarThunk implements Function0 {
    public final int kind;

    public NotificationBottomBarThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return NotificationLogger.buildMessage();
            case 1: return BottomBarButtonComponentKt.defaultState();
            default: return ((BrazeNotificationFactory.Companion) null).contentMessage();
        }
    }
}
