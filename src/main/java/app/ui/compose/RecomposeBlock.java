/*
 * Re-invokes NotificationReminderContent.ReminderDialog with the captured state and callbacks,
 * taking the q_2 from the first argument of invoke() and ignoring the second.
 */
package app.ui.compose;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock implements Function2 {
    public final /* synthetic */ Function0 onDisable;
    public final /* synthetic */ Function0 onEnable;
    public final /* synthetic */ NotificationReminderDialogState state;

    public RecomposeBlock(NotificationReminderDialogState state, Function0 onDisable, Function0 onEnable, int i) {
        this.state = state;
        // ReminderDialog receives onDisable before onEnable, the reverse of the order
        // ContentBlock's constructor takes them.
        this.onDisable = onDisable;
        this.onEnable = onEnable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationReminderContent.ReminderDialog(this.state, this.onDisable, this.onEnable, (q_2) obj, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
