/*
 * Kind 0 returns the request logger's start message, and any other kind returns the lazy message
 * list's remembered state. The kind is the only field.
 */
package app.deferred;

import app.core.RequestLogger;

import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;

import kotlin.jvm.functions.Function0;

public final class RequestStartProvider implements Function0 {
    public final int kind;

    public RequestStartProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return RequestLogger.startMessage();
            default: return LazyMessageListKt.rememberedState();
        }
    }
}
