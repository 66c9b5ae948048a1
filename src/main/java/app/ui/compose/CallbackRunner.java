/*
 * Runs one of two deferred calls chosen by kind: kind 0 invokes a Function0 and then hides the
 * reminder dialog state, and any other kind returns u5_2.a applied to a u5_2 and an Integer.
 */
package app.ui.compose;

import app.core.u5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public CallbackRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 onDisable = (Function0) this.first;
                NotificationReminderDialogState state = (NotificationReminderDialogState) this.second;
                // The callback runs before visibility is cleared, so if it throws, the dialog
                // stays visible.
                onDisable.invoke();
                state.visibility.setVisible(false);
                return Unit.INSTANCE;
            default:
                u5_2 runner = (u5_2) this.first;
                Integer value = (Integer) this.second;
                return u5_2.a(runner, value);
        }
    }
}
