/*
 * Zero-argument action switched on the int given at construction. With 0 it shows a short
 * "Dismissed" toast. With any other value it returns whatever ConversationScreenKt.J gives for
 * state.
 */
package app.showcase.callbacks;

import android.content.Context;
import android.widget.Toast;

import io.intercom.android.sdk.m5.conversation.ConversationViewModel;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissToastOrDetails implements Function0 {
    public final int act;
    public final Object state;

    public DismissToastOrDetails(Object obj, int i) {
        this.act = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.act) {
            case 0:
                // Duration 0 is Toast.LENGTH_SHORT. state must be a Context on this branch, or the
                // cast throws.
                Toast.makeText((Context) this.state, "Dismissed", 0).show();
                return Unit.INSTANCE;
            default:
                return ConversationScreenKt.J((ConversationViewModel) this.state);
        }
    }
}
