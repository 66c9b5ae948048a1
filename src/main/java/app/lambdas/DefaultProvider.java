/*
 * Kind 0 returns Unit and does nothing else; any other kind returns the result of
 * ConversationScreenKt.o0.
 */
package app.lambdas;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return ConversationScreenKt.o0();
        }
    }
}
