/*
 * Kind 0 accepts an Offset and returns Unit without using it. Any other kind casts the argument to
 * String and returns ConversationScreenKt.n applied to it; a null argument passes that cast.
 */
package app.lambdas;

import geometry.Offset;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenActionMapper implements Function1 {
    public final int kind;

    public ScreenActionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Offset offset = (Offset) arg;
                return Unit.INSTANCE;
            }
            default: {
                String url = (String) arg;
                return ConversationScreenKt.n(url);
            }
        }
    }
}
