/*
 * Defers one of two calls on two stored objects, chosen by mode: mode 0 passes a Context and a q_2
 * to q_2.a, and every other mode calls MergedConversationRowKt.a with a String and a Function1
 * handler.
 */
package lambdas;

import android.content.Context;

import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MergedRowFunction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public MergedRowFunction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return com.braze.storage.q_2.a((Context) this.first, (com.braze.storage.q_2) this.second);
            default:
                Function1 handler = (Function1) this.first;
                // The handler is stored first and the String second, but this call takes the
                // String first.
                return MergedConversationRowKt.a((String) this.second, handler);
        }
    }
}
