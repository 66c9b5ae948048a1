/*
 * Renders the reminder content for a NotificationReminderDialogState when invoked with a q_2 and
 * an Integer. It wraps onEnable and onDisable so that each also hides the dialog, and stores those
 * wrappers through the q_2 so that a later invoke can reuse them. When the flag check fails, it
 * calls composer.F() instead.
 */
package app.ui.compose;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements Function2 {
    public final /* synthetic */ Function0 onDisable;
    public final /* synthetic */ Function0 onEnable;
    public final /* synthetic */ NotificationReminderDialogState state;

    public ContentBlock(NotificationReminderDialogState state, Function0 function0, Function0 function02) {
        this.state = state;
        this.onEnable = function0;
        this.onDisable = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        // With changed = 3 the q_2 call gets (1, true); with changed = 2 it gets (0, false).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            NotificationReminderDialogState state = this.state;
            String title = state.title;
            String subtitle = state.subtitle;
            String summary = state.summary;
            String footer = state.footer;

            Function0 callback = this.onEnable;
            // The non-short-circuit | makes both checks run even when the first is true.
            boolean enableChanged = composer.M(callback) | composer.A(state);
            Object enableCallback = composer.y();
            q_2.a_2.a empty = q_2.a_2.a;
            // A new CallbackRunner is made and stored only when a check reported true or the
            // stored slot is the q_2.a_2.a marker; otherwise the earlier object is reused.
            if (enableChanged || enableCallback == empty) {
                enableCallback = new CallbackRunner(0, callback, state);
                composer.r(enableCallback);
            }
            Function0 function0 = (Function0) enableCallback;
            Function0 disableAction = this.onDisable;
            boolean disableChanged = composer.M(disableAction) | composer.A(state);
            Object disableCallback = composer.y();
            if (disableChanged || disableCallback == empty) {
                disableCallback = new SequencedCallback(disableAction, state);
                composer.r(disableCallback);
            }
            NotificationReminderContent.ReminderContent(title, subtitle, summary, footer, function0, (Function0) disableCallback, composer, 0);
        } else {
            composer.F();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
