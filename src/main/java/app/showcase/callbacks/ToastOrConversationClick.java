/*
 * Zero-argument action selected by the int given at construction. With 0 it shows a short "Action
 * clicked: View details" toast and returns Unit. Any other value returns the result of
 * ConversationScreenKt.t0 for state.
 */
package app.showcase.callbacks;

import android.content.Context;
import android.widget.Toast;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastOrConversationClick implements Function0 {
    public final int act;
    /**
     * Its expected type depends on act: a Context for 0, otherwise a ConversationViewModel. A
     * mismatch throws ClassCastException in invoke.
     */
    public final Object state;

    public ToastOrConversationClick(Object obj, int i) {
        this.act = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.act) {
            case 0:
                Toast.makeText((Context) this.state, "Action clicked: View details", 0).show();
                return Unit.INSTANCE;
            default:
                return ConversationScreenKt.t0((ConversationViewModel) this.state);
        }
    }
}
